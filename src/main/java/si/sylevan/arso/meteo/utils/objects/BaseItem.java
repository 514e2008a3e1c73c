package si.sylevan.arso.meteo.utils.objects;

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

}
