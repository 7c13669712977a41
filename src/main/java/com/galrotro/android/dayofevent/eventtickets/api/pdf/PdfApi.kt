package com.galrotro.android.dayofevent.eventtickets.api.pdf

/**
 * Declares no members, so implementing it requires no methods.
 */
interface PdfApi
