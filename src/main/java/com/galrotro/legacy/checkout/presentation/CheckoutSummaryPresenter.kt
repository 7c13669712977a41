/*
 * Presenter contract for the checkout summary. It exposes the latest purchase response, a
 * line-item stream and whether a summary is pending. It also has handlers for shipping-address and
 * acknowledgement changes, setting a response after an error, refreshing, teardown and
 * removeSgoCode.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.sales.LineItem

import io.reactivex.Observable

interface CheckoutSummaryPresenter : Presenter<CheckoutSummaryUIView> {

    val summaryResponse: PurchaseApiResponse?
    fun lineItems(): Observable<List<LineItem>>
    fun shippingAddressChanged()
    fun setPurchaseResponseOnError(response: PurchaseApiResponse)
    val isSummaryPending: Boolean
    fun acknowledgementChanged(
        acknowledgement: Acknowledgement.Explicit,
        isChecked: Boolean,
    )

    fun tearDown()
    fun refreshPurchaseSummary()

    fun removeSgoCode()
}
