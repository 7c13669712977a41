/*
 * Events a promo code view reports to its presenter: text edits, code submission and "add another"
 * clicks.
 */
package com.galrotro.android.ui.presenter.promocode

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.ui.view.promocode.PromoCodeUIView

interface PromoCodePresenter : Presenter<PromoCodeUIView> {
  fun onPromoCodeTextChanged()
  fun addPromoCode(promoCode: String)
  fun addAnotherClicked()
}
