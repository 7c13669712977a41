/*
 * Holds the title, optional subtitle and optional transfer type shown in a transfer-details
 * header.
 */
package com.galrotro.android.transfers.view.compose

import com.galrotro.domain.common.model.transfers.TransferType

public data class TransferDetailsHeaderProps(
    public val title: String,
    public val subtitle: String?,
    public val status: TransferType?,
)
