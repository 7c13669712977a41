/*
 * Dagger Factory typed to AppGoBackNavigable with no providers; its get() body is throw null,
 * raising a NullPointerException on each call.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppGoBackNavigable_Factory implements Factory<AppGoBackNavigable> {

    @Override
    public AppGoBackNavigable get() {
        throw null;
    }
}
