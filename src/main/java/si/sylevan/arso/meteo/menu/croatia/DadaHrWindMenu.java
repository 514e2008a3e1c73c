/*
 * Builds the Croatian wind menu with five region children; the constructor fixes the title and
 * keeps the Context that getChildItems needs to resolve the labels.
 */
package si.sylevan.arso.meteo.menu.croatia;

import android.content.Context;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

public class DadaHrWindMenu extends BaseItem {

    Context context;

    public DadaHrWindMenu(Context context) {
        super(context.getString(R.string.menu_wind), true, "dada_hr");
        this.context = context;
    }

    @Override
    public ArrayList getChildItems() {
        // This menu sits at index 0, followed by the regions in fixed order, croatia at 1 through
        // dubrovnik at 5; the "croatia" key also appears in the rain menu, but under a different
        // parent.
        ArrayList sub = new ArrayList();
        sub.add(this);
        sub.add(new ChildItem(this, context.getString(R.string.dada_hr_croatia), "croatia"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_hr_istra), "istra"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_hr_zadar), "zadar"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_hr_split), "split"));
        sub.add(new ChildItem(this, context.getString(R.string.dada_hr_dubrovnik), "dubrovnik"));
        return sub;
    }
}
