/*
 * Serves as the history view holder for sale rows. It adds only a CurrencyFormatter to the shared
 * base views.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import com.galrotro.formatting.number.compose.CurrencyFormatter
import com.galrotro.domain.common.model.user.AuthUser

class ViewHolderHistorySale(
    itemView: View,
    authUser: AuthUser,
    @JvmField val currencyFormatter: CurrencyFormatter
) : ViewHolderHistory(itemView, authUser)
