/*
 * Runs the add/edit payment method form on top of a presenter. The creation arguments travel as a
 * parcelled Args in the fragment's arguments; once the view exists it binds to the presenter, and
 * it unbinds when the view is destroyed. The presenter calls back through the UI view methods to
 * show loading, errors, the billing fields or a network-error layout. Billing info is loaded once
 * for a new billing address view, and a retry reloads it for the country chosen at that moment.
 * Errors sent before the view exists are held and replayed when it is created, and cancel goes to
 * whichever listener is set.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import arrow.core.Option
import com.galrotro.android.R
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.dagger.subcomponents.PaymentMethodActivityComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddActivityInstanceComponent
import com.galrotro.android.dagger.subcomponents.PaymentMethodsAddEditFragmentComponent
import com.galrotro.android.databinding.FragmentPaymentMethodsAddEditBinding
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.java.tracker.TsmEnumUserPaymentEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoDataField
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoEditType
import com.galrotro.java.tracker.TsmEnumUserPaymentInfoUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin
import com.galrotro.java.tracker.TsmUserPaymentInfoEdit
import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * Told by the add/edit screen when the user is done with it (saved or cancelled) while it is shown
 * over the payment method list.
 */
interface PaymentMethodsAddEditFragmentListener {
    fun complete()
}

/**
 * The add/edit payment method form: the card fields and the billing address, whose fields come
 * from the billing info the presenter loads for the country.
 */
