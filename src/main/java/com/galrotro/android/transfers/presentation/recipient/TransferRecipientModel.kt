package com.galrotro.android.transfers.presentation.recipient

import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.presentation.Async

/**
 * The only state is the suggestion list, wrapped in Async.
 */
data class TransferRecipientModel(
    val suggestions: Async<List<Recipient>, *>
)
