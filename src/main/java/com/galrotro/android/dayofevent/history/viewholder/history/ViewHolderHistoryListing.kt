/*
 * Serves as the history view holder for listing rows. It only adds the CurrencyFormatter used to
 * format the listing price.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.formatting.number.compose.CurrencyFormatter
import com.galrotro.domain.common.model.user.AuthUser

class ViewHolderHistoryListing(
    itemView: View,
    authUser: AuthUser,
    @JvmField val currencyFormat: CurrencyFormatter
) : ViewHolderHistory(itemView, authUser)
