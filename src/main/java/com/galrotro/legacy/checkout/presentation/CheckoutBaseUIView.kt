/*
 * Checkout views must refresh the purchase summary and supply a one-shot, optional click id.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option

import com.galrotro.android.mvp.view.UIView

import io.reactivex.Single

interface CheckoutBaseUIView : UIView{
    fun refreshPurchaseSummary();
    fun clickIdSingle(): Single<Option<Long>>
}
