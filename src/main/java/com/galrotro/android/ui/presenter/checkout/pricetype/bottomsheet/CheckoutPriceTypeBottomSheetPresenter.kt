/*
 * Declares the presenter contract for the checkout price-type bottom sheet, bound to its UI view
 * type.
 */
package com.galrotro.android.ui.presenter.checkout.pricetype.bottomsheet

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.checkout.pricetype.bottomsheet.CheckoutPriceTypeBottomSheetUIView

interface CheckoutPriceTypeBottomSheetPresenter : Presenter<CheckoutPriceTypeBottomSheetUIView>
