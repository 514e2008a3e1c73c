/*
 * Builds the buoy menu entry and its children. The constructor resolves the title once and keeps
 * the Context, which getChildItems then uses to resolve the child labels on each call.
 */
package si.sylevan.arso.meteo.menu.buoy;

import android.content.Context;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.BuoyItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class BuoyMenu extends BaseItem {

    Context context;

    public BuoyMenu(Context context) {
        super(context.getString(R.string.menu_buoy), true, "buoy");
        this.context = context;
    }

    @Override
    public ArrayList getChildItems() {
        // Index 0 is this menu itself. Piran is a BuoyItem that also carries a URL string
        // resource, while the other two children are plain ChildItem entries.
        ArrayList sub = new ArrayList();
        sub.add(this);
        sub.add(new BuoyItem(this, context.getString(R.string.submenu_buoy_piran), "piran", context.getString(R.string.bouy_piran_url)));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_buoy_monfalcone), "monfalcone"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_buoy_grado), "grado"));
        return sub;
    }
}
