/*
 * Builds the satellite menu, which has a single Slovenia child; the stored Context resolves its
 * label whenever getChildItems runs.
 */
package si.sylevan.arso.meteo.menu.maps;

import android.content.Context;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class SatelliteMenu extends BaseItem {

    Context context;

    public SatelliteMenu(Context context) {
        super(context.getString(R.string.menu_satellite), true, "satellite");
        this.context = context;
    }

    @Override
    public ArrayList getChildItems() {
        // The list always has two entries, with this menu first and the child second.
        ArrayList sub = new ArrayList();
        sub.add(this);
        sub.add(new ChildItem(this, context.getString(R.string.submenu_slovenia), "slovenia"));
        return sub;
    }
}
