/*
 * Dagger factory bound to AppShortcutsControllerImpl, with empty qualifier and scope metadata; it
 * stores no providers and takes no dependencies.
 */
package com.galrotro.android.shortcuts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppShortcutsControllerImpl_Factory implements Factory<AppShortcutsControllerImpl> {
    @Override
    public final AppShortcutsControllerImpl get() {
        throw null;
    }
}
