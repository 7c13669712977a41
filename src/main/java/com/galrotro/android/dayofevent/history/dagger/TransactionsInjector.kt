/*
 * Gives member-injection entry points for both view holder kinds. Each holder gets this injector
 * from the view component and injects itself while it is being built.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory

interface TransactionsInjector {
    fun inject(target: ViewHolderTicketGroup)
    fun inject(target: ViewHolderHistory)
}
