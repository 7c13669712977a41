package com.caltenor.mdiJson.internal.bind;

/**
 * Base for adapters bound to one class, which they keep for the lookups that pick them.
 */
public abstract class TypedAdapter {
    public final Class type;

    protected TypedAdapter(Class type) {
        this.type = type;
    }
}
