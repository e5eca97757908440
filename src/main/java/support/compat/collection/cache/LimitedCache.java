package support.compat.collection.cache;

import android.util.LruCache;

public class LimitedCache<K, V> extends LruCache<K, V> {
    public LimitedCache(int maxSize) {
        super(maxSize);
    }
}
