package com.galrotro.android.ui.utilities

import androidx.annotation.DrawableRes
import com.galrotro.android.utilities.PurchaseUtils
import com.galrotro.api.model.checkout.PaymentMethodCardType

/**
 * The square icon of this card's brand; the generic card icon for a brand without its own.
 */
@DrawableRes
fun PaymentMethodCardType?.toCardDrawableResId(): Int = PurchaseUtils.getCardDrawableResourceSquare(this)
