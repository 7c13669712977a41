/*
 * Declares the presenter contract for the checkout price-type row, bound to a
 * CheckoutRootPriceTypeUIView.
 */
package com.galrotro.android.ui.presenter.checkout.pricetype.root

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.checkout.pricetype.root.CheckoutRootPriceTypeUIView

interface CheckoutRootPriceTypePresenter : Presenter<CheckoutRootPriceTypeUIView>
