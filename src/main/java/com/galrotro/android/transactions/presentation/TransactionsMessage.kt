/*
 * Lists the events the transactions screen reacts to: user actions such as retry, refresh, load
 * more and sign in, plus results fed back from effects.
 */
package com.galrotro.android.transactions.presentation

import com.galrotro.domain.common.model.user.AuthUser

sealed interface TransactionsMessage {
    data object Retry : TransactionsMessage
    data object Refresh : TransactionsMessage
    data object LoadMore : TransactionsMessage
    data object SignIn : TransactionsMessage

    data class OnAuthUserUpdated(
        val authUser: AuthUser?
    ) : TransactionsMessage

    // Self Messages (Internal)
    data class OnTransactionsLoaded(
        val page: TransactionsPageResult
    ) : TransactionsMessage

    /**
     * Sent by loadTransactions for an unauthorized failure, while OnTransactionsError is sent for
     * general failures.
     */
    data object OnUnauthorized : TransactionsMessage
    data object OnTransactionsError : TransactionsMessage
}
