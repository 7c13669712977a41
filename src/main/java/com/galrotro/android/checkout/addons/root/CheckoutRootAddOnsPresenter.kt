package com.galrotro.android.checkout.addons.root

import com.galrotro.android.mvp.presenter.Presenter

/**
 * Checkout add-ons root presenter.
 */
interface CheckoutRootAddOnsPresenter : Presenter<CheckoutRootAddonsUIView>
