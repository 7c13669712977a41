/*
 * Dagger factory declared to supply AppAuthNavigable through the Factory interface, with scope and
 * qualifier metadata annotations given no arguments.
 */
package com.galrotro.android.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAuthNavigable_Factory implements Factory<AppAuthNavigable> {
    @Override
    public final AppAuthNavigable get() {
        throw null;
    }
}
