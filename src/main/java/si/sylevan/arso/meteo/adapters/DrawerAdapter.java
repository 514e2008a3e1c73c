/*
 * Draws the navigation drawer's rows from a list of BaseItem objects. Header items and child items
 * each use their own layout, and both show the item's name.
 */
package si.sylevan.arso.meteo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import si.sylevan.arso.meteo.R;
import si.sylevan.arso.meteo.utils.objects.BaseItem;

public class DrawerAdapter extends ArrayAdapter {

    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public DrawerAdapter(Context context, ArrayList items) {
        // The resource id 0 is never used, because getView inflates its own layouts.
        super(context, 0, items);
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused for a non-null item, since a recycled row may have the other
        // layout. A new view is inflated on every call.
        View v = convertView;

        BaseItem item = (BaseItem) items.get(position);

        // For a null item the method returns convertView unchanged, and that view may be null.
        if (item != null) {
            if (item.isHeader()) {
            	v = inflater.inflate(R.layout.drawer_list_item,null);
            	// Clears the click and long-click listeners on the header row's own view.
            	v.setOnClickListener(null);
            	v.setOnLongClickListener(null);
            	v.setLongClickable(false);
            } else {
            	v = inflater.inflate(R.layout.drawer_list_item_child,null);
            }
        	// Both layouts must contain a view with android.R.id.text1, or this lookup returns
        	// null and the next line throws.
        	TextView nameView = (TextView) v.findViewById(android.R.id.text1);
        	nameView.setText(item.getName());

            
        }
        return v;
    }

}
