/*
 * Dagger Factory typed to CustomTabsImpl with no provider fields; get() executes throw null and
 * raises a NullPointerException on every call.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomTabsImpl_Factory implements Factory<CustomTabsImpl> {

    @Override
    public CustomTabsImpl get() {
        throw null;
    }
}
