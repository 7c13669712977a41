package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

// Text for the underlined part of a span
@Composable
internal fun DesignSystemSpan.Builder.TicketSaleFormUnderlinedSpan(): String =
    stringResource(R.string.create_listing_payout_information_unmet_requriement_span)
