package android.support.v4.d;

import android.util.LruCache;

/** Stand-in: the support library's LRU cache, handing on to the framework's. */
public class f extends LruCache<Object, Object> {

    public f(int maxSize) {
        super(maxSize);
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object a(Object key, Object value) {
        return put(key, value);
    }
}
