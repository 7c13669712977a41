/*
 * Pairs a year with an optional heading and an immutable list of transactions of unspecified
 * element type.
 */
package com.galrotro.android.accountcredits.presentation

import kotlinx.collections.immutable.ImmutableList

public data class TransactionHistoryYearProps(
    val year: Int,
    val headingText: String?,
    val transactions: ImmutableList<*>,
)
