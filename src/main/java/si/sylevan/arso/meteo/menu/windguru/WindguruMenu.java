/*
 * Builds the Windguru menu with six spot children; the constructor resolves the title and keeps
 * the Context, which getChildItems uses for each spot label.
 */
package si.sylevan.arso.meteo.menu.windguru;

import android.content.Context;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class WindguruMenu extends BaseItem {

    private static final String TAG = WindguruMenu.class.getSimpleName();

    Context context;

    public WindguruMenu(Context context) {
        super(context.getString(R.string.menu_windguru), true, "windguru");
        this.context = context;
    }

    @Override
    public ArrayList getChildItems() {
        // Each call gives seven entries: this menu at index 0, then grado through neretva. The
        // keys use underscores, so grado and grado_pineta stay distinct strings, and "grado" also
        // appears as a key under other menus with their own parent.
        ArrayList sub = new ArrayList();
        sub.add(this);
        sub.add(new ChildItem(this, context.getString(R.string.submenu_windguru_grado), "grado"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_windguru_grado_pineta), "grado_pineta"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_windguru_marina_julia), "marina_julia"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_windguru_marina_julia_bay), "marina_julia_bay"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_windguru_medulin), "medulin"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_windguru_neretva), "neretva"));
        return sub;
    }
}
