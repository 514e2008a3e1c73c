package si.sylevan.arso.meteo.utils.objects;

public class WebcamItem extends ChildItem {

    private static final String TAG = WebcamItem.class.getSimpleName();

    public WebcamItem(BaseItem parent, String name, String path, String url) {
        super(parent, name, path);
        // The given url replaces the one that ChildItem built, so getUrl returns it as given.
        this.url = url;
    }
}
