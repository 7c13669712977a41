package com.galrotro.android.dayofevent.transfer.accept

import android.text.TextUtils
import com.galrotro.api.model.checkout.PaymentMethod
import rx.Observable

/**
 * Recaches the selected [PaymentMethod] (pair.second) with pair.first,
 * or completes empty when pair.first is empty
 */
internal class RecacheAndSubmitPurchaseAction(private val fragment: TransferAcceptFragment) : Function1<Pair<String, PaymentMethod>, Observable<*>> {
    override fun invoke(pair: Pair<String, PaymentMethod>) = when {
        // An empty first value skips the recache, and subscribers see completion with no items.
        TextUtils.isEmpty(pair.first) -> Observable.empty<Any>()
        else -> Observable.fromCallable {
            fragment.cardVault.recache(pair.second.token, pair.first)
        }
    }
}
