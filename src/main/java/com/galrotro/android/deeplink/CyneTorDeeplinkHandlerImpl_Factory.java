/*
 * Dagger Factory whose get() builds a fresh CyneTorDeeplinkHandlerImpl with the no-argument
 * constructor on every call, so no two calls share an instance; the nested InstanceHolder class
 * declares no members.
 */
package com.galrotro.android.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CyneTorDeeplinkHandlerImpl_Factory implements Factory<CyneTorDeeplinkHandlerImpl> {
    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public CyneTorDeeplinkHandlerImpl get() {
        return new CyneTorDeeplinkHandlerImpl();
    }

    public static final class InstanceHolder {
    }
}
