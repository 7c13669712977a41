/*
 * Turns each PaymentSelectionViewModel.State into a flat list of Epoxy models. While options or a
 * confirmation are pending it shows one loading row. Once options load, it shows each option with
 * an optional error row, an add-method row and a confirm button. A failed load shows one full-span
 * failure row. Callers push every new state through onNewState, which rebuilds the whole list
 * through transform and setModels. The click listeners and the confirm button's text and colour
 * resources are fixed at construction and attached to the models they belong to.
 */
package com.galrotro.android.payment.application.selection

import android.content.Context
import android.graphics.Rect
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_
import com.galrotro.android.epoxy.view.GalroTroApiFailureFullSpanView
import com.galrotro.android.epoxy.view.GalroTroApiFailureFullSpanViewModel_
import com.galrotro.android.payment.application.selection.PaymentSelectionViewModel.State
import com.galrotro.android.payment.application.selection.epoxy.AddPaymentMethodView
import com.galrotro.android.payment.application.selection.epoxy.AddPaymentMethodViewModel_
import com.galrotro.android.payment.application.selection.epoxy.ConfirmPaymentMethodView
import com.galrotro.android.payment.application.selection.epoxy.ConfirmPaymentMethodViewModel_
import com.galrotro.android.payment.application.selection.epoxy.LoadingViewModel_
import com.galrotro.android.payment.application.selection.epoxy.PaymentOptionView
import com.galrotro.android.payment.application.selection.epoxy.PaymentOptionViewModel_
import com.galrotro.android.ui.recyclerview.epoxy.DividerEpoxyModel_
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage

