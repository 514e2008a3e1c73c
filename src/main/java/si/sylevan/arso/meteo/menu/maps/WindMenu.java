/*
 * Builds the wind map menu, which has the most children of the map menus: Alps-Adriatic, Istria,
 * all of Slovenia and its four quadrants.
 */
package si.sylevan.arso.meteo.menu.maps;

import android.content.Context;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class WindMenu extends BaseItem {

    Context context;

    public WindMenu(Context context) {
        super(context.getString(R.string.menu_wind), true, "wind");
        this.context = context;
    }

    @Override
    public ArrayList getChildItems() {
        // Eight entries result: this menu at index 0, then seven ChildItem objects; the four
        // quadrant keys share the "slovenia-" prefix followed by nw, ne, sw and se, in that order.
        ArrayList sub = new ArrayList();
        sub.add(this);
        sub.add(new ChildItem(this, context.getString(R.string.submenu_alpes), "alps-adriatic"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_istria), "istria"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_slovenia), "slovenia"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_nw_slovenia), "slovenia-nw"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_ne_slovenia), "slovenia-ne"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_sw_slovenia), "slovenia-sw"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_se_slovenia), "slovenia-se"));
        return sub;
    }
}
