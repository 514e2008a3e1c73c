/*
 * Builds the wind menu that lists seven location children; the title is resolved in the
 * constructor, and the Context stored there is needed later by getChildItems.
 */
package si.sylevan.arso.meteo.menu.dada;

import android.content.Context;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class DadaWindMenu extends BaseItem {

    private static final String TAG = DadaWindMenu.class.getSimpleName();

    Context context;

    public DadaWindMenu(Context context) {
        super(context.getString(R.string.menu_wind), true, "dada");
        this.context = context;
    }

    @Override
    public ArrayList getChildItems() {
        // Each call returns a new list headed by this menu at index 0, so the list holds eight
        // entries in the order added, with bohinj at index 1 and ptuj at index 7.
        ArrayList sub = new ArrayList();
        sub.add(this);
        sub.add(new ChildItem(this, context.getString(R.string.dada_bohinj), "bohinj"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_celje), "celje"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_cerknisko_jezero), "cerknisko_jezero"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_koper), "koper"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_ljubljana), "ljubljana"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_kvarner), "kvarner"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_ptuj), "ptuj"));
        return sub;
    }
}
