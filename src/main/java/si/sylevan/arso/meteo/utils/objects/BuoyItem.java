package si.sylevan.arso.meteo.utils.objects;

public class BuoyItem extends ChildItem {

    private static final String TAG = BuoyItem.class.getSimpleName();

    public BuoyItem(BaseItem parent, String name, String url, String type) {
        super(parent, name, url);
        // The type argument replaces the url that ChildItem built, so getUrl returns it as given.
        this.url = type;
    }
}
