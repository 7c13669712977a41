/*
 * Shows the user's payment methods in a list and lets them edit, delete, make default or add one,
 * or, in recoupment mode, pick a card to upgrade to recoupment. A presenter, attached between
 * onStart and onStop, pushes State values into setState, which switches the multi-state view
 * between loading, empty, error and content and feeds the list controller. Taps on list rows come
 * back through the controller's listener and go to the host listener, to the presenter, or to
 * executeUpgrade. The upgrade call is bound through RxBinder with an id holder kept in the
 * parcelable fragment state, so onAfterCreateView can reattach to it after recreation. Both the
 * fresh and the reattached call hand their result to PaymentMethodsUpgradeRecoupmentSubscriber.
 */
package com.galrotro.android.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import com.galrotro.android.R
import com.galrotro.android.auth.AuthLoginController
import com.galrotro.android.dagger.injectors.PaymentMethodsListFragmentInjector
import com.galrotro.android.payment.PaymentMethodsPresenter
import com.galrotro.android.payment.PaymentMethodsSettingsController
import com.galrotro.android.payment.PaymentMethodsUiView
import com.galrotro.android.payment.PaymentMethodsUiView.State
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.rebind
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.toV1
import com.galrotro.android.sevenpack.SevenpackClient
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animate
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.PaymentMethodsResponse
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.java.tracker.TsmUserRecoupmentSelect
import com.galrotro.java.tracker.TsmUserRecoupmentWarningShow
import com.galrotro.msv2.MultiStateViewV2
import rx.Observable
import javax.inject.Inject

/**
 * Acts as the presenter's view, which the presenter drives only through setState; the host
 * activity gets the outcome through the activity result set in setState and in the upgrade
 * subscriber.
 */
class PaymentMethodsListFragment : TopFragment<PaymentMethodsListFragment.PaymentMethodsFragmentState, Any>(), PaymentMethodsUiView {

    /**
     * Callbacks to the host; every call goes through the nullable listener, so with no listener
     * set these taps and the logged-out state do nothing here.
     */
    interface PaymentMethodsListFragmentListener {
        fun onEditPaymentMethodClicked(paymentMethod: PaymentMethod)
        fun onAddPaymentClicked(view: View)
        fun onUserUnauthorized()
        fun onPaymentMethodDeleted(paymentMethod: PaymentMethod)
    }

    @Inject
    lateinit var paymentMethodsPresenter: PaymentMethodsPresenter

    /**
     * Built in onAfterCreateView, so it must not be read before the view exists; its adapter backs
     * the recycler view, and its currentData is read when deciding whether to warn about
     * recoupment.
     */
    lateinit var listController: PaymentMethodsSettingsController

    @Inject
    lateinit var rxSched: RxSchedulerFactory

    @Inject
    lateinit var paymentMethods: RxPaymentMethodsStore

    @Inject
    lateinit var authLoginController: AuthLoginController

    @Inject
    lateinit var rxBinder: RxBinder

    @Inject
    lateinit var sevenpackClient: SevenpackClient

