/*
 * Builds the webcam menu, whose children are WebcamItem objects that each carry an image address
 * written directly in the code rather than taken from resources.
 */
package si.sylevan.arso.meteo.menu.webcam;

import android.content.Context;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.WebcamItem;

public class WebcamMenu extends BaseItem {

    Context context;

    public WebcamMenu(Context context) {
        super(context.getString(R.string.menu_webcam), true, "webcam");
        this.context = context;
    }

    @Override
    public ArrayList getChildItems() {
        // This menu comes first; changing a camera address means editing the literal here, while
        // the labels still come from string resources.
        ArrayList sub = new ArrayList();
        sub.add(this);
        sub.add(new WebcamItem(this, context.getString(R.string.submenu_webcam_grado), "grado", "http://203.0.113.10/webcam1.php"));
        sub.add(new WebcamItem(this, context.getString(R.string.submenu_webcam_grado_beach), "monfalcone", "http://www.meteo.fvg.it/COMMON/WEBCAM/WebcamGradoMare.jpg"));
        return sub;
    }
}
