/*
 * Fun interface, so a lambda can build a section map URI; nullable result.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

fun interface SectionMapUriFactory {
    fun buildSectionMapUri(sectionName: String, width: Int, height: Int): String?
}
