/*
 * Dagger factory bound to SettingsActivitySupportInfoNavigator, with empty qualifier and scope
 * metadata and no dependency providers.
 */
package com.galrotro.android.support.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsActivitySupportInfoNavigator_Factory implements Factory<SettingsActivitySupportInfoNavigator> {
    @Override
    public final SettingsActivitySupportInfoNavigator get() {
        throw null;
    }
}
