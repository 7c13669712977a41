/*
 * Collects a bank routing number and account number, checks that both are filled in, shows them in
 * a confirmation dialog, and on confirmation hands them to the parent fragment through Bridge. The
 * two entered values are kept in the Parcelable State, so the confirmation dialog's listeners and
 * summary text can be restored after the fragment is recreated. API errors reach the fields
 * through an ApiErrorController that exists only while the view does. Errors that arrive before
 * the view is created are held in queuedError and shown at the end of onAfterCreateView.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payoutmethods.databinding.SgBankAccountEntryBinding
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.SdkTheme
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.utilities.InputUtils
import com.galrotro.android.ui.utilities.InvalidInputException
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter

import javax.inject.Inject

import kotlinx.parcelize.Parcelize

class PayoutMethodBankEntryFragment : BaseGalroTroFragment<Parcelable, PayoutMethodBankEntryFragment.Injector>(), ApiErrorReceiver {

    /**
     * Set in onAttach from the parent fragment and used for back navigation and for submitting the
     * confirmed bank details.
     */
    private lateinit var bridge: Bridge
    private lateinit var binding: SgBankAccountEntryBinding

    @Inject
    internal lateinit var analytics: PayoutMethodUiAnalytics

    /**
     * This is non-null only from onAfterCreateView until onDestroyView, and showError checks it to
     * decide between showing and queuing.
     */
    private var errorController: ApiErrorController? = null
    /**
     * Only the latest pending error is kept, so a second error that arrives before the view exists
     * replaces the first.
     */
    private var queuedError: ApiError? = null

    /**
     * This is read from the fragment arguments again on every access rather than cached.
     */
    val analyticsContext: PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext
        get() = arguments?.getSerializable("PAYOUT_METHODS_ANALYTICS_CONTEXT") as PayoutMethodUiAnalytics.PayoutMethodsAnalyticsContext

    /**
     * Both pending numbers start as null and are filled only after both fields pass the not-empty
     * check.
     */
    override fun createInitialState(): Parcelable? {
        return State(
            pendingRoutingNumber = null,
            pendingAccountNumber = null
        )
    }

    /**
     * Wraps the host context in the SDK theme, so views inflated and dialogs built with
     * requireContext() use that theme; returns null while detached.
     */
    override fun getContext(): Context? {
        val context = super.getContext()

        return if (context != null) {
            ContextThemeWrapper(context, SdkTheme.requireTheme())
        } else {
            null
        }
    }

    override fun injectSelf(injector: Injector) {
        injector.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A confirmation dialog that the child fragment manager restores has lost its lambda
        // listeners, so passing null makes attachBankDialogListeners find it by tag and wire them
        // again.
        attachBankDialogListeners(null)

        (childFragmentManager.findFragmentByTag(TAG_ROUTING_HELP_DIALOG) as GalroTroDialogBuilder.GalroTroDialog?)?.also {
            it.positiveClickListener = { dialog, _, _ ->
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onAfterCreateView(fragmentCreationState: BaseGalroTroFragment.FragmentCreationState, savedInstanceState: Bundle?) {
        setUpNavigationToolbar(
            binding.appBarLayout.toolbar,
            getString(R.string.sg_payout_methods_default_title),
            null,
            null,
            null,
        )
        binding.appBarLayout.toolbar.setNavigationOnClickListener { bridge.onBackNavigation() }

        binding.bankConnect.setOnClickListener {
            analytics.onPayoutBankSave(analyticsContext)

            KeyboardUtils.hideKeyboard(binding.accountNumber, true)

            try {
                // If either check fails, InvalidInputException jumps to the catch, so State and
                // the dialogs stay unchanged; the routing field is checked first, so an empty
                // routing number stops the flow before the account field is read.
                val routingNumber = ProtectedString(InputUtils.getAndValidateNotEmpty(binding.routingNumberWrap, binding.routingNumber))
                val accountNumber = ProtectedString(InputUtils.getAndValidateNotEmpty(binding.accountNumberWrap, binding.accountNumber))

                (fragmentState as State).also {
                    it.pendingRoutingNumber = routingNumber
                    it.pendingAccountNumber = accountNumber
                }

                val builder = GalroTroDialogBuilder(requireContext(), childFragmentManager, TAG_BANK_CONFIRMATION_DIALOG)
                builder.setPositiveButton(R.string.f21_bank_account_confirmation_positive)
                builder.setNegativeButton(R.string.f21_bank_account_confirmation_negative)
                builder.setTitle(R.string.f21_bank_account_confirmation_title)
                builder.contentLayoutId = R.layout.f21_bank_account_summary
                val dialog = builder.build()
                dialog.show(childFragmentManager, builder.fragmentTag)
                // Listeners are attached after show() through the same helper used for a restored
                // dialog, so both paths behave the same way.
                attachBankDialogListeners(dialog)
            } catch (e: InvalidInputException) {
                // no - op
            }
        }

        binding.bankWhereDoIFind.setOnClickListener {
            val builder = GalroTroDialogBuilder(requireContext(), childFragmentManager, TAG_ROUTING_HELP_DIALOG)
            builder.setPositiveButton(R.string.f21_ok)
            builder.contentLayoutId = R.layout.f21_bank_routing_help
            builder.hideTitle = true
            val dialog = builder.build()
            dialog.show(childFragmentManager, builder.fragmentTag)
            dialog.positiveClickListener = { helpDialog, _, _ ->
                helpDialog.dismissAllowingStateLoss()
            }
        }

        // BANK errors tagged with the routing or account parameter go to that field's wrapper and
        // input, and other errors go to generalApiErrorReceiver.
        errorController = ApiErrorController("PayoutMethods", logger).apply {
            setParameterizedReceiver(ApiErrorCategory.BANK, ApiErrorParameter.BANK_ROUTING_NUMBER, binding.routingNumberWrap, binding.routingNumber)
            setParameterizedReceiver(ApiErrorCategory.BANK, ApiErrorParameter.BANK_ACCOUNT_NUMBER, binding.accountNumberWrap, binding.accountNumber)
            generalApiErrorReceiver = object : ApiErrorReceiver {
                override fun showError(error: ApiError) {
                    FragmentUtils.showError(this@PayoutMethodBankEntryFragment, error.message)
                }

                // General errors are shown as a one-off message, so there is nothing to clear
                // here.
                override fun resetError() {

                }
            }
        }

        binding.routingNumber.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "routingNumber")
        binding.accountNumber.onFocusChangeListener = analytics.getPublicSalesFocusListener(analyticsContext, "accountNumber")

        // The controller now exists, so an error queued before the view was created is shown and
        // then dropped.
        queuedError?.let(::showError)
        queuedError = null
    }

    /**
     * When sgDialog is null, the dialog is looked up by its tag; if neither exists, nothing is
     * wired.
     */
    private fun attachBankDialogListeners(sgDialog: GalroTroDialogBuilder.GalroTroDialog?) {
        (sgDialog ?: (childFragmentManager.findFragmentByTag(TAG_BANK_CONFIRMATION_DIALOG) as GalroTroDialogBuilder.GalroTroDialog?))?.also {
            // The non-null assertions depend on both pending values having been stored before this
            // dialog was shown.
            it.positiveClickListener = { dialog, _, _ ->
                bridge.addBank((fragmentState as State).pendingRoutingNumber!!, (fragmentState as State).pendingAccountNumber!!)
                dialog.dismissAllowingStateLoss()
            }
            it.negativeClickListener = { dialog, _, _ ->
                dialog.dismissAllowingStateLoss()
            }
            // Fills the summary layout; a missing text view is skipped and a null value shows as
            // blank text.
            it.onDialogCreatedListener = { contentView ->
                contentView.findViewById<TextView?>(R.id.sg_routing_number)?.text = (fragmentState as State).pendingRoutingNumber?.value ?: ""
                contentView.findViewById<TextView?>(R.id.sg_account_number)?.text = (fragmentState as State).pendingAccountNumber?.value ?: ""
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching under a parent that does not implement Bridge fails right away instead of
        // failing later on a click.
        if (parentFragment is Bridge) {
            bridge = parentFragment as Bridge
        } else {
            throw IllegalStateException("$parentFragment must implement Bridge")
        }
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with the themed context so the layout picks up the SDK theme.
        val contextInflater = inflater.cloneInContext(requireContext())
        return contextInflater.inflate(R.layout.sg_bank_account_entry, null, false).also {
            binding = SgBankAccountEntryBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the controller makes showError queue errors that arrive after the view is gone,
        // rather than sending them to views that were destroyed.
        errorController = null
    }

    override fun resetError() {
        errorController?.resetError()
        // A reset also drops any queued error, so it will not appear when the view is created
        // later.
        queuedError = null
    }

    override fun showError(error: ApiError) {
        if (errorController != null) {
            errorController?.showError(error)
        } else {
            // The view may not be created yet; the error is shown once it is
            queuedError = error
        }
    }

    /**
     * Parcelable so that the pending numbers survive recreation together with the restored
     * confirmation dialog.
     */
    @Parcelize
    internal data class State(
        var pendingRoutingNumber: ProtectedString?,
        var pendingAccountNumber: ProtectedString?,
    ) : Parcelable

    interface Injector {
        fun inject(fragment: PayoutMethodBankEntryFragment)
    }

    /**
     * Must be implemented by the parent fragment; addBank receives only values that passed the
     * not-empty check and were confirmed by the user.
     */
    interface Bridge {
        fun onBackNavigation()
        fun addBank(routingNumber: ProtectedString, accountNumber: ProtectedString)
    }

    companion object {
        /**
         * These tags let onActivityCreated find restored dialogs in childFragmentManager.
         */
        private const val TAG_BANK_CONFIRMATION_DIALOG = "bankConfirmationTag"
        private const val TAG_ROUTING_HELP_DIALOG = "routingHelpTag"
    }
}
