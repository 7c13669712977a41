/*
 * Dagger factory bound to SettingsPresentation, declared with empty qualifier and scope metadata;
 * it keeps no providers and receives no dependencies.
 */
package com.galrotro.android.settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsPresentation_Factory implements Factory<SettingsPresentation> {
    @Override
    public final SettingsPresentation get() {
        throw null;
    }
}
