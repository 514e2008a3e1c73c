/*
 * Builds entry objects directly, without any screen. It checks how ChildItem forms its address
 * from its parent BaseItem's type and its own path. It also checks that ChildItem, BuoyItem and
 * UrlDatePair come back intact after writeToParcel and the matching CREATOR. Robolectric supplies
 * a working Parcel, and App's request queue is stopped after each test.
 */
package si.sylevan.arso.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.BuoyItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;
import si.sylevan.arso.meteo.utils.objects.UrlDatePair;

/** The entries' addresses, and their trip through a Parcel when a fragment's state is saved. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    @After
    public void stop() {
        App.getRequestQueue().stop();
    }

    /**
     * Returns the object read back, cast by the caller to the type it expects.
     */
    private static Object throughParcel(Parcelable item, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinding is needed because writing leaves the position at the end of the data, and
        // reading from there would start past it.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void windguruAddressesLeaveOutTheJsonFolder() {
        // Type windguru gives an address without the json folder, while type dada gets json
        // inserted before its type and path.
        assertEquals("http://weather.example//windguru/grado",
                new ChildItem(new BaseItem("Windguru", true, "windguru"), "Grado", "grado").getUrl());
        assertEquals("http://weather.example//json/dada/koper",
                new ChildItem(new BaseItem("Wind", true, "dada"), "Koper", "koper").getUrl());
    }

    @Test
    public void entryKeepsAddressTypePathAndNameThroughAParcel() {
        BuoyItem piran = new BuoyItem(new BaseItem("Buoys", true, "buoy"), "Piran", "piran", "http://weather.example//buoy/piran");
        // The BuoyItem is read back through ChildItem.CREATOR, so only the fields a ChildItem
        // carries are checked.
        ChildItem back = (ChildItem) throughParcel(piran, ChildItem.CREATOR);
        assertEquals("http://weather.example//buoy/piran", back.getUrl());
        assertEquals("buoy", back.getType());
        assertEquals("piran", back.getPath());
        assertEquals("Piran", back.getName());
    }

    @Test
    public void pictureKeepsItsDateThroughAParcelAndNoDateStaysNone() {
        UrlDatePair dated = (UrlDatePair) throughParcel(new UrlDatePair("http://a/1.png", new Date(1000)), UrlDatePair.CREATOR);
        assertEquals(new Date(1000), dated.getDate());
        // A null date must come back as null, not as some default Date.
        assertNull(((UrlDatePair) throughParcel(new UrlDatePair("http://a/1.png", null), UrlDatePair.CREATOR)).getDate());
    }
}
