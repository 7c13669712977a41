/*
 * Provides the custom tabs controller through a static method. That method builds a
 * CustomTabsControllerImpl from the module's activity, that activity's application context and the
 * module's warm-up flag.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CustomTabsControllerModule_ProvideCustomTabsControllerFactory : Factory<CustomTabsController> {
    override fun get(): CustomTabsController {
        throw NullPointerException()
    }

    companion object {
        /**
         * The activity is read twice, so it must already be attached to a context when this runs;
         * otherwise applicationContext is unavailable.
         */
        @JvmStatic
        fun provideCustomTabsController(module: CustomTabsControllerModule): CustomTabsControllerImpl = CustomTabsControllerImpl(module.activity, module.activity.applicationContext, module.shouldWarmUpAtStart)
    }
}
