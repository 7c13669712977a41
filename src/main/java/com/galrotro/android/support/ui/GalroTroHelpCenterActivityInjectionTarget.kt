/*
 * Holds the dependencies Dagger field-injects for GalroTroHelpCenterActivity, which keeps one
 * instance and fills it through its component's inject call in onCreate; each field is lateinit,
 * so reading one before that call throws.
 */
package com.galrotro.android.support.ui

import com.galrotro.advertising.AdvertisingInfoController
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.chat.ZendeskChatFactory
import com.galrotro.android.support.platform.ChatFeatureDelegate
import javax.inject.Inject

internal class GalroTroHelpCenterActivityInjectionTarget {

    @Inject lateinit var rxSchedulerFactory: RxSchedulerFactory2
    @Inject lateinit var zendeskChatFactory: ZendeskChatFactory
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var authController: AuthController
    @Inject lateinit var advertisingInfoController: AdvertisingInfoController
    @Inject lateinit var crashReporter: CrashReporter
    @Inject lateinit var chatFeatureDelegate: ChatFeatureDelegate
    @Inject lateinit var supportClickContactAnalytics: SupportClickContactAnalytics
    /**
     * The activity sets this navigator's delegate in onCreate and clears it in onDestroy, routing
     * calls to its own contact handlers.
     */
    @Inject lateinit var delegatingSupportInfoNavigator: DelegatingSupportInfoNavigator
}
