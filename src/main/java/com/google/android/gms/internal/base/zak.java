package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import support.compat.collection.cache.LimitedCache;

/**
 * Drawable cache capped at 10 entries through the LimitedCache constructor.
 */
public final class zak extends LimitedCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
