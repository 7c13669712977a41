/*
 * Dagger Factory for AppEventInfoNavigable holding no providers; its get() executes throw null, so
 * each call raises a NullPointerException.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppEventInfoNavigable_Factory implements Factory<AppEventInfoNavigable> {

    @Override
    public AppEventInfoNavigable get() {
        throw null;
    }
}
