/*
 * Gets a single-use token from the auth controller, adds it as a query parameter to a configured
 * URI, and opens that URI in a browser or custom tab. The Config passed through the arguments is
 * copied into the saved State when the fragment is created. From then on, onStart either begins
 * the token fetch or, once a page has been launched, pops this fragment off the back stack. The
 * Compose screen draws whatever the props holder contains, which goes from Loading to Error on
 * failure, and the screen's retry callback starts the fetch again. The pageLaunched flag, set only
 * after a launch, drives both onStart and onResume.
 */
package com.galrotro.android.authorized_redirector

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.mutableStateOf
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.utilities.Bundles
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmAuthenticatedLinkError
import com.galrotro.java.tracker.TsmAuthenticatedLinkSubmit
import com.galrotro.java.tracker.TsmEnumAuthenticatedLinkUiOrigin
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.functions.Consumer
import kotlinx.parcelize.Parcelize

class AuthenticatedRedirectorFragment : BaseGalroTroFragment<
    AuthenticatedRedirectorFragment.State,
    AuthenticatedRedirectorFragment.Injector,
    >() {

    interface Injector {
        fun inject(fragment: AuthenticatedRedirectorFragment)
    }

    /**
     * Launch parameters for the redirect. They are Parcelable so that newInstance can store them
     * in the argument Bundle.
     */
    @Parcelize
    data class Config(
        val uiOrigin: AuthenticatedRedirectAnalytics.Origin,
        val analyticsTarget: AuthenticatedRedirectAnalytics.Target,
        val redirectTo: Uri,
        val useCustomTab: Boolean,
        val paramName: String,
        @get:AnimRes val enterAnimation: Int?,
        @get:AnimRes val exitAnimation: Int?
    ) : Parcelable {
        /**
         * The day-of-event form: the page opens in a custom tab without animations. The redirect
         * always fetches a single-use token, so requireAuthentication adds nothing to it.
         */
        constructor(
            analyticsOrigin: AuthenticatedRedirectAnalytics.Origin,
            analyticsTarget: AuthenticatedRedirectAnalytics.Target,
            uri: Uri,
            requireAuthentication: Boolean,
            queryParamName: String,
        ) : this(
            uiOrigin = analyticsOrigin,
            analyticsTarget = analyticsTarget,
            redirectTo = uri,
            useCustomTab = true,
            paramName = queryParamName,
            enterAnimation = null,
            exitAnimation = null,
        )
    }

    /**
     * Saved fragment state. pageLaunched tells the first start apart from a return after the page
     * was opened.
     */
    @Parcelize
    data class State(
        val pageLaunched: Boolean,
        val redirectTo: Uri,
        val uiOrigin: AuthenticatedRedirectAnalytics.Origin,
        val target: AuthenticatedRedirectAnalytics.Target,
        val useCustomTab: Boolean,
        @get:AnimRes val enterAnimation: Int?,
        @get:AnimRes val exitAnimation: Int?,
        val paramName: String
    ) : Parcelable

    /**
     * The Compose screen reads this on each recomposition. Writes come from the main thread:
     * lifecycle callbacks, the retry callback, and Rx results delivered on the main scheduler.
     */
    internal val props = mutableStateOf<AuthenticatedRedirectorProps>(AuthenticatedRedirectorProps.Loading)

    internal lateinit var analytics: ActionTracker
    internal lateinit var singleUseTokenController: AuthSingleUseTokenController
    internal lateinit var rx2SchedulerFactory: RxSchedulerFactory2

    /**
     * Optional hook that runs on every resume after a page has been launched. When it is null,
     * resuming does nothing extra.
     */
    internal var onResumeAfterLaunch: (() -> Unit)? = null

    override fun createInitialState(): State {
        // The arguments must hold a Config under ARG_CONFIG, as newInstance provides.
        // requireArguments throws if there are no arguments at all.
        val config = Bundles.requireParcelable<Config>(requireArguments(), ARG_CONFIG)
        return State(
            pageLaunched = false,
            redirectTo = config.redirectTo,
            uiOrigin = config.uiOrigin,
            target = config.analyticsTarget,
            useCustomTab = config.useCustomTab,
            enterAnimation = config.enterAnimation,
            exitAnimation = config.exitAnimation,
            paramName = config.paramName
        )
    }

    override fun getContext(): Context? {
        val context = super.getContext()
        // Wraps every non-null context in the SDK theme, so views and the browser launch are
        // themed. Returns null while the fragment is detached.
        return context?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return setLegacyContent {
            AuthenticatedRedirectorComposables.AuthenticatedRedirectorScreen(
                props.value,
                {
                    // Retrying from the error screen first switches back to Loading, so progress
                    // shows while the new fetch runs.
                    props.value = AuthenticatedRedirectorProps.Loading
                    fetchSingleUseToken()
                },
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Coming back from the launched page removes this fragment instead of fetching another
        // token.
        if (fragmentState.pageLaunched) {
            parentFragmentManager.popBackStack()
        } else {
            props.value = AuthenticatedRedirectorProps.Loading
            fetchSingleUseToken()
        }
    }

    private fun fetchSingleUseToken() {
        val origin = fragmentState.uiOrigin
        val target = fragmentState.target
        // A submit event is tracked on every attempt, retries included.
        analytics.track(TsmAuthenticatedLinkSubmit(target.analyticsTargetString, origin.toActionOrigin()))
        // The token is fetched on the io scheduler and handled on main, because the launch and the
        // props writes touch the UI. AutoDispose ends the subscription with the lifecycle. The
        // work is done in doOnSuccess, so the success consumer is empty. If that step throws,
        // RxJava sends the exception to the error consumer, and the screen shows Error as well.
        singleUseTokenController.singleUseToken()
            .subscribeOn(rx2SchedulerFactory.io())
            .observeOn(rx2SchedulerFactory.main())
            .doOnSuccess { singleUseToken: String -> populateUiWithWebViewOrCommenceRedirect(singleUseToken) }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                Consumer { },
                Consumer {
                    analytics.track(
                        TsmAuthenticatedLinkError(
                            fragmentState.target.analyticsTargetString,
                            fragmentState.uiOrigin.toActionOrigin()
                        )
                    )

                    // The error screen offers retry through the callback set up in
                    // onCreateCustomView.
                    props.value = AuthenticatedRedirectorProps.Error
                }
            )
    }

    private fun populateUiWithWebViewOrCommenceRedirect(singleUseToken: String) {
        // Existing query parameters are kept and the token is appended. For example, a redirectTo
        // with query a=1 and paramName t becomes ...?a=1&t=<token>.
        Uri.parse(fragmentState.redirectTo.toString())
            .buildUpon()
            .appendQueryParameter(fragmentState.paramName, singleUseToken)
            .build().launchBrowserUrl(
                context = context!!,
                enterAnimation = fragmentState.enterAnimation,
                exitAnimation = fragmentState.exitAnimation,
                useCustomTabs = fragmentState.useCustomTab
            )

        // The flag is set only after a successful launch. If the launch throws, the flag stays
        // false and a later start fetches again.
        fragmentState = fragmentState.copy(pageLaunched = true)
    }

    override fun onResume() {
        super.onResume()
        // The hook runs only after a launch, not on the first resume while the token is still
        // loading.
        if (fragmentState.pageLaunched) {
            onResumeAfterLaunch?.invoke()
        }
    }

    object AuthenticatedRedirectAnalytics {
        /**
         * Carries the string sent in analytics events. ApiProvidedTarget passes a server-provided
         * value through unchanged, while FacebookAccountUpgrade uses a fixed value.
         */
        sealed class Target(open val analyticsTargetString: String) : Parcelable {
            @Parcelize
            data class ApiProvidedTarget(val apiProvidedString: String) : Target(apiProvidedString)

            @Parcelize
            data object FacebookAccountUpgrade : Target("facebook_account_upgrade")
        }

        enum class Origin {
            ACCOUNT_SETTINGS,
            EVENT_TICKETS,
            FACEBOOK_ACCOUNT_UPGRADE,
            LOG_IN,
        }
    }

    companion object {

        /**
         * Puts the Config into the arguments, which createInitialState later reads with
         * requireParcelable.
         */
        fun newInstance(config: Config): AuthenticatedRedirectorFragment {
            return AuthenticatedRedirectorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIG, config)
                }
            }
        }

        private const val ARG_CONFIG = "ARG_CONFIG"

        /**
         * A one-to-one mapping onto the tracker's enum. The when is exhaustive, so adding an
         * Origin requires a new branch here.
         */
        private fun AuthenticatedRedirectAnalytics.Origin.toActionOrigin(): TsmEnumAuthenticatedLinkUiOrigin = when (this) {
            AuthenticatedRedirectAnalytics.Origin.ACCOUNT_SETTINGS -> TsmEnumAuthenticatedLinkUiOrigin.ACCOUNT_SETTINGS
            AuthenticatedRedirectAnalytics.Origin.EVENT_TICKETS -> TsmEnumAuthenticatedLinkUiOrigin.EVENT_TICKETS
            AuthenticatedRedirectAnalytics.Origin.FACEBOOK_ACCOUNT_UPGRADE -> TsmEnumAuthenticatedLinkUiOrigin.FACEBOOK_ACCOUNT_UPGRADE
            AuthenticatedRedirectAnalytics.Origin.LOG_IN -> TsmEnumAuthenticatedLinkUiOrigin.LOG_IN
        }
    }
}
