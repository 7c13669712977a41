/*
 * Supplies one shared RxJava Func2 that combines a client id and an optional user id into a
 * GalroTroSpreedlyMetadata object.
 */
package com.galrotro.android.checkout.vault.spreedly;

import rx.functions.Func2;

/**
 * {@link Func2} which returns an instance of {@link GalroTroSpreedlyMetadata}
 */
public final class MetadataCombiner implements Func2 {
    private static final MetadataCombiner instance = new MetadataCombiner();

    private MetadataCombiner() {
        // no-op
    }

    public static Func2 create() {
        return instance;
    }

    @Override
    public Object call(Object clientId, Object userId) {
        // The untyped arguments are cast, so a non-String first or non-Integer second argument
        // throws ClassCastException; a null user id stays null.
        return new GalroTroSpreedlyMetadata((String) clientId, (Integer) userId);
    }
}
