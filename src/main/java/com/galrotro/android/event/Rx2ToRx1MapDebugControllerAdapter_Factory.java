/*
 * Dagger factory with empty scope and qualifier metadata; get never supplies an object, since
 * throw null raises a NullPointerException.
 */
package com.galrotro.android.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class Rx2ToRx1MapDebugControllerAdapter_Factory implements Factory {

    @Override
    public final Object get() {
        throw null;
    }
}
