/*
 * Declares what a checkout summary presenter offers its view: callbacks for user and address
 * changes, a summary refresh, and read access to the current purchase response.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView
import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.PurchaseApiResponse
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import io.reactivex.Observable

interface CheckoutSummaryPresenter : Presenter<CheckoutSummaryUIView> {

    val isSummaryPending: Boolean

    fun acknowledgementChanged(acknowledgement: Acknowledgement.Explicit, value: Boolean)
    fun refreshPurchaseSummary()
    fun removeSgoCode()
    fun shippingAddressChanged()
    /**
     * Returned as an RxJava Observable, so callers subscribe to get each emitted list of line
     * items.
     */
    fun lineItems(): Observable<List<LineItem>>
    fun tearDown()
    fun setPurchaseResponseOnError(response: PurchaseApiResponse)
    val summaryResponse: PurchaseApiResponse
}
