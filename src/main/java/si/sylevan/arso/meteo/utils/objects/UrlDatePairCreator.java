/*
 * Serves as UrlDatePair.CREATOR: createFromParcel calls the package-private Parcel constructor,
 * and newArray returns a UrlDatePair array of the requested size.
 */
package si.sylevan.arso.meteo.utils.objects;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlDatePairCreator implements Parcelable.Creator {
    public UrlDatePair createUrlDatePair(Parcel from) {
        return new UrlDatePair(from);
    }

    public UrlDatePair[] newUrlDatePairArray(int size) {
        return new UrlDatePair[size];
    }

    @Override
    public Object createFromParcel(Parcel from) {
        return createUrlDatePair(from);
    }

    @Override
    public Object[] newArray(int size) {
        return newUrlDatePairArray(size);
    }
}
