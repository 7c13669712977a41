/*
 * Fetches a single-use token, builds a signed account manager URI from it, and records submit,
 * success and error analytics events. The flow is driven by onStart: on the first start it shows
 * the progress state and requests the token. On success it sets pageLaunched and pushes the
 * fragment from loadingUiWithInterval() onto the back stack. A later start with pageLaunched set
 * pops the back stack instead. On failure the progress bar is replaced by error views and a retry
 * button that repeats the request.
 */
package com.galrotro.android.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.commit

import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.databinding.SgFragmentAccountManagerLoadingBinding
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.Bundles
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmAuthenticatedLinkError
import com.galrotro.java.tracker.TsmAuthenticatedLinkSubmit
import com.galrotro.java.tracker.TsmAuthenticatedLinkSuccess
import com.galrotro.java.tracker.TsmEnumAuthenticatedLinkUiOrigin
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class AccountManagerLoadingFragment :
    BaseGalroTroFragment<AccountManagerLoadingFragment.State, AccountManagerLoadingFragment.Injector>() {

    public override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * The state is Parcelable so it can be placed in a Bundle. The pageLaunched flag is what makes
     * a later start pop the back stack rather than fetch again.
     */
    @Parcelize
    data class State(
        val domain: AuthUser.SgoDomain,
        val pageLaunched: Boolean,
    ) : Parcelable

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments. The domain
     * is read from the "ARG_DOMAIN" key.
     */
    override fun createInitialState(): State {
        return State(
            domain = Bundles.requireParcelable(requireArguments(), "ARG_DOMAIN"),
            pageLaunched = false,
        )
    }

    /**
     * The binding is assigned in onCreateCustomView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SgFragmentAccountManagerLoadingBinding

    @Inject lateinit var authLoginController: AuthLoginController

    @Inject lateinit var rx2SchedulerFactory: RxSchedulerFactory2

    @Inject lateinit var analytics: Analytics

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SgFragmentAccountManagerLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Once the page has been launched, returning to this fragment removes it from the back
        // stack instead of requesting another token.
        if (fragmentState.pageLaunched) {
            parentFragmentManager.popBackStack()
        } else {
            val domain = fragmentState.domain

            binding.retryButton.setOnClickListener {
                fetchSingleUseToken(domain)
            }

            // Only the progress bar is left visible, which clears any error views left from an
            // earlier failure.
            binding.errorImageView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.errorTitleTextView.visibility = View.GONE
            binding.errorBodyTextView.visibility = View.GONE
            binding.retryButton.visibility = View.GONE

            fetchSingleUseToken(domain)
        }
    }

    fun fetchSingleUseToken(domain: AuthUser.SgoDomain) {
        // All three analytics events share the same "account_manager" name and this origin.
        val origin = TsmEnumAuthenticatedLinkUiOrigin.ACCOUNT_SETTINGS

        analytics.track(
            TsmAuthenticatedLinkSubmit(
                "account_manager",
                origin,
            ),
        )
        // The token is requested on the io scheduler and handled on main, because the handlers
        // touch views and the fragment manager.
        authLoginController.singleUseToken()
            .subscribeOn(rx2SchedulerFactory.io())
            .observeOn(rx2SchedulerFactory.main())
            .doOnSuccess {
                // doOnSuccess records the success event before the subscribe success handler runs.
                analytics.track(
                    TsmAuthenticatedLinkSuccess(
                        "account_manager",
                        origin,
                    ),
                )
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
            .subscribe(
                { singleUseTokenResponse ->
                    val uri = domain.getSignedAccountManagerUri(singleUseTokenResponse.signedToken)
                    // The signed URI string is parsed and passed to toIntent with useCustomTab set
                    // to true.
                    android.net.Uri.parse(uri).toIntent(activity, useCustomTab = true)
                    // The flag is set before the transaction so that the next onStart takes the
                    // pop branch.
                    fragmentState = fragmentState.copy(pageLaunched = true)
                    // Passing true to commit allows the transaction to proceed even after state
                    // has been saved.
                    parentFragmentManager.commit(true) {
                        setCustomAnimations(R.anim.slide_in, R.anim.no_animation)
                        replace(R.id.main_container, loadingUiWithInterval())
                        addToBackStack(null)
                        setPrimaryNavigationFragment(null)
                    }
                },
                { throwable: Throwable ->
                    analytics.track(
                        TsmAuthenticatedLinkError(
                            "account_manager",
                            origin,
                        ),
                    )
                    // The error layout is the inverse of the loading one, with the progress bar
                    // hidden and the error views and retry button shown.
                    binding.errorImageView.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.errorTitleTextView.visibility = View.VISIBLE
                    binding.errorBodyTextView.visibility = View.VISIBLE
                    binding.retryButton.visibility = View.VISIBLE
                },
            )
    }

    interface Injector {
        fun inject(fragment: AccountManagerLoadingFragment)
    }
}
