/*
 * Runs the payout-method settings screen: it fills its state from the arguments, fetches payout
 * methods from the store on first creation, shows a child PayoutMethodSelectFragment, and opens
 * the payout entry destination. Data goes from the arguments or the store's payoutMethodResponse
 * into fragmentState, then into the bundle that showPayoutMethodSelect builds.
 * startPayoutEntryFlow reads the same state, together with the signed-in user, to fill
 * PayoutNavDestination.Args. The store's userBankPayoutMethodInputStatus is shared state: it is
 * reset to Uninitialized on first creation and again in onDestroy. onAttach must find a bridge,
 * and injection must finish before onAfterCreateView uses the store and the binder.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.galrotro.android.R
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.dayofevent.AndroidPayoutMethodUiAnalytics
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.pause_state.pauseStateCallbackRegistry
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.sdk.payout.DateOfBirthField
import com.galrotro.android.sdk.payout.Field
import com.galrotro.android.sdk.payout.PayoutMethodInputStatus
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.payout.RxPayoutMethodStoreImpl
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import com.galrotro.domain.common.model.payouts.PayoutMethod
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.payouts.PayoutMethodViewData
import com.galrotro.domain.common.model.payouts.PayoutMethodsResponse
import com.galrotro.domain.common.model.payouts.isBank
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class PayoutMethodFragment :
    BaseGalroTroFragment<PayoutMethodFragment.State, PayoutMethodFragment.Injector>(),
    PayoutMethodSelectFragment.Bridge {

    /**
     * Host callback for this flow. onAttach takes it from the parent fragment first and from the
     * host context second.
     */
    interface PayoutMethodFragmentBridge {
        /** Closes the payout method screens. */
        fun onClosePayouts()
    }

    /**
     * Extends the select and phone-verification injectors, so any injector given to this fragment
     * must also provide what those fragments need.
     */
    interface Injector : PayoutMethodSelectFragment.Injector, PhoneVerificationFragment.Injector {
        fun inject(fragment: PayoutMethodFragment)
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    /**
     * Parcelable screen state. The two id holders record binder request ids, and an id of -1 means
     * no request was recorded. The other fields are mutable because createInitialState and the
     * response handler overwrite them in place.
     */
    @Parcelize
    data class State(
        val payoutMethodRequestIdHolder: RxBinder2.StateCallbackIdHolder,
        val bankSupportedCountriesIdHolder: RxBinder2.StateCallbackIdHolder,
        var initialPayoutMethod: PayoutMethod?,
        var savedPayoutMethod: PayoutMethod?,
        var payoutMethodViewData: ArrayList<PayoutMethodViewData>?,
        var payoutMethods: List<PayoutMethod>?,
        var bankSupportedCountries: ArrayList<PayoutBankSupportedCountry>?,
    ) : Parcelable

    /**
     * Each call returns a new wrapper carrying the SDK theme, so requireContext() in this class,
     * and the inflater cloned in onCreateCustomView, both resolve resources against that theme.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    // Opened from the side menu's settings page.
    private val analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext by lazy {
        PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext.SETTINGS
    }

    /**
     * Builds state from the arguments only; nothing is fetched here. Example:
     * ELIGIBLE_PAYOUT_METHODS is missing and PAYOUT_METHODS holds a bank method, so that method's
     * name, description and image become the single view-data entry.
     */
    override fun createInitialState(): State {
        val state = State(
            payoutMethodRequestIdHolder = RxBinder2.StateCallbackIdHolder(),
            bankSupportedCountriesIdHolder = RxBinder2.StateCallbackIdHolder(),
            initialPayoutMethod = null,
            savedPayoutMethod = null,
            payoutMethodViewData = null,
            payoutMethods = null,
            bankSupportedCountries = null,
        )

        state.payoutMethodViewData = arguments?.getParcelableArrayList("ELIGIBLE_PAYOUT_METHODS")
        state.payoutMethods = arguments?.getParcelableArrayList("PAYOUT_METHODS")
        state.bankSupportedCountries = arguments?.getParcelableArrayList("BANK_SUPPORTED_COUNTRIES")

        // Covers both a missing argument and an empty list.
        if (state.payoutMethodViewData.isNullOrEmpty()) {
            val bankLegacyPayoutMethod = state.payoutMethods?.firstOrNull { it.funding.type.isBank() }

            if (bankLegacyPayoutMethod != null) {
                state.payoutMethodViewData = arrayListOf(
                    PayoutMethodViewData(
                        bankLegacyPayoutMethod.displayName,
                        bankLegacyPayoutMethod.description,
                        bankLegacyPayoutMethod.imageUrl,
                        bankLegacyPayoutMethod.funding.type,
                    ),
                )
            } else {
                // With no bank method to copy, a fixed "connect your bank" entry of type
                // BANK_ACCOUNT_LEGACY is used, so the list is never empty after this block.
                state.payoutMethodViewData = arrayListOf(
                    PayoutMethodViewData(
                        getString(R.string.sg_connect_your_bank),
                        getString(R.string.sg_bank_account),
                        DrawableUtil.uriForResource(requireContext()).toString(),
                        PayoutMethodFundingType.BANK_ACCOUNT_LEGACY,
                    ),
                )
            }
        }

        // Selects the method whose id equals SELECTED_PAYOUT_METHOD_ID, or null when none matches.
        // The argument is read again for each element.
        state.initialPayoutMethod = state.payoutMethods?.firstOrNull {
            val selectedId = arguments?.getString("SELECTED_PAYOUT_METHOD_ID")
            it.id == selectedId
        }

        return state
    }

    // region other properties

    private val progressBarContainer: FrameLayout get() = view!!.requireViewById<FrameLayout>(R.id.progress_bar_container)
    /**
     * These getters look the view up on every access and throw through view!! when there is no
     * view, so they are only usable between view creation and view destruction.
     */
    internal val progressBar: ProgressBar get() = view!!.requireViewById<ProgressBar>(R.id.progress_bar)
    private val childFragmentRoot: FrameLayout get() = view!!.requireViewById<FrameLayout>(R.id.child_fragment_root)

    // endregion other properties

    // region lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the context, so a nested host takes priority over
        // the activity.
        when {
            parentFragment is PayoutMethodFragmentBridge -> {
                this.bridge = parentFragment as PayoutMethodFragmentBridge
            }

            context is PayoutMethodFragmentBridge -> {
                this.bridge = context
            }
        }

        if (bridge == null) {
            // this means the consumer has failed to implement this method, so a crash is OK here.
            throw IllegalStateException("$parentFragment or $context must implement PayoutMethodFragmentBridge")
        }
    }

    /**
     * Inflates with the themed context so the layout gets the SDK theme.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater
            .cloneInContext(requireContext())
            .inflate(R.layout.sg_fragment_payouts, container, false)
    }

    /**
     * INITIAL starts a fetch, RESTORATION reattaches to a request the binder may still hold, and
     * REVIVAL only redraws the child from the kept state.
     */
    override fun onAfterCreateView(state: FragmentCreationState, savedInstanceState: Bundle?) {
        when (state) {
            // The status is reset before subscribing, so a status left over from an earlier screen
            // is replaced before the subscription starts.
            FragmentCreationState.INITIAL -> {
                // clear out the store on first creation
                (rxPayoutMethodStore as RxPayoutMethodStoreImpl).userBankPayoutMethodInputStatus.accept(
                    PayoutMethodInputStatus.Uninitialized,
                )

                (rxPayoutMethodStore as RxPayoutMethodStoreImpl).userBankPayoutMethodInputStatus.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = { status ->
                            if (status != PayoutMethodInputStatus.Uninitialized) {
                                inputEntryWasStarted = true
                            }
                        },
                    ).addTo(compositeDisposable)

                // subscribe to payout method responses through the binder
                (rxPayoutMethodStore as RxPayoutMethodStoreImpl).payoutMethodResponse()
                    .observeOn(rxBinder.observeScheduler)
                    .compose(
                        rxBinder.bind(
                            this.pauseStateCallbackRegistry,
                            fragmentState.payoutMethodRequestIdHolder,
                        ),
                    )
                    .autoDispose(AndroidLifecycleScopeProvider.from(this))
                    .subscribe(payoutMethodObserver)
            }

            // The binder's cached request lives in memory, so it can only be there when the retained
            // loader was kept.
            FragmentCreationState.RESTORATION -> {
                // The binder stores the request id in this holder when the INITIAL fetch is bound,
                // and that id is what lets the cached observable be found here.
                val payoutMethodRequestIdHolder = fragmentState.payoutMethodRequestIdHolder

                // -1 means no request was recorded, so there is nothing to reattach to.
                if (payoutMethodRequestIdHolder.id != -1) {
                    rxBinder.getCachedObservable(payoutMethodRequestIdHolder.id)
                        .compose(rxBinder.bind(this.pauseStateCallbackRegistry, payoutMethodRequestIdHolder))
                        .autoDispose(AndroidLifecycleScopeProvider.from(this))
                        .subscribe(payoutMethodObserver)
                }

                // Posted so the child is replaced after the current view pass. If the reattached
                // request later emits, its onNext redraws the child with fresh data.
                childFragmentRoot.post {
                    showPayoutMethodSelect()
                }
            }

            FragmentCreationState.REVIVAL -> {
                childFragmentRoot.post {
                    showPayoutMethodSelect()
                }
            }
        }
    }

    // endregion lifecycle

    /** set in onAttach from the parent fragment or the host context */
    internal var bridge: PayoutMethodFragmentBridge? = null

    /**
     * Receives the payout method the user chose to use; the host that needs it sets this. The
     * choice is also kept in the state as savedPayoutMethod.
     */
    var onPayoutChange: (PayoutMethod) -> Unit = {}

    @Inject
    lateinit var navigator: ActivitySafeNavigator

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authLogoutController: AuthLogoutController

    @Inject
    internal lateinit var payoutMethodUiAnalytics: AndroidPayoutMethodUiAnalytics

    @Inject
    lateinit var rxPayoutMethodStore: RxPayoutMethodStore

    @Inject
    lateinit var rxBinder: RxBinder2

    @Inject
    lateinit var analytics: ActionTracker

    /**
     * Holds only the status subscription made on first creation; onDestroy clears it.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * A getter, so each subscribe gets a new subscriber. Unauthorized responses finish the
     * activity, and every other failure shows the same connection-error toast.
     */
    val payoutMethodObserver: GalroTroSubscriber2<Any>
        get() {
            val builder = GalroTroSubscriber2.builder<Any>("PayoutMethodFragment", logger)
            builder.onUnauthorized {
                activity?.finish()
            }
            builder.onApiErrorsWithErrors { _, _ ->
                Toast.makeText(context, getString(R.string.sg_connection_error), Toast.LENGTH_LONG).show()
            }
            builder
                .onHttpError {
                    Toast.makeText(context, getString(R.string.sg_connection_error), Toast.LENGTH_LONG).show()
                }
                .onUnknownError { ->
                    Toast.makeText(context, getString(R.string.sg_connection_error), Toast.LENGTH_LONG).show()
                }
            val errors = builder
            // The spinner is shown when the request starts and hidden in onEnd.
            errors.onStart {
                progressBarContainer.visibility = View.VISIBLE
            }
            errors.onNext { response ->
                // The fetched methods replace the empty lists Settings passed; the eligible view data
                // are the kinds the account may create, and the first method is the one selected.
                response as PayoutMethodsResponse
                // Replaces the argument data wholesale: methods, supported countries and the
                // creatable kinds, which become the eligible view data.
                fragmentState.payoutMethods = response.payoutMethods
                fragmentState.bankSupportedCountries = ArrayList(response.bankSupportedCountries)
                fragmentState.payoutMethodViewData = ArrayList(
                    response.creatablePayoutMethods.map { PayoutMethodViewData(it.description, it.displayName, it.imageUrl, it.fundingType) },
                )
                // An initial method that is already chosen, such as one matched from
                // SELECTED_PAYOUT_METHOD_ID, is kept; otherwise the first fetched method is used,
                // or null when the list is empty.
                fragmentState.initialPayoutMethod = fragmentState.initialPayoutMethod ?: response.payoutMethods?.firstOrNull()
                childFragmentRoot.post {
                    showPayoutMethodSelect()
                }
            }
            errors.onError({
                Toast.makeText(context, getString(R.string.sg_connection_error), Toast.LENGTH_LONG).show()
            }, true)
            errors.onEnd {
                progressBarContainer.visibility = View.GONE
            }
            return errors.build()
        }

    private var inputEntryWasStarted: Boolean = false

    /**
     * Resets the shared status so the next instance does not inherit this one's input state, then
     * drops the status subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        (rxPayoutMethodStore as RxPayoutMethodStoreImpl).userBankPayoutMethodInputStatus.accept(
            PayoutMethodInputStatus.Uninitialized,
        )
        compositeDisposable.clear()
    }

    override fun onPause() {
        super.onPause()

        // hide the keyboard when the activity is finishing
        if (activity?.isFinishing == true) {
            KeyboardUtils.hideKeyboard(view?.findFocus())
        }
    }

    /**
     * Passes the child only the ids of methods whose funding type appears in the eligible view
     * data. Example: view data types [BANK_ACCOUNT_LEGACY], methods A (BANK_ACCOUNT_LEGACY) and B
     * (another type), so the eligible ids are [A].
     */
    fun showPayoutMethodSelect() {
        val eligibleMethods = fragmentState.payoutMethodViewData
            ?.map { it.type }
            ?: emptyList()
        val eligibleIds = fragmentState.payoutMethods
            ?.filter { eligibleMethods.contains(it.funding.type) }
            ?.map { it.id }
            ?: emptyList()

        val payoutMethods = fragmentState.payoutMethods ?: emptyList()
        val initialId = fragmentState.initialPayoutMethod?.id
        // EDIT when the user already has a bank method, ADD otherwise; startPayoutEntryFlow turns
        // EDIT into the edit flag.
        val requestAction =
            if (fragmentState.payoutMethods?.any { it.funding.type.isBank() } == true) {
                RequestAction.EDIT
            } else {
                RequestAction.ADD
            }
        val analyticsContext = analyticsContext

        val payoutMethodSelectFragment = PayoutMethodSelectFragment()
        payoutMethodSelectFragment.arguments = Bundle().apply {
            putParcelableArrayList("PAYOUT_METHODS", ArrayList(payoutMethods))
            putString("SELECTED_PAYOUT_METHOD_ID", initialId)
            putParcelable("PAYOUT_CREATION_ACTION", requestAction)
            putStringArray("ELIGIBLE_PAYOUT_IDS", eligibleIds.toTypedArray())
            putSerializable("PAYOUT_METHODS_ANALYTICS_CONTEXT", analyticsContext)
        }

        // withStarted holds the commit until the lifecycle is at least STARTED, so commitNow does
        // not run while stopped. The coroutine is tied to lifecycleScope and is cancelled on
        // destroy.
        lifecycleScope.launch {
            withStarted {
                childFragmentManager.commitNow {
                    replace(R.id.child_fragment_root, payoutMethodSelectFragment)
                }
            }
        }
    }

    /**
     * Shows the spinner once the progress bar is laid out, pops the child back stack, builds the
     * entry arguments from the bank method or the user, and navigates.
     */
    fun startPayoutEntryFlow(action: RequestAction) {
        ViewUtils.runWhenLaidOut(progressBar) {
            // show the progress spinner
            progressBarContainer.visibility = View.VISIBLE
        }

        childFragmentManager.popBackStack()

        // The first bank method is the source of every prefilled field; with none, the user data
        // and empty fields are used.
        val bridgeMethod = fragmentState.payoutMethods?.firstOrNull { it.funding.type.isBank() }
        // Lazy, so the blocking read of the user runs only when a name or email is missing from
        // the bank method, and it blocks the calling thread.
        val authUser: AuthUser? by lazy {
            authController.authUser().blockingGet().orNull()
        }

        // Null supported countries end in error() and throw instead of navigating.
        val originalBridge = fragmentState.bankSupportedCountries?.let { countries ->
            PayoutNavDestination.Args(
                countries,
                Field(bridgeMethod?.firstName ?: authUser?.firstName.orEmpty()),
                Field(bridgeMethod?.lastName ?: authUser?.lastName.orEmpty()),
                Field(bridgeMethod?.email ?: authUser?.email.orEmpty()),
                DateOfBirthField(bridgeMethod?.dateOfBirth),
                Field(bridgeMethod?.address?.address1.orEmpty()),
                Field(bridgeMethod?.address?.address2.orEmpty()),
                Field(bridgeMethod?.address?.locality.orEmpty()),
                Field(bridgeMethod?.address?.region.orEmpty()),
                Field(bridgeMethod?.address?.postalCode.orEmpty()),
                Field(""),
                Field("", null),
                Field("", null),
                when (bridgeMethod?.address?.country) {
                    // Compares the stored country with the Locale country codes. Any other value
                    // falls back to the first supported country, and first() throws on an empty
                    // list.
                    Locale.CANADA.country -> PayoutCountry.CANADA
                    Locale.US.country -> PayoutCountry.USA
                    else -> when (countries.first()) {
                        PayoutBankSupportedCountry.US -> PayoutCountry.USA
                        PayoutBankSupportedCountry.CA -> PayoutCountry.CANADA
                    }
                },
                bridgeMethod?.businessInfo?.let { businessInfo ->
                    PayoutNavDestination.Args.BusinessInformation(
                        name = Field(businessInfo.name),
                        taxId = Field(businessInfo.taxId.orEmpty()),
                        address1 = Field(businessInfo.address?.address1.orEmpty()),
                        address2 = Field(businessInfo.address?.address2.orEmpty()),
                        locality = Field(businessInfo.address?.locality.orEmpty()),
                        region = Field(businessInfo.address?.region.orEmpty()),
                        postalCode = Field(businessInfo.address?.postalCode.orEmpty()),
                        country = when (businessInfo.address?.country.orEmpty()) {
                            // The business address uses the same code match, but any other value,
                            // including an empty one, becomes USA.
                            Locale.CANADA.country -> PayoutCountry.CANADA
                            Locale.US.country -> PayoutCountry.USA
                            else -> PayoutCountry.USA
                        },
                    )
                },
                bridgeMethod?.entityType ?: PayoutMethodEntityType.INDIVIDUAL,
                false,
                false,
                action == RequestAction.EDIT,
                fragmentState.initialPayoutMethod?.id,
                uiOrigin = PayoutUiOrigin.SETTINGS,
                fundingType = fragmentState.initialPayoutMethod?.funding?.type ?: PayoutMethodFundingType.UNKNOWN,
            )
        } ?: error("Server did not offer any countries for which to generate payout methods")

        // Navigates to the payout entry destination with the prefilled arguments.
        navigator.navigate(PayoutNavDestination(originalBridge))
    }
}
