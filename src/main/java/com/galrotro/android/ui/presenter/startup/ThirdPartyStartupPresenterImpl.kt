/*
 * Startup presenter variant that passes every dependency unchanged to the shared startup logic and
 * only fixes the deferred deep link flag to true.
 */
package com.galrotro.android.ui.presenter.startup

import com.galrotro.android.analytics.MParticleDeeplinkRegistry
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.deeplink.controller.DeeplinkNormalizationController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.preferences.Preferences

public class ThirdPartyStartupPresenterImpl public constructor(
    deeplinkNormalizationController: DeeplinkNormalizationController,
    preferences: Preferences,
    logger: Logger,
    crashReporter: CrashReporter,
    networkStatusService: NetworkStatusService,
    mParticleDeeplinkRegistry: MParticleDeeplinkRegistry,
    rxSchedulerFactory: RxSchedulerFactory,
    rxSchedulerFactory2: RxSchedulerFactory2,
) : AppStartupPresenterImpl(
    deeplinkNormalizationController,
    preferences,
    logger,
    crashReporter,
    networkStatusService,
    mParticleDeeplinkRegistry,
    rxSchedulerFactory,
    rxSchedulerFactory2
) {
    /**
     * With true, processDeeplink waits for connectivity and the registry's deep link even when
     * preferences.launchCount is, say, 7, instead of going straight to NoLink.
     */
    override val alwaysCheckForDeferredDeeplinks: Boolean = true
}
