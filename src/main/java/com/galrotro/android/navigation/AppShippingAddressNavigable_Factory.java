/*
 * Dagger Factory for AppShippingAddressNavigable that keeps no providers; its get() consists of
 * throw null, so any call raises a NullPointerException.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppShippingAddressNavigable_Factory implements Factory<AppShippingAddressNavigable> {

    @Override
    public AppShippingAddressNavigable get() {
        throw null;
    }
}
