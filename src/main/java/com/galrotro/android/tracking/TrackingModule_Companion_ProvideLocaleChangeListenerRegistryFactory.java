/*
 * Dagger factory for the LocaleChangeListenerRegistry binding; it declares no providers,
 * constructor or fields.
 */
package com.galrotro.android.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackingModule_Companion_ProvideLocaleChangeListenerRegistryFactory
        implements Factory<LocaleChangeListenerRegistry> {
    @Override
    public final LocaleChangeListenerRegistry get() {
        throw null;
    }
}
