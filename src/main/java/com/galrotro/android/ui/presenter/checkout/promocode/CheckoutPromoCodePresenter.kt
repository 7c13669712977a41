/*
 * Declares the promo code presenter contract, typed to its own UI view.
 */
package com.galrotro.android.ui.presenter.checkout.promocode

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.checkout.promocode.CheckoutPromoCodeUIView

interface CheckoutPromoCodePresenter : Presenter<CheckoutPromoCodeUIView>
