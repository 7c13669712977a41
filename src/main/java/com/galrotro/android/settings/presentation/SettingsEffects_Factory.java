/*
 * Dagger factory bound to SettingsEffects, carrying empty qualifier and scope metadata; it holds
 * no providers and takes no constructor dependencies.
 */
package com.galrotro.android.settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsEffects_Factory implements Factory<SettingsEffects> {
    @Override
    public final SettingsEffects get() {
        throw null;
    }
}
