/*
 * These are the screen states `TransactionsPresentation.view` chooses between. Each variant
 * carries only what its layout needs, and its lambdas send messages back to the presentation.
 */
package com.galrotro.android.transactions.presentation

import com.galrotro.domain.common.model.user.AuthUser

sealed interface TransactionsProps {

    data object Loading : TransactionsProps

    data class NotLoggedIn(
        val onSignIn: () -> Unit,
    ) : TransactionsProps

    data object Empty : TransactionsProps

    data class Content(
        val transactions: List<Any>,
        val authUser: AuthUser?,
        val qualifyCurrencySymbols: Boolean,
        val isLoadingMore: Boolean,
        val isRefreshing: Boolean,
        val hasError: Boolean,
        val onRefresh: () -> Unit,
        val onLoadMore: () -> Unit,
        val onRetry: () -> Unit,
    ) : TransactionsProps
}
