/*
 * Builds the menu keyed "wind700"; its title comes from resources once in the constructor, and its
 * two child labels on every getChildItems call.
 */
package si.sylevan.arso.meteo.menu.maps;

import android.content.Context;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class Wind700Menu extends BaseItem {

    Context context;

    public Wind700Menu(Context context) {
        super(context.getString(R.string.menu_wind700), true, "wind700");
        this.context = context;
    }

    @Override
    public ArrayList getChildItems() {
        // Index 0 is this menu, index 1 is "alps-adriatic" and index 2 is "slovenia".
        ArrayList sub = new ArrayList();
        sub.add(this);
        sub.add(new ChildItem(this, context.getString(R.string.submenu_alpes), "alps-adriatic"));
        sub.add(new ChildItem(this, context.getString(R.string.submenu_slovenia), "slovenia"));
        return sub;
    }
}
