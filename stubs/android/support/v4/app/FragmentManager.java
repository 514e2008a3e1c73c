package android.support.v4.app;

/** Stand-in: the support library's fragment manager, handing on to the framework's. */
public class FragmentManager {

    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public aq a() {
        return new aq(manager.beginTransaction());
    }
}
