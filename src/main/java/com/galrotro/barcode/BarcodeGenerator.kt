/*
 * Holds a ticket barcode together with the scan-protection flag, clock offset, device id and
 * client id.
 */
package com.galrotro.barcode

import com.galrotro.android.ClientId
import com.galrotro.domain.common.model.tickets.EventTicket

class BarcodeGenerator(
    val barcode: EventTicket.Barcode?,
    val asClient: Boolean,
    val serverClientDiff: Long,
    val deviceId: String,
    val clientId: ClientId,
)
