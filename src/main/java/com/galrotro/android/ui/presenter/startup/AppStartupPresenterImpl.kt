/*
 * Decides where app startup goes next from a deep link. The subclass flag or a launch count of 1
 * makes it wait for network connectivity and the deep link registry; otherwise it assumes no link.
 * The first resulting value is normalized on the main scheduler and routed to the view, either to
 * the discovery screen or to the link's destination. The registry is then reset to its waiting
 * state. Timeouts and other errors collapse to no link, so the view still gets a route.
 */
package com.galrotro.android.ui.presenter.startup

import com.galrotro.android.analytics.MParticleDeeplinkRegistry
import com.galrotro.android.analytics.MParticleDeeplinkRegistryImpl
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.deeplink.controller.DeeplinkNormalizationController
import com.galrotro.android.deeplink.data.DeeplinkUri
import com.galrotro.android.deeplink.defaultAfterFirstTimeout
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.utilities.preferences.Preferences
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import rx.Observable

public abstract class AppStartupPresenterImpl public constructor(
    public val deeplinkNormalizationController: DeeplinkNormalizationController,
    public val preferences: Preferences,
    public val logger: Logger,
    public val crashReporter: CrashReporter,
    public val networkStatusService: NetworkStatusService,
    public val mParticleDeeplinkRegistry: MParticleDeeplinkRegistry,
    public val rxSchedulerFactory: RxSchedulerFactory,
    public val rxSchedulerFactory2: RxSchedulerFactory2,
) : BasePresenter<StartupUiView>(rxSchedulerFactory2.main()), AppStartupPresenter {

    /**
     * Set by subclasses; when true, the deferred deep link wait happens on every launch, not only
     * the first.
     */
    public abstract val alwaysCheckForDeferredDeeplinks: Boolean

    private val tag: String = this::class.simpleName.toString()

    /**
     * A relaunch of the startup screen brings a new intent, so its deep link is processed again.
     */
    override fun onRelaunch(relaunchCount: Int) {
        processDeeplink()
    }

    /**
     * Called again on each relaunch; every call adds a new subscription to disposables.
     */
    fun processDeeplink() {
        val originalLink =
            when {
                // This will be first launch of the app or third party SDK
                alwaysCheckForDeferredDeeplinks || preferences.launchCount == 1 -> {
                    // The registry is cast to its implementation to reach its deeplink stream, so
                    // any other MParticleDeeplinkRegistry here throws ClassCastException.
                    networkStatusService
                        .connectedWithTimeout(5)
                        .toObservable()
                        .toV1()
                        .flatMap { (mParticleDeeplinkRegistry as MParticleDeeplinkRegistryImpl).deeplink.defaultAfterFirstTimeout(DeeplinkUri.WaitingForLink, rxSchedulerFactory.computation(), DeeplinkUri.NoLink) }
                        .doOnError { error ->
                            if (error is TimeoutException) {
                                // A timeout is only logged as a warning, and other errors are
                                // reported via failsafe; both then become NoLink below.
                                logger.w(tag, "Timed out waiting for a deep link")
                            } else {
                                crashReporter.failsafe(error)
                            }
                        }
                        .onErrorReturn { DeeplinkUri.NoLink }
                }
                // This will be subsequent launch of the app, don't block or wait for deeplinking
                else -> Observable.just(DeeplinkUri.NoLink)
            }

        originalLink
            .take(1)
            .observeOn(rxSchedulerFactory.main())
            .map { deeplinkNormalizationController.normalizeLink(it) }
            .toV2()
            .subscribe { uri ->
                when (uri) {
                    is DeeplinkUri.NoLink -> {
                        // Reached both on later launches and after any error or timeout, since all
                        // of them end as NoLink.
                        sendToView {
                            startDiscoveryActivity()
                        }
                    }
                    is DeeplinkUri.AvailableLink -> {
                        sendToView {
                            startActivityThenFinishCurrent(uri)
                        }
                    }
                    // Skipped upstream: the registry's waiting value never reaches here.
                    is DeeplinkUri.WaitingForLink -> Unit
                }

                // Reset the link after we use it so we don't try and open it again
                (mParticleDeeplinkRegistry as MParticleDeeplinkRegistryImpl).deeplink.accept(DeeplinkUri.WaitingForLink)
            }.also(disposables::add)
    }
}
