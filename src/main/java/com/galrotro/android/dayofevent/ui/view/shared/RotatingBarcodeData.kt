package com.galrotro.android.dayofevent.ui.view.shared

import com.galrotro.android.ClientId
import com.galrotro.domain.common.model.tickets.EventTicket

/**
 * Bindable state for a rotating barcode
 */
data class RotatingBarcodeData(
    val ticket: EventTicket,
    val buildVersion: String,
    val clientId: ClientId,
    val expanded: Boolean = false,
    val userId: String,
)
