package com.galrotro.android.transfers.presentation.recipient

import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.presentation.Async

/**
 * The suggestion list, wrapped in Async, and the latest query that suggestions were asked for.
 */
data class TransferRecipientModel(
    val suggestions: Async<List<Recipient>, *>,
    val query: String = "",
)
