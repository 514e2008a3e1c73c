/*
 * A drawer row that belongs to a parent item: it takes the parent's type, builds the address of
 * its data from type and path, and can be passed in a Parcel.
 */
package si.sylevan.arso.meteo.utils.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildItem extends BaseItem implements Parcelable {

    /**
     * Android finds the Parcelable factory by this public static field's name when it rebuilds the
     * object.
     */
    public static Parcelable.Creator CREATOR = new ChildItemCreator();
    BaseItem parent;
    String url;
    String path;


    public ChildItem() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; parent is not in the parcel, so
     * it is null here.
     */
    ChildItem(Parcel from) {
        url = from.readString();
        type = from.readString();
        path = from.readString();
        name = from.readString();
        enabled = from.readByte() != 0;

    }

    public ChildItem(BaseItem parent, String name, String path) {
        super(name, false, parent.getType());
        this.path = path;
        this.parent = parent;
        if(type.equals("windguru"))
        {
            url = "http://weather.example//" + type + "/" + path;
        }else
        {
            url = "http://weather.example//json/" + type + "/" + path;
        }
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getParentName()
    {
        return parent.getName();
    }

    @Override
    public void writeToParcel(Parcel into, int flags) {
        into.writeString(url);
        into.writeString(type);
        into.writeString(path);
        into.writeString(name);
        into.writeByte((byte) (enabled ? 1 : 0));
    }

}