    /**
     * Holds only the id holder that links this fragment to a pending upgrade call, so the call can
     * be found again after the fragment is recreated.
     */
    data class PaymentMethodsFragmentState(
        var pendingUpgradePaymentMethodStateCallbackIdHolder: RxBinder.StateCallbackIdHolder = RxBinder.StateCallbackIdHolder()
    ) : Parcelable {

        /**
         * Writes just the holder; createFromParcel must read it back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(pendingUpgradePaymentMethodStateCallbackIdHolder, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PaymentMethodsFragmentState> {
                // The non-null assertion makes restoring throw if the parcel yields a null holder.
                override fun createFromParcel(dest: Parcel) = PaymentMethodsFragmentState(
                    pendingUpgradePaymentMethodStateCallbackIdHolder = dest.readParcelable<RxBinder.StateCallbackIdHolder>(PaymentMethodsFragmentState::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<PaymentMethodsFragmentState?> = arrayOfNulls(size)
            }
        }
    }

    var listener: PaymentMethodsListFragmentListener? = null

    override fun injectSelf(`object`: Any) {
        (`object` as PaymentMethodsListFragmentInjector).inject(this)
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_payment_methods_list, container, false)
    }

    /**
     * A fresh state starts with a new, empty holder.
     */
    override fun createInitialState() = PaymentMethodsFragmentState()

    /**
     * Wires the list, the empty and error layouts and the recoupment text, starts loading and,
     * when restoring, reattaches to a pending upgrade; it calls requireView throughout, so it must
     * run after the view is created.
     */
    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        val context = requireContext()

        // Set up list controller
        listController = PaymentMethodsSettingsController(
            context,
            object : PaymentMethodsSettingsController.Listener {
                override fun onClickEdit(paymentMethod: PaymentMethod) {
                    listener?.onEditPaymentMethodClicked(paymentMethod)
                }

                override fun onClickMakeDefault(paymentMethod: PaymentMethod) {
                    paymentMethodsPresenter.setDefault(paymentMethod)
                }

                override fun onClickDelete(paymentMethod: PaymentMethod) {
                    paymentMethodsPresenter.delete(paymentMethod)
                    // The host is told right after the presenter call returns, without waiting on
                    // any result from the delete.
                    listener?.onPaymentMethodDeleted(paymentMethod)
                }

                override fun onClick(paymentMethod: PaymentMethod) {
                    // The selection mode read from the arguments decides what a plain row tap
                    // means.
                    when (selectionMode) {
                        // Click edit when in management mode
                        SelectionMode.MANAGEMENT -> onClickEdit(paymentMethod)

                        SelectionMode.RECOUPMENT -> {
                            if (paymentMethod.eligibleForRecoupment) {
                                // If selected card is eligible for recoupment, just purchase recoupment
                                executeUpgrade(paymentMethod)
                            } else {
                                // True when any listed method is already eligible for recoupment;
                                // with no data or an empty list it is false. For example, methods
                                // [A eligible, B not] and a tap on B give true, so the warning is
                                // shown.
                                val hasRecoupedAlready = listController.currentData?.paymentMethods
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.any { it.eligibleForRecoupment } ?: false

                                // The selection is tracked before the branch, so it is sent both
                                // when a warning follows and when the upgrade runs at once.
                                analytics.track(
                                    TsmUserRecoupmentSelect(hasRecoupedAlready).apply {
                                        payment_method_token = paymentMethod.token
                                        // Public sale origin
                                        ui_origin = 1
                                    }
                                )

                                if (hasRecoupedAlready) {
                                    // Show a warning if another payment method is already eligible for recoupment
                                    GalroTroAlertDialogBuilder(this@PaymentMethodsListFragment.context).apply {
                                        setTitle(R.string.recoupment_warning_title)
                                        setContentText(R.string.recoupment_warning_body)
                                        setPositiveButton(R.string.sg_ok_got_it)
                                        setNegativeButton(R.string.cancel)
                                        // Confirming the warning runs the same upgrade as the
                                        // no-warning path; cancelling only dismisses, leaving the
                                        // current eligible method as it is.
                                        positiveClickListener = object : GalroTroAlertDialogBuilder.OnDialogButtonClickListener {
                                            override fun onDialogButtonClicked(dialog: AlertDialog, v: View) {
                                                executeUpgrade(paymentMethod)
                                            }
                                        }
                                        negativeClickListener = object : GalroTroAlertDialogBuilder.OnDialogButtonClickListener {
                                            override fun onDialogButtonClicked(dialog: AlertDialog, v: View) {
                                                dialog.dismiss()
                                            }
                                        }
                                    }.show()

                                    analytics.track(TsmUserRecoupmentWarningShow().apply {
                                        // Public sale origin
                                        ui_origin = 1
                                    })
                                } else {
                                    // Otherwise... purchase recoupment for this card!
                                    executeUpgrade(paymentMethod)
                                }
                            }
                        }
                    }
                }
            }
        )

        // Set up empty state
        requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
            .warmUp(
                R.layout.msv_payment_methods_empty,
                object : MultiStateViewV2.ViewListener<View>() {
                    // The empty layout has its own add button and, in recoupment mode, its own
                    // copy of the explanatory text, revealed by an animated constraint change on
                    // layout_inner.
                    override fun onInflated(inflated: View) {
                        inflated.findViewById<View>(R.id.button_empty_add).setOnClickListener { v -> listener?.onAddPaymentClicked(v) }

                        if (selectionMode == SelectionMode.RECOUPMENT) {
                            inflated.findViewById<GalroTroTextView>(R.id.recoupment_text).apply {
                                setText(Html.fromHtml(getString(R.string.recoupment_explain)))
                                movementMethod = LinkMovementMethod.getInstance()
                            }
                            val constraintLayout = this@PaymentMethodsListFragment.requireView()
                                .findViewById<ConstraintLayout>(R.id.layout_inner)

                            constraintLayout.animate {
                                it.setVisibility(R.id.recoupment_text, ConstraintSet.VISIBLE)
                            }
                        }
                    }
                }
            )

        // Set up error state
        requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
            .warmUp(
                R.layout.msv_payment_methods_error,
                object : MultiStateViewV2.ViewListener<View>() {
                    override fun onInflated(inflated: View) {
                        // Retry reloads through the presenter, whose next State comes back through
                        // setState.
                        inflated.findViewById<View>(R.id.button_retry).setOnClickListener {
                            paymentMethodsPresenter.reload()
                        }
                    }
                }
            )

        // Assume loading
        requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
            .transitionTo(R.layout.msv2_state_loading)

        // Set up text of recoupment
        when (selectionMode) {
            // Management hides the whole recoupment group; recoupment fills the text from an HTML
            // string resource and makes its links tappable.
            SelectionMode.MANAGEMENT -> requireView().findViewById<Group>(R.id.recoupment_group).visibility = View.GONE
            SelectionMode.RECOUPMENT -> {
                requireView().findViewById<GalroTroTextView>(R.id.recoupment_text).apply {
                    setText(Html.fromHtml(getString(R.string.recoupment_explain)))
                    movementMethod = LinkMovementMethod.getInstance()
                }

                requireView().findViewById<Group>(R.id.recoupment_group).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = listController.adapter
        }

        // Starts the first load; the multi-state view shows loading until setState replaces it.
        paymentMethodsPresenter.reload()

        // The button is looked up with a safe call, so a layout without it simply gets no handler.
        requireView().findViewById<GalroTroButton>(R.id.button_add)?.setOnClickListener { v ->
            listener?.onAddPaymentClicked(v)
        }

        // Resume state of payment method upgrade
        if (fragmentCreationState.ordinal == 2) {
            val state = fragmentState as PaymentMethodsFragmentState

            // Rebinding happens only when the creation state's ordinal is 2 and the holder's id is
            // not -1; the rebound observable gets a new subscriber, so its result still reloads
            // the list and sets the activity result.
            if (state.pendingUpgradePaymentMethodStateCallbackIdHolder.id != -1) {
                val observable: Observable<PaymentMethodsResponse> = rxBinder.rebind(
                    this,
                    state.pendingUpgradePaymentMethodStateCallbackIdHolder
                )

                observable.subscribe(
                    PaymentMethodsUpgradeRecoupmentSubscriber(
                        fragment = this@PaymentMethodsListFragment,
                        error = ApiErrorsResponseApiError::class.java,
                        logger = logger
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds this view only between onStart and onStop; unbind runs before
        // super.onStop.
        paymentMethodsPresenter.bind(this)
    }

    override fun onStop() {
        paymentMethodsPresenter.unbind()
        super.onStop()
    }

    /**
     * Checks states in a fixed order and returns after the first match: LoggedOut goes to the
     * listener without touching the view, Loading, Empty and Error each switch the multi-state
     * view, and only Content or ContentAndError fill the list. Any other State changes nothing.
     */
    override fun setState(state: State) {
        if (state is State.LoggedOut) {
            listener?.onUserUnauthorized()
            return
        }

        val loading = state is State.Loading

        if (loading) {
            requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
                .transitionTo(R.layout.msv2_state_loading)

            return
        }

        if (state is State.Empty) {
            requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
                .transitionTo(R.layout.msv_payment_methods_empty)

            return
        }

        if (state is State.Error) {
            requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
                .transitionTo(R.layout.msv_payment_methods_error)

            return
        }

        if (state is State.Content || state is State.ContentAndError) {
            requireView().findViewById<MultiStateViewV2>(R.id.multi_state_view)
                .resetToContent()

            val paymentMethods = when (state) {
                is State.Content -> state.paymentMethods
                is State.ContentAndError -> state.paymentMethods
                else -> emptyList()
            }

            val loadingTokens = when (state) {
                is State.Content -> state.loadingTokens
                is State.ContentAndError -> state.loadingTokens
                else -> emptySet()
            }

            // Show error if there is one
            val errorText: String? = if (state is State.ContentAndError) {
                val error = state.error
                // An API error's short message wins; otherwise the string resource is used if
                // present; with neither the text is null and the error line is hidden.
                if (error.apiError != null) error.apiError!!.shortMessageOrMessageIfEmpty else error.textResource?.let { getString(it) }
            } else {
                null
            }

            // Update the activity result with the payment method eligible for recoupment, if any
            var hasEligibleForRecoupment = false
            // Each eligible method overwrites the result, so the last one wins: for [A eligible,
            // B, C eligible] the result carries C. With none eligible the result code becomes 105
            // with no data.
            paymentMethods.forEach {
                if (it.eligibleForRecoupment) {
                    val intent = Intent()
                    intent.putExtra("com.galrotro.android.extraKeys.PAYMENT_METHOD", it)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    hasEligibleForRecoupment = true
                }
            }

            if (!hasEligibleForRecoupment) {
                activity?.setResult(105) // no payment method eligible for recoupment
            }

            requireView().findViewById<GalroTroTextView>(R.id.text_error).text = errorText

            // The controller receives the whole list and token set on every content state.
            listController.setData(PaymentMethodsSettingsController.ViewModel(paymentMethods, loadingTokens))

            // An empty string counts as no error, just like null.
            val errorContainerVisibility = if (errorText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The layout change is animated only when visibility actually differs, so repeated
            // states with the same error presence start no new transition.
            if (requireView().findViewById<GalroTroTextView>(R.id.text_error)
                    .visibility != errorContainerVisibility
            ) {
                val constraintLayout = this@PaymentMethodsListFragment.requireView()
                    .findViewById<ConstraintLayout>(R.id.layout_inner)

                constraintLayout.animate(ChangeBounds()) {
                    it.setVisibility(R.id.text_error, errorContainerVisibility)
                }
            }

            return
        }
    }

    /**
     * The SELECTION_MODE argument is an ordinal: 0 gives MANAGEMENT and 1 gives RECOUPMENT.
     * Missing arguments make requireArguments throw, and a value outside 0..1 throws on the array
     * lookup.
     */
    val selectionMode: SelectionMode
        get() = SelectionMode.values()[requireArguments().getInt("SELECTION_MODE")]

    enum class SelectionMode {
        MANAGEMENT,
        RECOUPMENT,
    }

    /**
     * Upgrades one method to recoupment; the result is handled by the upgrade subscriber, which
     * reloads the list and can finish the activity.
     */
    fun executeUpgrade(
        paymentMethod: PaymentMethod,
    ) {
        // The store call runs on the API scheduler and its result is delivered on the main
        // scheduler, since the subscriber touches views and the activity.
        val observable: Observable<PaymentMethodsResponse> = Observable.just(paymentMethod)
            .observeOn(rxSched.api())
            .flatMapSingle { paymentMethods.upgradeToRecoupment(it).toV1() }
            .observeOn(rxSched.main())

        // A new id from incrementAndGet is bound together with the holder in fragment state, which
        // is what lets onAfterCreateView rebind to this call after recreation.
        observable
            .compose(
                rxBinder.bind(
                    rxBinder.currentId.incrementAndGet(),
                    this@PaymentMethodsListFragment,
                    (fragmentState as PaymentMethodsFragmentState).pendingUpgradePaymentMethodStateCallbackIdHolder
                )
            )
            .subscribe(
                PaymentMethodsUpgradeRecoupmentSubscriber(
                    fragment = this,
                    error = ApiErrorsResponseApiError::class.java,
                    logger = logger
                )
            )
    }
}
