/*
 * Marker type for transfer-summary analytics; the effects cast it to Analytics.
 */
package com.galrotro.android.transfers.presentation.transfersummary

interface TransferSummaryAnalytics
