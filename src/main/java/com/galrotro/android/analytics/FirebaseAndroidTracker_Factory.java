/*
 * A Dagger Factory with a single get() and no constructor arguments, so it holds no module
 * instance and no provider dependencies.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseAndroidTracker_Factory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
