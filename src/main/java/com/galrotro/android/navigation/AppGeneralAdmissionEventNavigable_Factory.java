/*
 * Dagger Factory for AppGeneralAdmissionEventNavigable that keeps no provider fields; every get()
 * call reaches throw null and raises a NullPointerException rather than returning.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppGeneralAdmissionEventNavigable_Factory implements Factory<AppGeneralAdmissionEventNavigable> {

    @Override
    public AppGeneralAdmissionEventNavigable get() {
        throw null;
    }
}
