/*
 * Replaces the fragment's payment method list and loading token set with the given values, shows
 * the payment header's expansion indicator only when methods exist, then asks the fragment to
 * sync.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.api.model.checkout.PaymentMethod

/**
 * Stores the payment methods and their loading tokens on the fragment, then syncs the data
 */
internal class SetStatePaymentMethodsAction(private val fragment: TransferAcceptFragment) : Function2<List<PaymentMethod>, Set<String>, Unit> {
    override fun invoke(paymentMethods: List<PaymentMethod>, loadingTokens: Set<String>) {
        val binding = fragment.binding
        val hasPaymentMethods = paymentMethods.isNotEmpty()
        binding.layoutPaymentHeader.setShowExpansionIndicator(hasPaymentMethods)

        // An empty list also collapses the payment methods.
        if (paymentMethods.isEmpty()) {
            fragment.collapsePaymentMethods()
        }

        fragment.paymentMethods.clear()
        fragment.paymentMethods.addAll(paymentMethods)

        fragment.loadingTokens.clear()
        fragment.loadingTokens.addAll(loadingTokens)

        // Runs last so the sync sees both updated collections.
        fragment.syncData()
    }
}
