/*
 * One page from loadTransactions, with whether more exist and whether it answered a refresh.
 */
package com.galrotro.android.transactions.presentation

data class TransactionsPageResult(
    val transactions: List<Any>,
    val hasNextPage: Boolean,
    val isRefresh: Boolean
)
