/*
 * Dagger factory that binds the AppShortcutsController type under the module's companion, with
 * empty qualifier and scope metadata and no stored providers.
 */
package com.galrotro.android.shortcuts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BaseAppShortcutsModule_Companion_ProvideAppShortcutControllerFactory implements Factory<AppShortcutsController> {
    @Override
    public final AppShortcutsController get() {
        throw null;
    }
}
