/*
 * Holds one fetched page of transactions and whether another page follows.
 */
package com.galrotro.android.transactions.core.repository

data class TransactionsPage(
    val transactions: List<Any>,
    val hasNextPage: Boolean,
)
