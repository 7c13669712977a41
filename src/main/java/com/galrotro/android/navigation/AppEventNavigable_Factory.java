/*
 * Dagger Factory typed to AppEventNavigable with no dependencies stored; get() runs throw null and
 * therefore always raises a NullPointerException.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppEventNavigable_Factory implements Factory<AppEventNavigable> {

    @Override
    public AppEventNavigable get() {
        throw null;
    }
}
