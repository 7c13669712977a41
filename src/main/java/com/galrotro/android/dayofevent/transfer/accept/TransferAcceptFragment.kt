/*
 * Shows an incoming ticket transfer so the recipient can accept it: the per-ticket and total
 * price, a choice of saved payment card, and required acknowledgements to tick, then it submits
 * the acceptance. The Parcelable State holds the transfer, the chosen card, the user's
 * acknowledgement toggles and the errors on screen; handlers write there first and then push view
 * models to two Epoxy controllers. The payment-method presenter is bound only between onStart and
 * onStop and delivers card lists through a delegate that keeps a valid card selected.
 * acceptTransfer checks input locally, then calls the API through RxBinder2 under the stateAccept
 * holder, which onResume subscribes to again; on success it refreshes day-of-event data and
 * finishes the activity with RESULT_OK. ApiErrorController sends each failure to the payment,
 * acknowledgement, fatal or general receiver.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgTransferAcceptFragmentBinding
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.design.typography.Typestyles
import com.galrotro.android.payment.util.SdkCardUtils
import com.galrotro.android.payment.vault.PaymentCardVault
import com.galrotro.android.rx.binder.RxBinder2
import com.galrotro.android.rx.binder.bind
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.sdk.network.LongTimeout
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.launchLink
import com.galrotro.android.ui.utilities.animate
import com.galrotro.android.ui.view.CopiedCheckoutSectionLayout
import com.galrotro.android.ui.view.ProgressButton
import com.galrotro.android.ui.widgets.BrandAppBarLayout
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.Bundles
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.Intents
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.util.ApiUtils
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.java.tracker.ActionTracker
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import kotlinx.parcelize.Parcelize
import io.reactivex.Observable
import io.reactivex.Observer
import javax.inject.Inject

class TransferAcceptFragment :
    BaseGalroTroFragment<TransferAcceptFragment.State, TransferAcceptFragmentComponent>() {

    /**
     * @param changedAcknowledgements Any acknowledgements that the user have already changed the status of
     */
    @Parcelize
    data class State(
        val transfer: MyTicketsBuzzfeedContentTransferIncoming,
        var paymentMethod: PaymentMethod?,
        val changedAcknowledgements: MutableMap<String, Boolean>,
        val stateAccept: RxBinder2.StateCallbackIdHolder,
        val paymentErrors: MutableList<ApiError>,
        var acknowledgementsError: String?,
        var showUnacknowledgedRequiredAcknowledgementsError: Boolean
    ) : Parcelable

    /**
     * The activity component must implement TransferAcceptFragmentComponentProvider; any other
     * type fails this cast with a ClassCastException.
     */
    override fun generateFragmentComponent(activityComponent: Any?): TransferAcceptFragmentComponent {
        return (activityComponent as TransferAcceptFragmentComponentProvider).transferAcceptFragmentComponentBuilder().build()
    }

    override fun injectSelf(fragmentComponent: TransferAcceptFragmentComponent) {
        fragmentComponent.inject(this)
    }

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    internal lateinit var transferAcceptAnalytics: TransferAcceptAnalytics

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var rxBinder: RxBinder2

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    /**
     * The LongTimeout qualifier picks which bound CoreGalroTroApi instance is injected;
     * acceptTransfer sends its request through this one.
     */
    @LongTimeout
    @Inject
    lateinit var coreGalroTroApi: CoreGalroTroApi

    @Inject
    lateinit var authController: AuthLogoutController

    @Inject
    lateinit var dayOfEventUpdateNotifier: DayOfEventUpdateNotifier

    @Inject
    lateinit var paymentMethodsPresenter: TransferAcceptPaymentMethodsPresenter

    @Inject
    lateinit var cardVault: PaymentCardVault

    @Inject
    lateinit var analytics: ActionTracker

    /**
     * Assigned by hand in onCreateCustomView, so any code that touches binding, including the
     * Epoxy interceptor and the error receivers, must run after the view is created.
     */
    lateinit var binding: SgTransferAcceptFragmentBinding
    /**
     * Built in onViewCreated, which wires its receivers and interceptor; it is not created before
     * then.
     */
    lateinit var apiErrorController: ApiErrorController

    // Payment Methods
    internal val paymentMethods = ArrayList<PaymentMethod>()
    /**
     * Together with paymentMethods, a copy of the presenter's latest state, replaced as a whole in
     * syncDelegate and read by syncData to build the list view model.
     */
    internal val loadingTokens = ArrayList<String>()

    // Acknowledgements
    private val acknowledgementsListener = object : TransferAcceptAcknowledgementsEpoxyController.Listener {
        // Link failures are reported through FragmentUtils.showError rather than being thrown.
        override fun launchLink(url: String) {
            requireActivity().launchLink(url) { FragmentUtils.showError(this@TransferAcceptFragment, it) }
        }

        // Records the toggle twice: once in changedAcknowledgements, which acceptTransfer checks
        // first, and once in the transfer's acknowledgement list, which is what the API call
        // sends.
        override fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, changedTo: Boolean) {
            // Save that the user has changed this
            this@TransferAcceptFragment.fragmentState.changedAcknowledgements[acknowledgement.id] = changedTo

            // Propagate to data model
            with(this@TransferAcceptFragment.fragmentState.transfer) {
                // The transfer's data is immutable, so a copy with the updated list replaces it.
                data = data.copy(
                    acknowledgements = this@TransferAcceptFragment.fragmentState.transfer.data.acknowledgements!!.toMutableList().apply {
                        // Removing the old item and inserting the copy at the same index keeps the
                        // order; for [A, B, C] with B switched on, the result is [A, B', C].
                        val index = indexOf(acknowledgement)
                        remove(acknowledgement)
                        add(index, acknowledgement.copy(isAcknowledged = changedTo))
                    }
                )
            }

            // Sync the view
            updateAcknowledgementsViewModel()
        }
    }

    private val acknowledgementsEpoxyController: TransferAcceptAcknowledgementsEpoxyController =
        TransferAcceptAcknowledgementsEpoxyController(acknowledgementsListener).apply {
            addInterceptor { models ->
                binding.acknowledgements.isVisible = models.isNotEmpty()
            }
        }

    /**
     * Updates the View model and forces a diff. Should be called whenever local data is updated to sync the view again
     */
    fun updateAcknowledgementsViewModel() {
        // A null acknowledgement list is shown as empty, so the interceptor hides the list.
        val acknowledgements = fragmentState.transfer.data.acknowledgements ?: emptyList()
        acknowledgementsEpoxyController.setData(
            TransferAcceptAcknowledgementsEpoxyController.ViewModel(
                acknowledgements,
                fragmentState.changedAcknowledgements,
                fragmentState.showUnacknowledgedRequiredAcknowledgementsError,
                fragmentState.acknowledgementsError
            )
        )
    }

    // region View
    private val paymentMethodsUiViewDelegate: TransferAcceptPaymentMethodsUiView = object : TransferAcceptPaymentMethodsUiView {
        // Receives each presenter state; only Content and ContentAndError carry cards and loading
        // tokens, and every other state counts as an empty list.
        override fun setState(state: TransferAcceptPaymentMethodsUiView.State) {
            val paymentMethodToken = fragmentState.paymentMethod?.token

            val paymentMethods = when (state) {
                is TransferAcceptPaymentMethodsUiView.State.Content -> state.paymentMethods
                is TransferAcceptPaymentMethodsUiView.State.ContentAndError -> state.paymentMethods
                else -> emptyList()
            }

            val loadingTokens = when (state) {
                is TransferAcceptPaymentMethodsUiView.State.Content -> state.loadingTokens
                is TransferAcceptPaymentMethodsUiView.State.ContentAndError -> state.loadingTokens
                else -> emptySet()
            }

            // The current selection survives only if a card with the same token is still present
            // in the new list.
            val currentPaymentMethodIsStillValid = paymentMethods.firstOrNull { it.token == paymentMethodToken } != null

            // If our current payment method isn't valid and we are not logged out (that's the only time we have no payment methods)
            if (!currentPaymentMethodIsStillValid && state !is TransferAcceptPaymentMethodsUiView.State.LoggedOut) {
                // Find the users default payment method
                val defaultPaymentMethodFromRepository = paymentMethods.firstOrNull { it.isDefault }
                // Falls back to the default card, then to the first card. Example: selected "t2",
                // list [t1, t3 (default)] selects t3; with no default it selects t1; with an empty
                // list (not LoggedOut) it selects null.
                setPaymentMethodDefault(defaultPaymentMethodFromRepository ?: paymentMethods.firstOrNull())
            }

            // Runs after any reselection, so the list view model sees the new selection.
            syncDelegate(paymentMethods, loadingTokens)
        }

        private fun setPaymentMethodDefault(paymentMethod: PaymentMethod?) {
            this@TransferAcceptFragment.setPaymentMethod(paymentMethod)
        }

        // Clears and refills the fragment's lists in place, so the lists syncData reads always
        // match the latest presenter state.
        private fun syncDelegate(paymentMethods: List<PaymentMethod>, loadingTokens: Set<String>) {
            this@TransferAcceptFragment.paymentMethods.apply {
                clear()
                addAll(paymentMethods)
            }
            this@TransferAcceptFragment.loadingTokens.apply {
                clear()
                addAll(loadingTokens)
            }
            syncData()
        }
    }

    /**
     * Row taps select a card and collapse the list; making a card the default or deleting it goes
     * to the presenter, whose next state comes back through setState.
     */
    private val paymentMethodsEpoxyController: TransferAcceptPaymentMethodsEpoxyController =
        TransferAcceptPaymentMethodsEpoxyController(
            object : TransferAcceptPaymentMethodsEpoxyController.Listener {
                override fun onClick(paymentMethod: PaymentMethod) {
                    setPaymentMethod(paymentMethod)
                    collapsePaymentMethods()
                }

                // Editing is ignored on this screen.
                override fun onClickEdit(paymentMethod: PaymentMethod) {
                    // not applicable
                }

                override fun onClickMakeDefault(paymentMethod: PaymentMethod) {
                    paymentMethodsPresenter.setDefault(paymentMethod)
                }

                override fun onClickDelete(paymentMethod: PaymentMethod) {
                    paymentMethodsPresenter.delete(paymentMethod)
                }
            }
        )

    /**
     * Runs a ChangeBounds transition over layoutInner with an empty change block; it is called
     * after a card row is tapped.
     */
    fun collapsePaymentMethods() {
        binding.layoutInner.animate(ChangeBounds()) {
            // no-op
        }
    }

    /**
     * Used for errors after which the transfer cannot go ahead: the dialog's OK button leaves the
     * screen through the navigator.
     */
    private val fatalReceiver = object : ApiErrorReceiver {
        override fun resetError() {
            // no-op
        }

        override fun showError(error: ApiError) {
            GalroTroAlertDialogBuilder(requireContext()).apply {
                contentText = ApiUtils.getDisplayMessage(error)
                setPositiveButton(R.string.general_ok)
                positiveClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { _, _ ->
                    navigator.back()
                }
                build()?.show()
            }
        }
    }

    /**
     * Stores the message in State and rebuilds the acknowledgement view model, so the error
     * survives recreation and is redrawn from State.
     */
    private val acknowledgementsErrorReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
        override fun resetError() {
            fragmentState.acknowledgementsError = null
            updateAcknowledgementsViewModel()
        }

        override fun showError(error: ApiError) {
            fragmentState.acknowledgementsError = error.getVerboseMessageOrMessageIfEmpty()
            updateAcknowledgementsViewModel()
        }
    }

    /**
     * Payment errors are kept in State.paymentErrors and shown in the payment name field.
     */
    private val paymentErrorReceiver: ApiErrorReceiver = object : ApiErrorReceiver {
        override fun resetError() {
            fragmentState.paymentErrors.clear()
            // Reapplying the current card rewrites the name field that showPaymentError took over,
            // restoring its label and colour or hiding it when no card is chosen.
            setPaymentMethod(fragmentState.paymentMethod)
        }

        override fun showError(error: ApiError) {
            // The short message is shown, while the full ApiError is kept in State.
            fragmentState.paymentErrors += error
            showPaymentError(error.getShortMessageOrMessageIfEmpty())
        }
    }

    /**
     * Checks input in order (a request in progress, a card, then required acknowledgements) and
     * returns at the first failure without calling the API.
     */
    fun acceptTransfer() {
        // The relay must already hold a value, or the !! throws.
        if (binding.progressSendButton.isIndicatingProgressRelay.value!!) { // Guards against submitting again while a request is in progress
            return
        }

        // Payment Info
        if (fragmentState.paymentMethod == null) {
            showPaymentError(getString(R.string.transfers_accept_error_payment_method_required))
            return
        }

        // Acknowledgements
        val allAcceptedOrNotRequired = fragmentState.transfer.data.acknowledgements.orEmpty()
            .filterIsInstance<Acknowledgement.Explicit>()
            .all {
                // A user toggle overrides the server's isAcknowledged; non-required items pass.
                // Example: required "x" with isAcknowledged false but a toggle of true passes.
                // Only Explicit acknowledgements are checked, and an empty list passes.
                if (it.required) {
                    fragmentState.changedAcknowledgements[it.id] ?: it.isAcknowledged
                } else {
                    true
                }
            }

        if (!allAcceptedOrNotRequired) {
            // The flag stays set in State, so the view keeps marking unticked required items until
            // it is cleared.
            fragmentState.showUnacknowledgedRequiredAcknowledgementsError = true
            updateAcknowledgementsViewModel()
            return
        }

        // Show progress on the send button
        binding.progressSendButton.fadeInProgressIndicatorAnimatorController.playForwardFromCurrentPosition()
        // Both animations run before the request starts, so the button shows progress at once.
        binding.progressSendButton.fadeOutTextAnimatorController.playForwardFromCurrentPosition()

        // The token cannot be null here because of the check above; the acknowledgements sent are
        // the list the listener has updated in place.
        val apiCall = coreGalroTroApi.acceptTransfer(
            fragmentState.transfer.data.transferId,
            fragmentState.transfer.data.signature,
            fragmentState.paymentMethod?.token,
            fragmentState.transfer.data.acknowledgements
        )
            .toObservable()
            .subscribeOn(rxSchedulerFactory.api())

        // Only success matters, so the result becomes Unit. It is widened to Any for the binder's
        // transformer, narrowed back, and delivered on the main scheduler.
        apiCall.map<Any> { Unit }
            .compose(rxBinder.bind(this@TransferAcceptFragment, fragmentState.stateAccept))
            .map { Unit }
            .observeOn(rxSchedulerFactory.main())
            .subscribe(acceptObserver)
    }

    /**
     * A getter, so each read builds a new observer; acceptTransfer and onResume each subscribe
     * their own instance.
     */
    private val acceptObserver: Observer<Unit>
        get() = object : CircuitPairedErrorObserver<Unit>(logger) {
            override fun onHandled(error: ApiError) {
                // Hide the progress indicator so the user can try again
                binding.progressSendButton.isIndicatingProgressRelay.accept(false)
            }

            override fun onSuccess(value: Unit) {
                binding.progressSendButton.isIndicatingProgressRelay.accept(false)
                // Notifies listeners of day-of-event data before the activity closes with
                // RESULT_OK.
                dayOfEventUpdateNotifier.automaticRefresh()
                activity?.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

    /**
     * Used after card verification: on success it runs acceptTransfer again, which repeats every
     * local check before calling the API.
     */
    private val verifyCardObserver: Observer<Unit>
        get() = object : CircuitPairedErrorObserver<Unit>(logger) {
            override fun onHandled(error: ApiError) {
                binding.progressSendButton.isIndicatingProgressRelay.accept(false)
            }

            override fun onSuccess(value: Unit) {
                acceptTransfer()
            }
        }

    // Re-caches the card with the entered verification code before the transfer is submitted again
    private fun recacheAndSubmitPurchase(pair: Pair<String, PaymentMethod>): Observable<Unit> {
        val (verificationCode, paymentMethod) = pair
        // requireNotNull makes a null recache result throw inside fromCallable, so it reaches the
        // observer as an error instead of as a success.
        return Observable.fromCallable { requireNotNull(cardVault.recache(paymentMethod.token, verificationCode)) }.map { Unit }
    }
    // endregion

    override fun onNavigationClick() {
        // Closing the screen goes through the same navigator.back() as the fatal error dialog.
        navigator.back()
    }

    // region Fragment Instance State
    override fun createInitialState(): State = State(
        transfer = Bundles.requireParcelable(requireArguments(), EXTRA_TRANSFER),
        paymentMethod = null,
        changedAcknowledgements = LinkedHashMap(),
        stateAccept = RxBinder2.StateCallbackIdHolder(),
        paymentErrors = ArrayList(),
        acknowledgementsError = null,
        showUnacknowledgedRequiredAcknowledgementsError = false
    )
    // endregion

    // region Fragment state restoration
    override fun onResume() {
        super.onResume()
        // Subscribes a fresh acceptObserver to whatever RxBinder2 holds for stateAccept, the same
        // holder acceptTransfer binds with, so both paths share one tracking id.
        rxBinder.rebind<Unit>(this, fragmentState.stateAccept)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(acceptObserver)
    }
    // endregion

    // region Fragment lifecycle
    override fun getContext(): Context? {
        // Each call wraps the host context in the SDK theme, so requireContext() and the inflater
        // cloned from it both use that theme.
        return super.getContext()?.let {
            ContextThemeWrapper(it, SdkTheme.requireTheme())
        }
    }

    /**
     * The two request codes are handled separately; other codes pass straight through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            CHECKOUT_REQUEST_CODE_ADD_PAYMENT_METHOD -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The extra is read as nullable; a missing card is not added to the presenter,
                    // but it still clears the selection below.
                    val paymentMethod = intent!!.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD")
                    if (paymentMethod != null) {
                        paymentMethodsPresenter.add(paymentMethod)
                    }
                    // Selecting the returned card updates the label and the list at once, without
                    // waiting for the presenter to send the new card back.
                    this.setPaymentMethod(paymentMethod)
                }
            }
            CHECKOUT_REQUEST_CODE_VERIFY_CARD -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The verification code extra is required, and a card must already be
                    // selected, or the !! throws.
                    val verificationCode = Intents.requireStringExtra(intent!!, "com.galrotro.android.extraKeys.VERIFICATION_CODE")
                    val pair = Pair(verificationCode, fragmentState.paymentMethod!!)

                    // The recache call runs on the API scheduler and the result comes back on the
                    // main scheduler, where verifyCardObserver may submit the transfer again.
                    Observable.just(pair)
                        .observeOn(rxSchedulerFactory.api())
                        .flatMap { recacheAndSubmitPurchase(it) }
                        .observeOn(rxSchedulerFactory.main())
                        .subscribe(verifyCardObserver)
                }
            }
        }
        // super is called after both branches, so the parent still sees every result.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * The presenter pushes states into the delegate only while bound, from onStart until onStop.
     */
    override fun onStart() {
        super.onStart()
        paymentMethodsPresenter.bind(paymentMethodsUiViewDelegate)
    }

    override fun onStop() {
        // Unbinding comes before super.onStop, so no state reaches the delegate once the fragment
        // is stopping.
        paymentMethodsPresenter.unbind()
        super.onStop()
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with a clone tied to the themed context applies the SDK theme to the whole
        // layout.
        val sgInflater = inflater.cloneInContext(requireContext())
        val view = sgInflater.inflate(R.layout.sg_transfer_accept_fragment, container, false)

        // Every required view is looked up by ID; a missing one throws a NullPointerException
        // naming its resource.
        val acknowledgements = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.acknowledgements) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.acknowledgements)}")

        val button_add_payment_method = ViewBindings.findChildViewById<View>(view, R.id.button_add_payment_method)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_add_payment_method)}")

        val button_support = ViewBindings.findChildViewById<GalroTroButton>(view, R.id.button_support) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_support)}")

        val group_payment_method = ViewBindings.findChildViewById<Group>(view, R.id.group_payment_method) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.group_payment_method)}")

        val layout_app_bar = ViewBindings.findChildViewById<BrandAppBarLayout>(view, R.id.layout_app_bar) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_app_bar)}")

        val layout_inner = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_inner) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_inner)}")

        val layout_payment_header = ViewBindings.findChildViewById<CopiedCheckoutSectionLayout>(view, R.id.layout_payment_header) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout_payment_header)}")

        // The layout root must be a CoordinatorLayout, or this cast throws.
        val rootView = view as CoordinatorLayout

        val progressSendButton = ViewBindings.findChildViewById<ProgressButton>(view, R.id.progress_send_button) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progress_send_button)}")

        // This view and a few others are only checked to exist; their results are not passed to
        // the binding.
        ViewBindings.findChildViewById<CardView>(view, R.id.view_progress) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_progress)}")

        val recycler_payment_methods = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_payment_methods) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recycler_payment_methods)}")

        ViewBindings.findChildViewById<ScrollView>(view, R.id.scroll_view) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.scroll_view)}")

        val textPaymentMethod = ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.text_payment_method) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_payment_method)}")

        val textPaymentName = ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.text_payment_name) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_payment_name)}")

        val textPricePerTicket = ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.text_price_per_ticket) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_price_per_ticket)}")

        ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.text_price_per_ticket_label) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_price_per_ticket_label)}")

        val textPriceTotal = ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.text_price_total) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_price_total)}")

        ViewBindings.findChildViewById<GalroTroTextView>(view, R.id.text_price_total_label) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.text_price_total_label)}")

        val view_bottom_divider = ViewBindings.findChildViewById<View>(view, R.id.view_bottom_divider) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_bottom_divider)}")

        val view_fence = ViewBindings.findChildViewById<View>(view, R.id.view_fence) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_fence)}")

        val viewOverlay = ViewBindings.findChildViewById<View>(view, R.id.view_overlay) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_overlay)}")

        val view_payment_divider = ViewBindings.findChildViewById<View>(view, R.id.view_payment_divider) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_payment_divider)}")

        val view_ticket_count_bottom_margin = ViewBindings.findChildViewById<View>(view, R.id.view_ticket_count_bottom_margin) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_ticket_count_bottom_margin)}")

        val view_ticket_count_top_margin = ViewBindings.findChildViewById<View>(view, R.id.view_ticket_count_top_margin) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_ticket_count_top_margin)}")

        val view_ticket_delivery_sending_to_space = ViewBindings.findChildViewById<View>(view, R.id.view_ticket_delivery_sending_to_space) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_ticket_delivery_sending_to_space)}")

        val viewTicketGroupHeader = ViewBindings.findChildViewById<TransferAcceptPlainHeaderView>(view, R.id.view_ticket_group_header) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_ticket_group_header)}")

        ViewBindings.findChildViewById<LinearLayout>(view, R.id.view_ticket_subheading) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.view_ticket_subheading)}")

        // The arguments must follow the binding constructor's parameter order, since several of
        // them share the View type.
        binding = SgTransferAcceptFragmentBinding(
            rootView,
            acknowledgements,
            button_add_payment_method,
            button_support,
            group_payment_method,
            layout_app_bar,
            layout_inner,
            layout_payment_header,
            progressSendButton,
            recycler_payment_methods,
            textPaymentMethod,
            textPaymentName,
            textPricePerTicket,
            textPriceTotal,
            view_bottom_divider,
            view_fence,
            viewOverlay,
            view_payment_divider,
            view_ticket_count_bottom_margin,
            view_ticket_count_top_margin,
            view_ticket_delivery_sending_to_space,
            viewTicketGroupHeader
        )

        // The root is both the binding's root and the fragment's view.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // region Payment Methods
        binding.recyclerPaymentMethods.layoutManager = LinearLayoutManager(requireContext())
        // The list receives data through syncData, which the presenter delegate and card selection
        // trigger.
        binding.recyclerPaymentMethods.adapter = paymentMethodsEpoxyController.adapter
        // endregion

        // region Acknowledgements
        binding.acknowledgements.layoutManager = LinearLayoutManager(requireContext())
        binding.acknowledgements.adapter = acknowledgementsEpoxyController.adapter
        // Draws the acknowledgements from State at once, so restored toggles and errors show after
        // recreation.
        updateAcknowledgementsViewModel()
        // endregion

        // region App Bar
        setUpNavigationToolbar(
            binding.layoutAppBar.toolbar,
            getString(R.string.transfer_accept_intro_title),
            null,
            null,
            null
        )
        // Set after the toolbar setup call, so this close icon is the one that remains.
        binding.layoutAppBar.toolbar.setNavigationIcon(R.drawable.ic_sg_close_dark)
        // endregion

        // region Sending to
        val formatUsd = CurrencyFormatting.newDecimalUSDCurrencyFormatter()
        // A missing payment or price leaves the text null; otherwise the value is formatted as
        // USD.
        val pricePerTicket = fragmentState.transfer.data.payment?.pricePerTicket?.value?.let(formatUsd)
        val totalPrice = fragmentState.transfer.data.payment?.total?.value?.let(formatUsd)

        binding.apply {
            textPricePerTicket.text = pricePerTicket

            textPriceTotal.text = totalPrice
        }

        val sender = fragmentState.transfer.data.sender
        // An empty or null sender uses the string without a sender name. Example: sender "" gives
        // transfer_accept_button with only the total.
        val sendButtonText = when {
            sender.isNullOrEmpty() -> {
                getString(R.string.transfer_accept_button, totalPrice)
            }
            else -> {
                getString(R.string.transfer_accept_button_from, sender, totalPrice)
            }
        }

        binding.progressSendButton.setText(sendButtonText)

        // While progress shows, the overlay becomes focusable and clickable so it takes the
        // touches meant for the views beneath it.
        fun onProgressChanged(indicatingProgress: Boolean) {
            binding.viewOverlay.isFocusable = indicatingProgress
            binding.viewOverlay.isClickable = indicatingProgress
        }

        // Block touches through the overlay while the send button shows progress
        binding.progressSendButton
            .isIndicatingProgressRelay
            .distinctUntilChanged()
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(::onProgressChanged)

        binding.viewTicketGroupHeader.setData(fragmentState.transfer)
        // endregion

        // region Error controller
        val generalReceiver = object : ApiErrorReceiver {
            // Nothing to clear, since this receiver only shows a dialog.
            override fun resetError() {
                // no-op
            }

            override fun showError(error: ApiError) {
                // Progress stops before the dialog opens, so the user can send again after
                // dismissing it.
                binding.progressSendButton.isIndicatingProgressRelay.accept(false)
                GalroTroAlertDialogBuilder(requireContext()).apply {
                    contentText = ApiUtils.getDisplayMessage(error)
                    setPositiveButton(R.string.general_ok)
                    build()?.show()
                }
            }
        }

        // TAG and the fragment's logger go to the controller; the receivers below are registered
        // by error category, parameter or code.
        apiErrorController = ApiErrorController(TAG, logger).apply {
            generalApiErrorReceiver = generalReceiver

            // Payment
            setParameterizedReceiver(ApiErrorCategory.PAYMENT, null, paymentErrorReceiver)

            // An error tied to the payment method token parameter goes to the payment receiver
            // whatever its category.
            setParameterizedReceiver(null, ApiErrorParameter.PAYMENT_METHOD_TOKEN, paymentErrorReceiver)

            // These two error codes also go to the payment receiver, so they are shown in the
            // payment field.
            setCodeReceiver(
                paymentErrorReceiver,
                ErrorCode.TRANSFERS_PAYMENT_METHOD_DOESNT_EXIST_ERROR,
                ErrorCode.TRANSFERS_PAYMENT_METHOD_REQUIRED_ERROR
            )

            // Misc. non-recoverable errors
            setCodeReceiver(
                fatalReceiver,
                ErrorCode.TRANSFER_ACCEPT_TICKET_IDS_REQUIRED,
                ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_IDS,
                ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_ID,
                ErrorCode.TRANSFER_ACCEPT_TICKETS_STALE,
                ErrorCode.TRANSFER_ACCEPT_TICKETS_NOT_AVAILABLE,
                ErrorCode.TRANSFER_ACCEPT_TRANSFER_NO_LONGER_OPEN,
                ErrorCode.TRANSFER_ACCEPT_TRANSFER_RECIPIENT_MISMATCH,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_ACCEPTED_ERROR,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_DECLINED_ERROR,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_CANCELED_ERROR
            )

            // Acknowledgement-category errors are shown under the acknowledgement list through
            // State.acknowledgementsError.
            setParameterizedReceiver(ApiErrorCategory.ACKNOWLEDGEMENTS, null, acknowledgementsErrorReceiver)

            // A payment error on the verification code parameter is shown in the payment field
            // through this interceptor.
            errorInterceptors.errorInterceptors.put(
                ApiErrorCategory.PAYMENT,
                ApiErrorParameter.PAYMENT_VERIFICATION_CODE
            ) { error: ApiError ->
                showPaymentError(error.getShortMessageOrMessageIfEmpty())
            }
        }
        // endregion

        // Configure listeners
        binding.layoutPaymentHeader.setOnClickListener {
            // Tapping the header clears the chosen card, which brings back the tap-to-select text,
            // although syncData still highlights the first card in the list.
            setPaymentMethod(null)
        }

        binding.buttonAddPaymentMethod.apply {
            setOnClickListener {
                // Only rebuilds the payment list view model from the current lists.
                syncData()
            }
        }

        binding.progressSendButton.apply {
            setOnClickListener {
                // All the checks, and the guard against a second tap while in progress, live in
                // acceptTransfer.
                acceptTransfer()
            }
        }
    }

    /**
     * Writes the selection to State, rewrites the label and name, then rebuilds the list; a null
     * card shows the prompt and hides the name.
     */
    fun setPaymentMethod(paymentMethod: PaymentMethod?) {
        fragmentState.paymentMethod = paymentMethod
        if (paymentMethod == null) {
            binding.textPaymentMethod.setText(R.string.transfers_accept_tap_to_select_payment)
            binding.textPaymentName.visibility = View.GONE
        } else {
            // The label uses the card type's string resource and the last four digits.
            val paymentType = getString(SdkCardUtils.getCardTypeStringResource(paymentMethod.cardType))
            val label = getString(R.string.transfers_accept_payment, paymentType, paymentMethod.lastFourDigits)
            binding.textPaymentMethod.text = label

            binding.textPaymentName.text = getString(R.string.transfers_accept_payment_name, paymentMethod.firstName, paymentMethod.lastName)
            binding.textPaymentName.visibility = View.VISIBLE
            // Restores the normal colour that showPaymentError may have set to the error colour.
            with(Typestyles) { binding.textPaymentName.setTextColorAttr(R.attr.colorOnSurfaceLowEmphasis) }
        }

        syncData()
    }

    /**
     * Reuses the name field for the message, so the next setPaymentMethod call overwrites it.
     */
    fun showPaymentError(error: String?) {
        with(Typestyles) { binding.textPaymentName.setTextColorAttr(R.attr.colorError) }
        binding.textPaymentName.text = error
        binding.textPaymentName.visibility = View.VISIBLE
    }

    fun syncData() {
        // With no card chosen, the first card's token is highlighted. Example: no selection and
        // list [t1, t2] gives selectedToken t1; an empty list gives null.
        val newSelectedPaymentToken = fragmentState.paymentMethod?.token
            ?: paymentMethods.firstOrNull()?.token

        val viewModel = TransferAcceptPaymentMethodsEpoxyController.ViewModel(
            selectedToken = newSelectedPaymentToken,
            paymentMethods = paymentMethods,
            loadingTokens = loadingTokens
        )
        paymentMethodsEpoxyController.setData(viewModel)
    }
    // endregion

    // region args
    companion object {
        /**
         * Argument key for the transfer that createInitialState requires; a missing value fails
         * there.
         */
        private const val EXTRA_TRANSFER = "EXTRA_TRANSFER"
        /**
         * Passed to ApiErrorController as its tag.
         */
        private const val TAG = "TransferAcceptFragment"

        // Request codes
        private const val CHECKOUT_REQUEST_CODE_VERIFY_CARD = 1464
        /**
         * Each request code needs its own value so onActivityResult can tell the two results
         * apart.
         */
        private const val CHECKOUT_REQUEST_CODE_ADD_PAYMENT_METHOD = 1465
    }
    // endregion
}
