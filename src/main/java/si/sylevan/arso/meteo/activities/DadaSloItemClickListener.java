/*
 * Turns a tap on a DadaSloActivity drawer row into a showChildItem call, passing false as the last
 * argument.
 */
package si.sylevan.arso.meteo.activities;

import android.view.View;
import android.widget.AdapterView;

import si.sylevan.arso.meteo.utils.objects.BaseItem;
import si.sylevan.arso.meteo.utils.objects.ChildItem;

class DadaSloItemClickListener implements AdapterView.OnItemClickListener {

    final DadaSloActivity activity;

    DadaSloItemClickListener(DadaSloActivity ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {

        // Only rows whose isEnabled() reports false are acted on, and such a row must be a
        // ChildItem or the cast throws.
        if (!((BaseItem) activity.items.get(pos)).isEnabled()) {

            activity.showChildItem(pos, (ChildItem) activity.items.get(pos), false);

        }
    }
}
