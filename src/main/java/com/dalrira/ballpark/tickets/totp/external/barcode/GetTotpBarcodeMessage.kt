package com.dalrira.ballpark.tickets.totp.external.barcode

/**
 * Represents models associated with getting a TOTP **Barcode**
 */
public interface GetTotpBarcodeMessage
