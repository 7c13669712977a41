/*
 * Covers one EventHostActivity instance. Its factory comes from
 * EventHostActivityComponent.newEventActivityInstanceComponentBuilder(), so the host component
 * must exist first. create() takes four caller-built modules for custom tabs, phone call prompts,
 * web URI navigation and the end-of-event screen, and the result injects the activity. It also
 * implements LegacyActivityQueueProvider, so it can be used wherever that provider type is
 * expected.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.EndEventScreenModule
import com.galrotro.android.event.EventHostActivity
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigableModule
import com.galrotro.android.ui.navigable.WebUriNavigableModule
import com.galrotro.navigation.di.LegacyActivityQueueProvider

interface EventHostActivityInstanceComponent : LegacyActivityQueueProvider {

    fun inject(activity: EventHostActivity)

    interface Factory {
        fun create(
            customTabsControllerModule: CustomTabsControllerModule,
            phoneCallPromptNavigableModule: PhoneCallPromptNavigableModule,
            webUriNavigableModule: WebUriNavigableModule,
            endEventScreenModule: EndEventScreenModule
        ): EventHostActivityInstanceComponent
    }
}