class PaymentMethodsAddEditFragment :
    TopFragment<PaymentMethodsAddEditFragment.Args, PaymentMethodsAddEditFragmentComponent>(),
    PaymentMethodsAddEditUIView {

    /**
     * Told when the payment method was added or edited, by screens that host the form on its own.
     */
    interface Listener {
        fun onEditFinished(paymentMethod: PaymentMethod)
    }

    /**
     * Stored whole under ARGS by the companion invoke and read back on every access to args; every
     * field may be null.
     */
    @Parcelize
    data class Args(
        val addEditMode: AddEditMode?,
        val paymentMethod: PaymentMethod?,
        val shouldAutoSave: Boolean,
        val eventId: String?,
        val tsmEnumUserPaymentUiOrigin: TsmEnumUserPaymentUiOrigin?,
        val tsmEnumUserPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin?,
        val tsmEnumUserPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin?,
    ) : Parcelable

    /**
     * Both onAfterCreateView and onDestroyView cast this to PaymentMethodsAddEditPresenterImpl, so
     * the bound implementation has to be that class or the cast throws.
     */
    @Inject
    lateinit var presenter: PaymentMethodsAddEditPresenter

    /**
     * Set in onCreateCustomView; reading it before then throws, which is why checkoutErrorReceiver
     * checks view first.
     */
    lateinit var binding: FragmentPaymentMethodsAddEditBinding

    var checkoutListener: Listener? = null
    /**
     * When set, cancel calls complete() on it instead of navigating back.
     */
    var paymentListListener: PaymentMethodsAddEditFragmentListener? = null

    /**
     * Set by the payment selection screen that opened this form to edit one of its options.
     */
    var paymentSelectionEditingListener: com.galrotro.android.payment.application.ui.PaymentSelectionEditingListener? = null

    /**
     * Errors handed in before the view exists wait here and are shown once it is created.
     */
    var pendingErrorReceiver: PendingErrorReceiver? = null

    /**
     * The receiver of errors about the entered payment method; null until the view exists.
     */
    val checkoutErrorReceiver: ApiErrorReceiver?
        get() = if (view != null) binding.billingAddress else null

    /**
     * Throws if the fragment has no arguments or no Args under ARGS, as happens when it is not
     * built through invoke.
     */
    private val args: Args
        get() = requireArguments().getParcelable(ARGS)!!

    /**
     * A null mode still opens the form as Add for the presenter, but getFieldEditAction then
     * returns null.
     */
    val addEditMode: AddEditMode?
        get() = args.addEditMode

    fun getEventId(): String? = args.eventId

    /**
     * Lets the billing address view reach this fragment and move focus to the card field.
     */
    private val billingAddressListener = object : BillingAddressView.Companion.Listener {
        override val fragment: PaymentMethodsAddEditFragment
            get() = this@PaymentMethodsAddEditFragment

        override fun focusCreditCard() {
            binding.creditCard.requestFocus()
        }
    }

    /**
     * Chooses the subcomponent factory by the parent's type; any other parent yields null.
     */
    override fun generateFragmentComponent(parentComponent: Any?): PaymentMethodsAddEditFragmentComponent? =
        when (parentComponent) {
            is PaymentMethodActivityComponent -> parentComponent.newPaymentMethodsAddEditFragmentComponent()
            is PaymentMethodsAddActivityInstanceComponent -> parentComponent.paymentMethodAddEditFragmentComponent()
            else -> null
        }

    override fun injectSelf(component: PaymentMethodsAddEditFragmentComponent) {
        component.inject(this)
    }

    override fun createInitialState(): Args = args

    /**
     * Inflated without attaching; the binding is kept for every later view access.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentMethodsAddEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The mode goes to the presenter before bind, so the presenter has it by the time the first
     * load starts.
     */
    override fun onAfterCreateView(state: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        val presenter = presenter as PaymentMethodsAddEditPresenterImpl
        presenter.addEditMode = addEditMode ?: AddEditMode.Add

        binding.billingAddress.listener = billingAddressListener
        binding.cancel.setOnClickListener { onCancelClicked() }
        binding.setAsDefault.visibility = if (addEditMode == AddEditMode.EntryOnly) View.GONE else View.VISIBLE
        // The retry sends the country currently chosen in the billing address view, where the
        // first load below sends null.
        binding.msv.warmUp(R.layout.sg_msv_error_network) {
            findViewById<View>(R.id.tap_to_retry)?.setOnClickListener {
                presenter.reloadBillingInfo(args.paymentMethod, binding.billingAddress.currentCountryIso, getEventId())
            }
        }

        // Errors that arrived before the view existed are shown now, in the order they came.
        pendingErrorReceiver?.errors?.forEach { binding.billingAddress.showError(it) }
        // Cleared so errors arriving from now on go through checkoutErrorReceiver straight to the
        // view, and the held ones are not shown twice.
        pendingErrorReceiver = null

        // Bound before the reload, so the load's callbacks have a view to reach.
        presenter.bind(this)
        // A restored billing address view rebuilds its own fields; only a new one loads them.
        if (binding.billingAddress.billingResponse == null) {
            // billingInfoLoaded sets billingResponse, so this null check is what keeps a loaded
            // view from fetching again.
            presenter.reloadBillingInfo(args.paymentMethod, null, getEventId())
        }
    }

    /**
     * Unbinds before the view goes, so the presenter stops calling into a binding whose views are
     * gone.
     */
    override fun onDestroyView() {
        (presenter as PaymentMethodsAddEditPresenterImpl).unbind()
        super.onDestroyView()
    }

    /**
     * The analytics action for an edit of [dataField], or null when the form has no mode.
     */
    fun getFieldEditAction(dataField: TsmEnumUserPaymentInfoDataField): Single<TsmUserPaymentInfoEdit>? {
        // Example: Edit mode yields UPDATE, EntryOnly yields ENTRY.
        val editType = when (addEditMode) {
            AddEditMode.Add -> TsmEnumUserPaymentInfoEditType.ADD
            AddEditMode.Edit -> TsmEnumUserPaymentInfoEditType.UPDATE
            AddEditMode.EntryOnly -> TsmEnumUserPaymentInfoEditType.ENTRY
            null -> return null
        }
        // Built when subscribed, so the token and origin are read from args at that moment, not
        // when this method runs.
        return Single.fromCallable {
            TsmUserPaymentInfoEdit(dataField, editType).apply {
                payment_method_token = args.paymentMethod?.token
                ui_origin = args.tsmEnumUserPaymentInfoUiOrigin
            }
        }
    }

    /**
     * The payment selection listener comes first and ends the call; otherwise the list listener is
     * tried.
     */
    fun onCancelClicked() {
        paymentSelectionEditingListener?.let {
            it.onPaymentMethodEditingCancelled()
            return
        }
        // complete() returns Unit, so the back navigation runs only when paymentListListener is
        // null; it needs the host to be a BaseFragmentActivity.
        paymentListListener?.complete() ?: (requireActivity() as BaseFragmentActivity<*, *>).navigateBack()
    }

    fun showCreditCardError(@StringRes messageRes: Int) {
        binding.creditCardWrap.error = getString(messageRes)
    }

    // region PaymentMethodsAddEditUIView
    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loading.visibility = View.GONE
    }

    override fun errorMode(isError: Boolean) {
        binding.sectionErrorView.visibility = if (isError) View.VISIBLE else View.GONE
    }

    override fun modifyMode() {
        // Returns the state view to its content and enables save.
        binding.msv.resetToContent()
        binding.savePayment.isEnabled = true
    }

    /**
     * The response is stored before createUi, which builds its fields from it.
     */
    override fun billingInfoLoaded(billingInfo: BillingInfoResponse, email: Option<String>) {
        binding.billingAddress.billingResponse = billingInfo
        binding.billingAddress.createUi()
    }

    /**
     * Shows the network-error layout warmed up in onAfterCreateView, whose retry reloads billing
     * info.
     */
    override fun networkErrorMode(method: PaymentMethod?) {
        hideLoading()
        binding.msv.transitionTo(R.layout.sg_msv_error_network)
    }
    // endregion

    companion object {
        private const val ARGS = "PaymentMethodsAddEditFragment.args"

        /**
         * Same as the full invoke with no payment UI origin.
         */
        operator fun invoke(
            addEditMode: AddEditMode,
            paymentMethod: PaymentMethod?,
            shouldAutoSave: Boolean,
            eventId: String?,
            tsmEnumUserPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin?,
            tsmEnumUserPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin?,
        ): PaymentMethodsAddEditFragment = invoke(
            addEditMode, paymentMethod, shouldAutoSave, eventId, null,
            tsmEnumUserPaymentInfoUiOrigin, tsmEnumUserPaymentEditUiOrigin,
        )

        operator fun invoke(
            addEditMode: AddEditMode,
            paymentMethod: PaymentMethod?,
            shouldAutoSave: Boolean,
            eventId: String?,
            tsmEnumUserPaymentUiOrigin: TsmEnumUserPaymentUiOrigin?,
            tsmEnumUserPaymentInfoUiOrigin: TsmEnumUserPaymentInfoUiOrigin?,
            tsmEnumUserPaymentEditUiOrigin: TsmEnumUserPaymentEditUiOrigin?,
        ): PaymentMethodsAddEditFragment = PaymentMethodsAddEditFragment().apply {
            // A fresh Bundle holding only the Args, which args reads back.
            arguments = Bundle().apply {
                putParcelable(
                    ARGS,
                    Args(
                        addEditMode, paymentMethod, shouldAutoSave, eventId, tsmEnumUserPaymentUiOrigin,
                        tsmEnumUserPaymentInfoUiOrigin, tsmEnumUserPaymentEditUiOrigin,
                    ),
                )
            }
        }

        /**
         * Keeps the errors handed to the form before its view exists.
         */
        class PendingErrorReceiver : ApiErrorReceiver {
            /**
             * Null until the first showError creates it.
             */
            var errors: ArrayList<ApiError>? = null

            override fun showError(apiError: ApiError) {
                (errors ?: ArrayList<ApiError>().also { errors = it }).add(apiError)
            }

            /**
             * Empties the list but keeps it, and does nothing when no error was ever held.
             */
            override fun resetError() {
                errors?.clear()
            }
        }
    }
}
