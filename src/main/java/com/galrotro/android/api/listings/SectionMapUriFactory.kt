/*
 * Turns a section ID into a section-map URI string.
 */
package com.galrotro.android.api.listings

fun interface SectionMapUriFactory {
    fun buildSectionMapUri(sectionId: String): String

    enum class Size {
        VERTICAL_1100_X_700
    }
}
