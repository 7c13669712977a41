/*
 * Dagger Factory for AppPaymentMethodsNavigable holding no injected providers; get() executes
 * throw null, so every call ends in a NullPointerException.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppPaymentMethodsNavigable_Factory implements Factory<AppPaymentMethodsNavigable> {

    @Override
    public AppPaymentMethodsNavigable get() {
        throw null;
    }
}