internal class PaymentSelectionEpoxyController(
    private val context: Context,
    private val selectionClickDelegate: PaymentOptionView.Listener,
    private val addPaymentMethodClickDelegate: AddPaymentMethodView.Listener,
    private val confirmPaymentMethodClickDelegate: ConfirmPaymentMethodView.Listener,
    private val loadingFailedClickDelegate: GalroTroApiFailureFullSpanView.Listener,
    @StringRes private val confirmationButtonTextResource: Int,
    @ColorRes private val confirmationButtonBackgroundResource: Int,
) : SimpleEpoxyController() {

    init {
        // With duplicate filtering off, models that share an id are not dropped, so unique option
        // ids depend on the data.
        setFilterDuplicates(false)
    }

    /**
     * Builds the full model list from the state alone and reads nothing from the previous list, so
     * every call produces a complete replacement.
     */
    private fun transform(
        state: State,
    ): List<EpoxyModel<*>> {
        return when (val paymentOptions = state.paymentOptions) {
            // Both the not-yet-started and in-flight cases show the same single loading row, with
            // the fixed id "loading".
            Uninitialized, is Loading -> listOf(
                LoadingViewModel_()
                    .id("loading")
            )

            is Success -> {
                // A running confirmation hides the loaded options and shows only the loader, even
                // though option data is present.
                if (state.confirmationTask is Loading<*>) {
                    listOf(
                        LoadingViewModel_()
                            .id("loading")
                    )
                } else {
                    // Each option maps to one model, or two when it carries an error, and flatMap
                    // keeps every option directly followed by its error row.
                    val paymentOptionModels = paymentOptions().flatMap { paymentOption ->
                        val optionModels = mutableListOf<EpoxyModel<*>>(
                            PaymentOptionViewModel_()
                                .id(paymentOption.id)
                                .listener(selectionClickDelegate)
                                .paymentOption(paymentOption)
                        )

                        // Only a timeout gets its own text. API-driven errors use the error's
                        // short message when one exists, and every other non-null case falls back
                        // to the generic select message.
                        val errorMessage: String? = when (val errorState = paymentOption.errorState) {
                            is ApiDrivenErrorMessage -> {
                                // A null error, or a null from getShortMessageOrMessageIfEmpty,
                                // both fall through to the generic select message.
                                errorState.error?.let {
                                    it.getShortMessageOrMessageIfEmpty() ?: context.resources.getString(R.string.payment_selection_cc_select_message)
                                } ?: context.resources.getString(R.string.payment_selection_cc_select_message)
                            }

                            Failure.NetworkTimeout -> {
                                context.resources.getString(R.string.cc_option_error_network_timeout)
                            }

                            is Failure.HttpErrorCode -> {
                                context.resources.getString(R.string.payment_selection_cc_select_message)
                            }

                            is Failure.Unknown -> {
                                context.resources.getString(R.string.payment_selection_cc_select_message)
                            }

                            // A null error state means the option is shown without an error row.
                            null -> null
                        }

                        if (errorMessage != null) {
                            // The error row's id comes from the option id, so option "abc" gets
                            // "abc-error".
                            optionModels += EpoxyErrorMessageViewModel_()
                                .id("${paymentOption.id}-error")
                                .errorText(errorMessage)
                        }

                        return@flatMap optionModels
                    }

                    // In the success case the list always begins with a 16dp spacer.
                    val resultModels = mutableListOf<EpoxyModel<*>>(
                        SpaceEpoxyModel_()
                            .id("space-before")
                            .heightDp(16)
                    )
                    resultModels += paymentOptionModels

                    // The divider and the confirm button appear only when at least one option
                    // exists; with no options the list is just the spacer and the add-method row.
                    if (paymentOptionModels.isNotEmpty()) {
                        // The vertical margin is 16dp converted to pixels, while the horizontal
                        // margin comes from the default_margin dimension, truncated to Int.
                        val verticalMargin = 16.dpToPx(context)
                        val horizontalMargin = context.resources.getDimension(R.dimen.default_margin).toInt()
                        resultModels.add(
                            DividerEpoxyModel_()
                                .id("divider-add")
                                .margins(
                                    Rect().apply {
                                        top = verticalMargin
                                        bottom = verticalMargin
                                        left = horizontalMargin
                                        right = horizontalMargin
                                    }
                                )
                        )
                    }

                    // The add-method row is always present after options load, whether or not any
                    // options exist.
                    resultModels.add(
                        AddPaymentMethodViewModel_()
                            .id("add_payment_method")
                            .listener(addPaymentMethodClickDelegate)
                    )

                    if (paymentOptionModels.isNotEmpty()) {
                        // Whether the button is enabled follows state.confirmationEnabled, so the
                        // button can be shown but disabled.
                        resultModels.add(
                            ConfirmPaymentMethodViewModel_()
                                .id("continue_btn")
                                .confirmationEnabled(state.confirmationEnabled)
                                .titleRes(confirmationButtonTextResource)
                                .backgroundRes(confirmationButtonBackgroundResource)
                                .listener(confirmPaymentMethodClickDelegate)
                        )
                    }

                    resultModels
                }
            }

            is Fail -> {
                // Walk the failure chain until an API failure is found
                val apiFailure = (paymentOptions.error as? DomainFailure)?.let { domainFailure ->
                    var cause: DomainFailure? = domainFailure
                    // Each step unwraps one FailureDomain layer. For example, a wrapper around a
                    // wrapper around NetworkTimeout stops after two steps, and the loop also ends
                    // when a layer is not a FailureDomain or its failure is null.
                    while (cause != null && cause !is Failure) {
                        cause = (cause as? FailureDomain<*>)?.failure
                    }
                    // The result is null when the chain ends without a Failure, just as when the
                    // error is not a DomainFailure at all.
                    cause as Failure?
                }

                // The failure row is built even when apiFailure is null, so it must handle a
                // missing failure.
                listOf(
                    GalroTroApiFailureFullSpanViewModel_()
                        .id("loading-failed")
                        .domainFailure(apiFailure)
                        .listener(loadingFailedClickDelegate)
                )
            }
        }
    }

    /**
     * Replaces all models on each state; Epoxy diffs the new list against the old by model id.
     */
    fun onNewState(state: State) {
        setModels(transform(state))
    }
}
