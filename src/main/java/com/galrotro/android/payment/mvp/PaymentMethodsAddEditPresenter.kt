package com.galrotro.android.payment.mvp

/**
 * The presenter of the add/edit payment method screen, as the screen's component provides it.
 */
interface PaymentMethodsAddEditPresenter
