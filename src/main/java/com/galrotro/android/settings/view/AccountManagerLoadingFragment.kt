/*
 * Gets a single-use auth token, adds it to the stored domain's URL and opens that URL in a Chrome
 * custom tab. A loading screen shows meanwhile, and an error screen with retry shows on failure.
 * Fragment state holds the domain from the arguments and whether the tab was launched. onStart
 * uses that flag either to pop this fragment or to start a fetch. Each attempt tracks a submit
 * event, then a success or error event, and the callbacks write uiState for the Compose screen.
 */
package com.galrotro.android.settings.view

import android.os.Bundle
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import com.galrotro.android.compose.view.core.setLegacyContent
import com.galrotro.android.authorized_redirector.controller.AuthSingleUseTokenController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmAuthenticatedLinkError
import com.galrotro.java.tracker.TsmAuthenticatedLinkSubmit
import com.galrotro.java.tracker.TsmAuthenticatedLinkSuccess
import com.galrotro.java.tracker.TsmEnumAuthenticatedLinkUiOrigin
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import dev.zacsweers.metro.Inject
import kotlinx.parcelize.Parcelize

class AccountManagerLoadingFragment :
    BaseGalroTroFragment<AccountManagerLoadingFragment.State, AccountManagerLoadingFragment.Injector>() {

    /**
     * This is Compose state read by the screen, so each write switches it between the spinner and
     * the error view.
     */
    val uiState = mutableStateOf<AccountManagerLoadingUiState>(AccountManagerLoadingUiState.Loading)

    @Inject
    lateinit var singleUseTokenController: AuthSingleUseTokenController

    @Inject
    lateinit var rx2SchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var analytics: ActionTracker

    /**
     * The domain must be in the arguments under ARG_DOMAIN. pageLaunched starts false.
     */
    override fun createInitialState(): State = State(
        domain = Bundles.requireParcelable(requireArguments(), ARG_DOMAIN),
        pageLaunched = false,
    )

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return setLegacyContent {
            // Retry first sets Loading so the spinner shows again, then fetches again for the same
            // domain.
            AccountManagerLoadingComposables.Screen(
                state = uiState.value,
                onRetry = {
                    uiState.value = AccountManagerLoadingUiState.Loading
                    fetchSingleUseToken(fragmentState.domain)
                },
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // The custom tab was already opened, so returning here closes this screen.
        if (fragmentState.pageLaunched) {
            parentFragmentManager.popBackStack()
            return
        }

        // Setting Loading on every start clears any Error left from an earlier attempt before the
        // new fetch.
        uiState.value = AccountManagerLoadingUiState.Loading
        fetchSingleUseToken(fragmentState.domain)
    }

    /**
     * The token is requested on the io scheduler and handled on main, where requireContext and the
     * uiState writes run.
     */
    fun fetchSingleUseToken(domain: AuthUser.SgoDomain) {
        analytics.track(
            TsmAuthenticatedLinkSubmit(
                LINK_DESTINATION_ACCOUNT_MANAGER,
                TsmEnumAuthenticatedLinkUiOrigin.ACCOUNT_SETTINGS,
            ),
        )

        // Tied to this fragment's lifecycle through AutoDispose until stop, so the callbacks stop
        // running once that scope ends.
        singleUseTokenController.singleUseToken()
            .subscribeOn(rx2SchedulerFactory.io())
            .observeOn(rx2SchedulerFactory.main())
            .doOnSuccess {
                // Success is tracked when the token arrives, before the launch is tried, so a
                // later launch failure logs both success and error.
                analytics.track(
                    TsmAuthenticatedLinkSuccess(
                        LINK_DESTINATION_ACCOUNT_MANAGER,
                        TsmEnumAuthenticatedLinkUiOrigin.ACCOUNT_SETTINGS,
                    ),
                )
            }
            .`as`(AutoDispose.autoDisposable<String>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_STOP)))
            .subscribe({ singleUseToken ->
                val targetUri = Uri.parse(domain.url)
                    .buildUpon()
                    .appendQueryParameter("jwt", singleUseToken)
                    .build()

                // The token is added as the jwt query parameter, and any query already in
                // domain.url is kept. Only a successful launch sets pageLaunched, so the next
                // onStart, after the tab closes, pops this screen.
                val success = ChromeUtils.launchCustomTabsIntent(requireContext(), targetUri)
                if (success) {
                    fragmentState = State(
                        domain = fragmentState.domain,
                        pageLaunched = true,
                    )
                } else {
                    RuntimeException("Launch failed")
                    // A failed launch tracks the error event and shows the error screen with
                    // retry.
                    analytics.track(
                        TsmAuthenticatedLinkError(
                            LINK_DESTINATION_ACCOUNT_MANAGER,
                            TsmEnumAuthenticatedLinkUiOrigin.ACCOUNT_SETTINGS,
                        ),
                    )
                    uiState.value = AccountManagerLoadingUiState.Error
                }
            }, {
                // A failed token request takes the same path as a failed launch.
                analytics.track(
                    TsmAuthenticatedLinkError(
                        LINK_DESTINATION_ACCOUNT_MANAGER,
                        TsmEnumAuthenticatedLinkUiOrigin.ACCOUNT_SETTINGS,
                    ),
                )
                uiState.value = AccountManagerLoadingUiState.Error
            })
    }

    /**
     * Parcelize lets this state be written to a Parcel, which requires domain to be Parcelable as
     * well.
     */
    @Parcelize
    data class State(
        val domain: AuthUser.SgoDomain,
        val pageLaunched: Boolean,
    ) : Parcelable

    /**
     * The dependency graph implements this to fill the lateinit fields, and injectSelf passes it
     * this fragment.
     */
    interface Injector {
        fun inject(fragment: AccountManagerLoadingFragment)
    }

    companion object {
        private const val ARG_DOMAIN = "ARG_DOMAIN"

        /**
         * This destination is sent with every link event from this screen.
         */
        private const val LINK_DESTINATION_ACCOUNT_MANAGER = "account_manager"
    }
}
