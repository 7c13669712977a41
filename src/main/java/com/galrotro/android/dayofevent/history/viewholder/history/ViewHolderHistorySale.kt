package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.android.utilities.`CurrencyFormatting$$ExternalSyntheticLambda1`
import com.galrotro.domain.common.model.user.AuthUser

/**
 * Sale row. currencyFormatter formats an amount with a currency code for display.
 */
class ViewHolderHistorySale(
    itemView: View,
    authUser: AuthUser,
    @JvmField val currencyFormatter: `CurrencyFormatting$$ExternalSyntheticLambda1`
) : ViewHolderHistory(itemView, authUser)
