/*
 * Creates per-instance event-host components from the root, activity and event-host activity
 * components, plus four caller-supplied modules that are passed through unchanged.
 */
package com.galrotro.android.dagger

import com.galrotro.android.dagger.modules.CustomTabsControllerModule
import com.galrotro.android.dagger.modules.EndEventScreenModule
import com.galrotro.android.dagger.subcomponents.EventHostActivityInstanceComponent
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigableModule
import com.galrotro.android.ui.navigable.WebUriNavigableModule

  internal class EventHostActivityInstanceComponentFactory(
    val releaseMainComponentImpl: `DaggerReleaseMainComponent$ReleaseMainComponentImpl`,
    val activityComponentImpl: DaggerReleaseMainComponent.ActivityComponentImpl,
    val eventHostActivityComponentImpl: EventHostActivityComponentImpl,
  ) : EventHostActivityInstanceComponent.Factory {
    /**
     * Every module comes from the caller and none is built here. They are forwarded in the order
     * custom tabs, phone-call prompt, web URI, end-event screen, which must match the instance
     * component's constructor.
     */
    override fun create(
      customTabsControllerModule: CustomTabsControllerModule,
      phoneCallPromptNavigableModule: PhoneCallPromptNavigableModule,
      webUriNavigableModule: WebUriNavigableModule,
      endEventScreenModuleImpl: EndEventScreenModule,
    ): EventHostActivityInstanceComponent = `DaggerReleaseMainComponent$EventHostActivityInstanceComponentImpl`(releaseMainComponentImpl, activityComponentImpl,
        eventHostActivityComponentImpl, customTabsControllerModule, phoneCallPromptNavigableModule,
        webUriNavigableModule, endEventScreenModuleImpl)
  }
