/*
 * Carries everything the recipient screen renders: a query callback, suggestions as an async list
 * of recipients, and the insets flag.
 */
package com.galrotro.android.transfers.presentation.recipient

import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.PersistentList
import com.galrotro.android.transfers.core.model.Recipient

data class TransferRecipientProps(
    val onQueryUpdated: (String) -> Unit,
    val suggestions: AsyncProps<PersistentList<Recipient>, *>,
    val shouldApplyWindowInsets: Boolean,
)
