package android.support.v4.app;

import android.app.FragmentTransaction;

/** Stand-in: the support library's fragment transaction, handing on to the framework's. */
public class aq {

    private final FragmentTransaction transaction;

    aq(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Removes a fragment. */
    public aq a(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Adds a fragment to the container. */
    public aq a(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    /** Commits the transaction. */
    public int a() {
        return transaction.commit();
    }
}
