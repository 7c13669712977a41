package com.galrotro.android.ui.utilities

import androidx.annotation.StringRes
import com.galrotro.android.payment.util.SdkCardUtils
import com.galrotro.api.model.checkout.PaymentMethodCardType

/**
 * The brand's name, read out for this card's icon.
 */
@StringRes
fun PaymentMethodCardType?.getContentDescription(): Int? = SdkCardUtils.getCardTypeStringResource(this)
