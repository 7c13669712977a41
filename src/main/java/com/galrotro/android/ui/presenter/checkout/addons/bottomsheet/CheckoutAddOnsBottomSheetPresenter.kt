/*
 * Contract for the add-ons bottom sheet presenter, adding nothing beyond Presenter bound to its
 * view.
 */
package com.galrotro.android.ui.presenter.checkout.addons.bottomsheet

import com.galrotro.android.checkout.addons.bottomsheet.CheckoutAddOnsBottomSheetUIView
import com.galrotro.android.mvp.presenter.Presenter

interface CheckoutAddOnsBottomSheetPresenter : Presenter<CheckoutAddOnsBottomSheetUIView>
