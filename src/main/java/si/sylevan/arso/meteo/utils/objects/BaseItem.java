package si.sylevan.arso.meteo.utils.objects;

import java.util.ArrayList;

/**
 * The fields are package-private so ChildItem and its Parcel constructor set them directly.
 */
public class BaseItem {

    String name;
    boolean enabled;
    String type;

    public BaseItem(String name, boolean enabled, String type) {
        this.name = name;
        this.enabled = enabled;
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Leaves name and type null and enabled false.
     */
    public BaseItem() {

    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * The drawer rows of this item: the item itself, followed by its entries in menus.
     */
    public ArrayList getChildItems() {
        ArrayList sub = new ArrayList();
        sub.add(this);
        return sub;
    }

    /**
     * Menus are the drawer's header rows; ChildItem rows are not.
     */
    public boolean isHeader() {
        return true;
    }

}
