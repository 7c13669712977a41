/*
 * Builds the view holder for a billing address row from a parent ViewGroup. The holder is either
 * the state field or the country field, and each gets a callback built from the same text view and
 * billing address view.
 */
package com.galrotro.android.payment.view

import android.view.ViewGroup

import com.galrotro.android.maps.view.MapComposablesKtLambda12
import com.galrotro.android.state.SgStateStoreLambda2
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

class BillingAddressViewLambda1 : (ViewGroup) -> Any? {
    private val classId: Byte
    private val billingAddressView: BillingAddressView
    private val textView: GalroTroAutoCompleteTextView

    /**
     * The order of constructor parameters picks the holder: text view first sets classId 1
     * (country), and billing view first sets classId 0 (state).
     */
    constructor(textView: GalroTroAutoCompleteTextView, billingAddressView: BillingAddressView) {
        this.classId = 1
        this.textView = textView
        this.billingAddressView = billingAddressView
    }

    constructor(billingAddressView: BillingAddressView, textView: GalroTroAutoCompleteTextView) {
        this.classId = 0
        this.billingAddressView = billingAddressView
        this.textView = textView
    }

    /**
     * Code 0 wraps the pair in SgStateStoreLambda2 for a StateViewHolder. Any other code wraps it,
     * with code 4, in MapComposablesKtLambda12 for a CountryViewHolder.
     */
    override fun invoke(group: ViewGroup): Any? {
        when (this.classId) {
            0.toByte() -> {
                val companion = BillingAddressView.Companion
                return BillingAddressView.Companion.StateViewHolder(
                  group,
                  SgStateStoreLambda2(this.billingAddressView, this.textView)
                )
            }
            else -> {
                val companion = BillingAddressView.Companion
                return BillingAddressView.Companion.CountryViewHolder(
                  group,
                  MapComposablesKtLambda12(this.textView, this.billingAddressView, 4)
                )
            }
        }
    }
}
