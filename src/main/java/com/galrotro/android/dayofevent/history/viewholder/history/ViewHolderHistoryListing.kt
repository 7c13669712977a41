package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.android.utilities.`CurrencyFormatting$$ExternalSyntheticLambda1`
import com.galrotro.domain.common.model.user.AuthUser

/**
 * Listing row. currencyFormat turns a per-ticket price and a currency code into the display text.
 */
class ViewHolderHistoryListing(
    itemView: View,
    authUser: AuthUser,
    @JvmField val currencyFormat: `CurrencyFormatting$$ExternalSyntheticLambda1`
) : ViewHolderHistory(itemView, authUser)
