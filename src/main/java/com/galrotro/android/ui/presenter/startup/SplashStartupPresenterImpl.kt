/*
 * Picks where the startup screen goes next: a deeplink target or root discovery.
 * initializeAndLaunchBrowse reads the stored launch count. On the first launch it waits up to five
 * seconds on the registry's deeplink relay for an AvailableLink. It unwraps AppsFlyer long links,
 * then uses sendToView to have the bound view start the matching activity. The relay is shared
 * state, reset to WaitingForLink at construction and on early relaunches, while onRelaunch skips
 * the flow after two launches.
 */
package com.galrotro.android.ui.presenter.startup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.galrotro.android.IntentFactory
import com.galrotro.android.R
import com.galrotro.android.analytics.MParticleDeeplinkRegistry
import com.galrotro.android.analytics.MParticleDeeplinkRegistryImpl
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.deeplink.controller.DeeplinkNormalizationControllerImpl
import com.galrotro.android.deeplink.data.DeeplinkUri
import com.galrotro.android.deeplink.data.ServiceProvider
import com.galrotro.android.deeplink.normalizer.AppsflyerLongDeeplinkNormalizer
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.activities.BaseStartupActivity
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.kotlin.extensions.isNotNullOrBlank

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class SplashStartupPresenterImpl(
    @JvmField val crashReporter: CrashReporter,
    @JvmField val deeplinkNormalizationController: DeeplinkNormalizationControllerImpl,
    logger: Logger,
    @JvmField val preferences: Preferences,
    @JvmField val mParticleDeeplinkRegistry: MParticleDeeplinkRegistry,
    @JvmField val rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<StartupUiView>(
    rxSchedulerFactory.main()
),
    AppStartupPresenter {

    /**
     * Requires the registry to be an MParticleDeeplinkRegistryImpl, or the cast throws
     * ClassCastException. The first-launch wait filters WaitingForLink out, so only a later
     * AvailableLink ends it.
     */
    init {
        (mParticleDeeplinkRegistry as MParticleDeeplinkRegistryImpl).deeplink.accept(DeeplinkUri.WaitingForLink)
    }

    private val tag = SplashStartupPresenterImpl::class.simpleName

    /**
     * Requires preferences to be AppPreferences; the stored launch count, not a relaunch count,
     * decides whether to wait.
     */
    fun initializeAndLaunchBrowse() {
        val launchCount = (preferences as AppPreferences).launchCount

        initializeAndLaunchBrowse(
            launchCount = launchCount,
        )
    }

    private fun initializeAndLaunchBrowse(
        launchCount: Int,
    ) {
        // On the first launch, wait up to five seconds for an attributed deeplink
        val deeplinkObservable: Single<Option<DeeplinkUri.AvailableLink>> = if (launchCount == 1) {
            (mParticleDeeplinkRegistry as MParticleDeeplinkRegistryImpl).deeplink
                .filter { deeplink ->
                    deeplink is DeeplinkUri.AvailableLink
                }
                .take(1)
                .singleOrError()
                .map<Option<DeeplinkUri.AvailableLink>> { deeplinkUri ->
                    Some(deeplinkUri as DeeplinkUri.AvailableLink)
                }
                .timeout(5, TimeUnit.SECONDS, rxSchedulerFactory.computation())
                .doOnError {
                    // A TimeoutException after five seconds, or a NoSuchElementException when the
                    // relay ends with no link, is reported here and then becomes None. A link at
                    // two seconds gives Some; none by five gives None.
                    crashReporter.failsafe(it)
                }
                .onErrorReturn { None }
        } else {
            // Any other count, zero included, goes on at once with no link.
            Single.just(None)
        }

        // Unwraps AppsFlyer long links to the deeplink they carry
        val normalizedDeeplink = deeplinkObservable.map { deeplink ->
            deeplink.map { deepLink ->
                val uri = deepLink.uri
                // Each normalizer checked is cast to AppsflyerLongDeeplinkNormalizer, so other
                // types throw. The predicate reads only the link, so the result is the first
                // normalizer when the link qualifies, else null.
                val normalizer = deeplinkNormalizationController.exceptionalLinkNormalizers
                    .firstOrNull { normalizer ->
                        with (normalizer as AppsflyerLongDeeplinkNormalizer) {
                            deepLink.serviceProvider == ServiceProvider.APPSFLYER && (
                                    uri.queryParameterNames.contains("af_dp_android") ||
                                    uri.queryParameterNames.contains("af_dp") ||
                                    uri.queryParameterNames.contains("link")
                                )
                        }
                    }

                if (normalizer != null) {
                    val normalizer = normalizer as AppsflyerLongDeeplinkNormalizer
                    // The first present parameter wins, in the order af_dp_android, af_dp, link,
                    // and its value comes back decoded.
                    val targetLink = (uri.getQueryParameter("af_dp_android") ?: uri.getQueryParameter("af_dp") ?: uri.getQueryParameter("link")).let { encoded ->
                        if (encoded == null) {
                            normalizer.crashReporter.failsafe(RuntimeException("should not have matched Uri: $uri"))
                            // Returning null makes the elvis below fall back to the original uri.
                            null
                        } else {
                            Uri.parse(encoded)
                        }
                    } ?: return@map uri

                    return@map targetLink.scheme.isNotNullOrBlank().takeIf { it }?.let { targetLink } ?: Uri.parse("galrotro://$targetLink")
                }

                // Links not from AppsFlyer, or without any of the three parameters, pass through
                // unchanged.
                return@map uri
            }
        }

        // Subscribing starts the wait; the chain runs on the io scheduler while the timeout ticks
        // on computation.
        disposables.add(
            normalizedDeeplink
                .subscribeOn(rxSchedulerFactory.io())
                .subscribe { deeplinkOption ->
                    if (deeplinkOption is Some) {
                        // Some opens the link's target and None opens root discovery, both through
                        // the view passed to sendToView.
                        sendToView {
                            startDeeplinkActivity(this, deeplinkOption.t)
                        }
                    } else {
                        sendToView {
                            startBrowseActivity(this)
                        }
                    }
                }
        )
    }

    override fun onRelaunch(relaunchCount: Int) {
        // From the third launch on, discovery opens at once; counts of two or less reset the relay
        // and rerun the flow.
        if (relaunchCount > 2) {
            sendToView {
                startBrowseActivity(this)
            }
        } else {
            (mParticleDeeplinkRegistry as MParticleDeeplinkRegistryImpl).deeplink.accept(DeeplinkUri.WaitingForLink)
            // This waits for a link again only while the stored launch count is 1.
            initializeAndLaunchBrowse()
        }
    }

    /**
     * Requires the view to be a BaseStartupActivity. resolveActivity returns null when no activity
     * handles an ACTION_VIEW intent for the uri.
     */
    private fun startDeeplinkActivity(view: StartupUiView, uri: Uri) {
        val activity = view as BaseStartupActivity<*>
        activity.logger.i(activity.localClassName, "Launching deeplink with uri: $uri")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(activity.packageManager)
        if (componentName != null) {
            activity.startActivity(intent)
            // Keep the startup activity when the deeplink resolves back to it
            if (componentName != activity.componentName) {
                activity.finish()
            }
        } else {
            // With no handler, a new ActivityNotFoundException is logged and reported, then
            // discovery opens instead.
            val exception = ActivityNotFoundException()
            activity.logger.e(activity.localClassName, "Launching from deeplink failed with uri ${intent.data}", exception)
            activity.crashReporter.failsafe(exception)
            launchRootDiscovery(activity, activity.logger)
        }
    }

    private fun startBrowseActivity(view: StartupUiView) {
        val activity = view as BaseStartupActivity<*>
        // This logs through the activity's mainComponent, not through its own logger.
        launchRootDiscovery(activity, activity.mainComponent.logger)
    }

    private fun launchRootDiscovery(activity: BaseStartupActivity<*>, logger: Logger) {
        logger.i("DeeplinkUtils", "Launching from deeplink to discovery: null uri")
        val rootDiscoveryActivityIntent = IntentFactory.getRootDiscoveryActivityIntent(activity)
        rootDiscoveryActivityIntent.putExtra("com.galrotro.android.extraKeys.FROM_SPLASH", true)
        rootDiscoveryActivityIntent.putExtra("com.galrotro.android.extraKeys.PREVENT_OVERRIDE_TRANSITION", true)
        rootDiscoveryActivityIntent.putExtra("com.galrotro.android.extraKeys.SHOW_ONBOARDING", true)
        activity.startActivity(rootDiscoveryActivityIntent)
        activity.finish()
        // Called right after startActivity and finish, so the fade applies to this switch.
        activity.overridePendingTransition(R.anim.sg_fade_in, R.anim.sg_fade_out)
    }
}
