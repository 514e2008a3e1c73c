/*
 * Pairs an image URL with an optional date and carries both through a Parcel, writing the date as
 * epoch milliseconds.
 */
package si.sylevan.arso.meteo.utils.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class UrlDatePair implements Parcelable {

    public static Parcelable.Creator CREATOR = new UrlDatePairCreator();

    private String url;
    private Date date;

    UrlDatePair(Parcel from) {
        url = from.readString();

        long recovered = from.readLong();
        // -1 marks a null date written by writeToParcel, so a missing date comes back from the
        // parcel as null.
        date = recovered == -1 ? null : new Date(recovered);

    }

    public UrlDatePair(String url, Date date) {
        this.url = url;
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel into, int flags) {
        into.writeString(url);
        into.writeLong(date != null ? date.getTime() : -1);
    }
}
