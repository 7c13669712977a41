/*
 * Holds the ready-to-render values for the loaded account credits screen, as built by the
 * presentation's view from its model.
 */
package com.galrotro.android.accountcredits.presentation

import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import kotlinx.collections.immutable.ImmutableList

/**
 * The card and toast fields are null when there is nothing of that kind to show.
 */
data class AccountCreditsProps(
    val balanceText: String,
    val currencyCode: String?,
    val expiringSoonText: String?,
    val transactionYears: ImmutableList<TransactionHistoryYearProps>,
    val incentiveProgramCard: IncentiveProgramCardProps?,
    val incentiveProgramEnrollErrorToast: IncentiveProgramEnrollErrorToastProps?,
)
