package com.galrotro.android.dayofevent.ui.view

import com.galrotro.domain.common.model.tickets.EventTicket

/**
 * True when the ticket has a barcode with a value to show; only such barcodes can be covered.
 */
fun EventTicket.hasBarcodeDisplayValue(): Boolean = !barcode?.displayValue.isNullOrEmpty()
