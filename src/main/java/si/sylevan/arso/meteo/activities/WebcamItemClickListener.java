/*
 * Turns a tap on a WebcamActivity drawer row into a selectChild call with openDrawer false, so
 * selectChild closes the drawer after swapping the fragment.
 */
package si.sylevan.arso.meteo.activities;

import android.view.View;
import android.widget.AdapterView;

import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

class WebcamItemClickListener implements AdapterView.OnItemClickListener {

    final WebcamActivity activity;

    WebcamItemClickListener(WebcamActivity ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {

        // Rows whose isEnabled() is true are ignored, and any other row must be a ChildItem for
        // the cast.
        if (!((BaseItem) activity.items.get(pos)).isEnabled()) {

            activity.selectChild(pos, (ChildItem) activity.items.get(pos), false);

        }
    }
}
