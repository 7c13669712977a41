/*
 * Fun interface, so a lambda can build a row map URI; result is nullable.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

fun interface RowMapUriFactory {
    fun buildRowMapUri(sectionName: String, rowName: String, width: Int, height: Int): String?
}
