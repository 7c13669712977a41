package com.galrotro.android.ticket.barcode;

/**
 * Signals that a ticket group has no barcode to show.
 */
public final class NoBarcodeAvailableException extends RuntimeException {
}
