/*
 * Covers one GAEventActivity instance, built from checkout, custom tabs and access code helper
 * modules. Its factory comes from
 * GAEventActivityComponent.gaEventActivityInstanceComponentBuilder(), so that parent is created
 * first and inject(activity) is called last.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.GAEventAccessCodeHelperModule
import com.galrotro.android.ui.activities.GAEventActivity

interface GAEventActivityInstanceComponent {

    fun inject(activity: GAEventActivity)

    interface Factory {
        fun create(
            eventCheckoutModule: EventCheckoutModule,
            customTabsControllerModule: CustomTabsControllerModule,
            gaEventAccessCodeHelperModule: GAEventAccessCodeHelperModule
        ): GAEventActivityInstanceComponent
    }
}
