/*
 * Dagger Factory for HelpCenterNavigator whose get() returns null rather than a navigator, plus an
 * empty nested InstanceHolder class.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.support.platform.HelpCenterNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class AddTicketActivityModule_ProvideHelpCenterNavigatorFactory implements Factory<HelpCenterNavigator> {
    @Override
    public HelpCenterNavigator get() {
        // Callers of get() receive null and must not dereference the result.
        return null;
    }

    // Declares no members, so it holds no shared instance.
    public static final class InstanceHolder {
    }
}
