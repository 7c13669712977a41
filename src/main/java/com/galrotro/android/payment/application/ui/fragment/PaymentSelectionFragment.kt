/*
 * Shows the user's payment options in an Epoxy list and sends each click on an option, add,
 * confirm, delete, edit or retry view to the view model as a call. Each new view-model state flows
 * into the controller through a subscription made in onViewCreated. The controller is built in
 * onCreateView, so it exists before those subscriptions use it. Changes to the option being edited
 * add or remove an editing fragment in the parent fragment manager under a fixed tag. A failed
 * confirmation task shows a snackbar whose action retries the confirmation.
 */
package com.galrotro.android.payment.application.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.galrotro.android.R
import com.galrotro.android.epoxy.view.GalroTroApiFailureFullSpanView
import com.galrotro.android.mvrx.SgMvRxFragment
import com.galrotro.android.payment.application.selection.PaymentSelectionEpoxyController
import com.galrotro.android.payment.application.selection.PaymentSelectionViewModel
import com.galrotro.android.payment.application.selection.PaymentSelectionViewModel.State
import com.galrotro.android.payment.application.selection.PaymentSelectionViewModel.State.PaymentOption
import com.galrotro.android.payment.application.selection.epoxy.AddPaymentMethodView
import com.galrotro.android.payment.application.selection.epoxy.ConfirmPaymentMethodView
import com.galrotro.android.payment.application.selection.epoxy.PaymentOptionView
import com.galrotro.android.payment.application.ui.PaymentSelectionEditingDelegate
import com.galrotro.android.payment.application.ui.PaymentSelectionEditingListener
import com.galrotro.android.payment.application.ui.PaymentSelectionNavigationHost
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin

/**
 * A [SgMvRxFragment] that hosts a [PaymentSelectionEpoxyController].
 */
