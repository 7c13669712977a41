/*
 * Dagger Factory typed to AppShareNavigable with no stored dependencies; calling get() runs throw
 * null and raises a NullPointerException each time.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppShareNavigable_Factory implements Factory<AppShareNavigable> {

    @Override
    public AppShareNavigable get() {
        throw null;
    }
}
