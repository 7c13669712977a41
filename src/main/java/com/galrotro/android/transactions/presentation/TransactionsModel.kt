/*
 * Holds the screen state: the user, loaded items, separate flags for first load, paging and
 * refresh, the next page, and errors.
 */
package com.galrotro.android.transactions.presentation

import com.galrotro.domain.common.model.user.AuthUser

data class TransactionsModel(
    val authUser: AuthUser?,
    val transactions: List<Any>,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val hasNextPage: Boolean,
    val nextPage: Int,
    val hasError: Boolean,
    val isRefreshing: Boolean
)
