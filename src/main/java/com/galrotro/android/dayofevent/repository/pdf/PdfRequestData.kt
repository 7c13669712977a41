/*
 * Pairs an id with an optional url for one PDF request.
 */
package com.galrotro.android.dayofevent.repository.pdf

data class PdfRequestData(val id: String, val url: String?)
