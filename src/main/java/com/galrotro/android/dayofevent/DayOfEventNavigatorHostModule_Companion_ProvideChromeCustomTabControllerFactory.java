/*
 * Dagger Factory typed for CustomTabsController; it holds no fields or dependencies, and get()
 * throws NullPointerException on each call, so callers of this factory never receive a controller.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventNavigatorHostModule_Companion_ProvideChromeCustomTabControllerFactory implements Factory<CustomTabsController> {
    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public CustomTabsController get() {
        throw new NullPointerException();
    }
}
