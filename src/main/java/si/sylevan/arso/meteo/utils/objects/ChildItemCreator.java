/*
 * Rebuilds ChildItem objects from a Parcel through their package-private constructor and makes
 * typed ChildItem arrays; it serves as ChildItem.CREATOR.
 */
package si.sylevan.arso.meteo.utils.objects;

import android.os.Parcel;
import android.os.Parcelable;

final class ChildItemCreator implements Parcelable.Creator {
    public ChildItem createChildItem(Parcel from) {
        return new ChildItem(from);
    }

    public ChildItem[] newChildItemArray(int size) {
        return new ChildItem[size];
    }

    @Override
    public Object createFromParcel(Parcel from) {
        return createChildItem(from);
    }

    @Override
    public Object[] newArray(int size) {
        return newChildItemArray(size);
    }
}
