package com.galrotro.android.payment.view

import com.galrotro.android.mvp.view.UIView

/**
 * Marker view type that declares nothing beyond UIView.
 */
interface PaymentMethodsAddEditUIView : UIView