class PaymentSelectionFragment @JvmOverloads constructor(
    /**
     * Whether to consider the first display as an initial display
     */
    private val isInitialDisplay: Boolean = false,
    /** The tracking UI origin for the payment experience.  */
    private val paymentUiOrigin: TsmEnumUserPaymentUiOrigin = TsmEnumUserPaymentUiOrigin.CHECKOUT,
    /** The tracking UI origin for the payment information view.  */
    private val paymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin = TsmEnumUserPaymentInfoUiOrigin.CHECKOUT,
    /** The tracking UI origin for the payment edit experience.  */
    private val paymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin = TsmEnumUserPaymentEditUiOrigin.CHECKOUT,
) : SgMvRxFragment<State, Unit, PaymentSelectionViewModel>(null, SgMvRxFragment.Companion.Scope.FRAGMENT),
    PaymentOptionView.Listener,
    AddPaymentMethodView.Listener,
    ConfirmPaymentMethodView.Listener,
    GalroTroApiFailureFullSpanView.Listener,
    PaymentSelectionEditingListener {

    /**
     * Wraps the base context in the theme returned by SdkTheme.requireTheme, so views inflated
     * through requireContext get that theme; each call returns a new wrapper, and a detached
     * fragment still returns null.
     */
    override fun getContext(): Context? =
        super.getContext()?.let { ContextThemeWrapper(it, SdkTheme.requireTheme()) }

    override val viewModel: PaymentSelectionViewModel by fragmentViewModel()

    /**
     * Assigned in onCreateView and read by the state subscription in onViewCreated; any read
     * before onCreateView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var selectionEpoxyController: PaymentSelectionEpoxyController

    /**
     * Only a RESULT_OK answer to ADD_PAYMENT_METHOD_REQ triggers a refresh; a cancelled add or any
     * other request code is ignored.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If we got back from adding a payment method, request a refresh
        if (requestCode == ADD_PAYMENT_METHOD_REQ && resultCode == Activity.RESULT_OK) {
            viewModel.refreshPaymentOptions()
        }
    }

    /**
     * Throws IllegalArgumentException both when the activity is not a
     * PaymentSelectionNavigationHost and when the host returns a null intent, because the elvis
     * covers the whole chain.
     */
    override fun onAddPaymentMethodClicked() {
        (activity as? PaymentSelectionNavigationHost)
            ?.getAddPaymentMethodIntent()
            ?.also {
                @Suppress("DEPRECATION")
                startActivityForResult(it, ADD_PAYMENT_METHOD_REQ)
            } ?: throw IllegalArgumentException("Activity needs to implement ${PaymentSelectionNavigationHost::class.simpleName}")
    }

    override fun onConfirmPaymentMethodClicked() {
        viewModel.onPaymentOptionConfirmed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Options are refreshed at creation only when isInitialDisplay is true; otherwise this
        // method requests no load.
        if (isInitialDisplay) {
            viewModel.refreshPaymentOptions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cloning with requireContext routes inflation through the themed getContext override
        // above.
        val localInflater = inflater.cloneInContext(requireContext())
        val view = localInflater.inflate(R.layout.galrotro_include_payment_selection, container, false)
        // If the layout lacks payment_method_layout_input, the exception message carries the full
        // resource name of the missing id.
        val epoxyRecyclerView: EpoxyRecyclerView =
            ViewBindings.findChildViewById(view, R.id.payment_method_layout_input) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.payment_method_layout_input)}"
            )

        val application = requireActivity().application

        // A missing bundle, a missing key or a non-Int value all fall back to the default; for
        // example, a String stored under the key is dropped by the safe cast.
        val customTitleResourceId: Int =
            (arguments?.get(PAYMENT_SELECTION_CONFIRMATION_TITLE_RESOURCE_KEY) as? Int)
                ?: R.string.galrotro_payment_confirmation_default_title

        val customBackgroundResourceId: Int =
            (arguments?.get(PAYMENT_SELECTION_CONFIRMATION_BACKGROUND_RESOURCE_KEY) as? Int)
                ?: R.color.galrotro_background_primary

        // The fragment passes itself as every click delegate, so each view callback lands in one
        // of the override methods here.
        selectionEpoxyController = PaymentSelectionEpoxyController(
            application,
            selectionClickDelegate = this,
            addPaymentMethodClickDelegate = this,
            confirmPaymentMethodClickDelegate = this,
            loadingFailedClickDelegate = this,
            confirmationButtonTextResource = customTitleResourceId,
            confirmationButtonBackgroundResource = customBackgroundResourceId
        )
        epoxyRecyclerView.setAdapter(selectionEpoxyController.adapter)

        // The layout's root must be a CoordinatorLayout; any other root makes this cast throw
        // ClassCastException.
        return view as CoordinatorLayout
    }

    /**
     * An edited method that PaymentOption.fromPaymentMethod cannot convert makes requireNotNull
     * throw IllegalArgumentException instead of passing null to the view model.
     */
    override fun onPaymentMethodEdited(paymentMethod: PaymentMethod) {
        viewModel.onPaymentOptionEdited(
            requireNotNull(PaymentOption.fromPaymentMethod(paymentMethod)) {
                "PaymentMethod should have enough information to be converted."
            }
        )
    }

    override fun onPaymentMethodEditingCancelled() {
        viewModel.onNavigationCancelled()
    }

    override fun onPaymentMethodsRetryClicked() {
        viewModel.refreshPaymentOptions()
    }

    override fun onPaymentOptionClicked(optionId: String) {
        viewModel.onPaymentOptionSelected(optionId)
    }

    override fun onPaymentOptionDeleteClicked(optionId: String) {
        viewModel.onPaymentOptionDeleted(optionId)
    }

    /**
     * A method without a token throws IllegalArgumentException, because the token is the only id
     * passed to the view model.
     */
    override fun onPaymentOptionEditClicked(paymentMethod: PaymentMethod) {
        viewModel.onPaymentOptionEditingStart(
            requireNotNull(paymentMethod.token) { "The token is required here to identify the payment option." }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RedeliverOnStart hands the latest state over again on start, so a controller created
        // with a fresh view is rebuilt without waiting for a new state.
        viewModel.subscribe(RedeliverOnStart) {
            selectionEpoxyController.onNewState(it)
        }

        // There are three cases. With an option to edit and an existing tagged fragment, the
        // listener is only re-registered, which happens after this view is recreated. With an
        // option and no fragment, a new one is created through the host. With no option, any shown
        // fragment is removed.
        viewModel.selectSubscribe(State::paymentOptionToEdit, RedeliverOnStart) { paymentOptionToEdit ->
            val editDelegate = parentFragmentManager.findFragmentByTag(PAYMENT_EDITING_FRAGMENT_TAG) as? PaymentSelectionEditingDelegate
            if (paymentOptionToEdit != null) {
                // When the activity is not a host, navHost is null, so nothing is created and
                // onNavigationFailed is not called either.
                val navHost = activity as? PaymentSelectionNavigationHost
                if (editDelegate != null) {
                    editDelegate.registerOnPaymentMethodEditingListener(this)
                } else {
                    // Without a navigation host no editing screen can be created
                    navHost?.createEditPaymentDelegate(
                        paymentMethod = paymentOptionToEdit.paymentMethod,
                        paymentUiOrigin = paymentUiOrigin,
                        userPaymentInfoUiOrigin = paymentInfoUiOrigin,
                        userPaymentEditUiOrigin = paymentEditUiOrigin,
                    ).also { editingDelegate ->
                        if (editingDelegate == null) {
                            // The host could not build an editing screen, and the view model is
                            // told so.
                            viewModel.onNavigationFailed()
                        } else {
                            editingDelegate.paymentSelectionEditingListener = this
                            // The fragment is added with PAYMENT_EDITING_FRAGMENT_TAG so that
                            // later emissions find it with findFragmentByTag, and it is put on the
                            // back stack so that popBackStack can take it off.
                            parentFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    R.anim.galrotro_slide_in_from_bottom,
                                    R.anim.galrotro_slide_out_from_bottom,
                                    R.anim.galrotro_slide_out_from_bottom,
                                    R.anim.galrotro_slide_out_to_bottom,
                                )
                                .add(
                                    R.id.post_payment_fragment_container,
                                    editingDelegate,
                                    PAYMENT_EDITING_FRAGMENT_TAG
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                }
            } else {
                // Nothing to edit any more: remove the editing fragment if it is shown
                editDelegate?.also {
                    // This pops the parent manager's most recent back stack entry, which removes
                    // the fragment only while its entry is the top one.
                    parentFragmentManager.popBackStack()
                }
            }
        }

        // Loading, Success and Uninitialized return at once, so only Fail gets a reaction.
        viewModel.selectSubscribe(State::confirmationTask, RedeliverOnStart) { task ->
            if (task is Loading || task is Success<*> || task is Uninitialized) return@selectSubscribe
            if (task is Fail) {
                val errorMessage = getString(R.string.galrotro_error_generic_title)
                val errorActionText = getString(R.string.galrotro_error_generic_retry)
                // The snackbar action calls onPaymentOptionConfirmed again, which starts a new
                // confirmation task; if that one fails too, this subscription shows the snackbar
                // again.
                ViewUtils.makeErrorSnackbar(this@PaymentSelectionFragment.requireView(), errorMessage, 4000)
                    .setAction(errorActionText) {
                        viewModel.onPaymentOptionConfirmed()
                    }
                    .show()
            }
        }
    }

    internal companion object {
        /**
         * onActivityResult compares against this request code; no other request code is used in
         * this class.
         */
        private const val ADD_PAYMENT_METHOD_REQ: Int = 0
        /**
         * Used both to add the editing fragment and to look it up again.
         */
        private const val PAYMENT_EDITING_FRAGMENT_TAG = "EditingFragmentTag"
        /**
         * These argument keys are read as Int resource ids in onCreateView; a value of any other
         * type is ignored.
         */
        private const val PAYMENT_SELECTION_CONFIRMATION_TITLE_RESOURCE_KEY =
            "confirmation_title_resource_key"
        private const val PAYMENT_SELECTION_CONFIRMATION_BACKGROUND_RESOURCE_KEY =
            "confirmation_background_resource_key"
    }
}
