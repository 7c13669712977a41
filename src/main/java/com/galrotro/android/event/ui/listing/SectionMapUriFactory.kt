/*
 * Declares a contract that returns a section map URI string from the section ID alone.
 */
package com.galrotro.android.event.ui.listing

interface SectionMapUriFactory {
    enum class Size {
        VERTICAL_1100_X_700,
    }

    fun buildSectionMapUri(sectionId: String): String
}
