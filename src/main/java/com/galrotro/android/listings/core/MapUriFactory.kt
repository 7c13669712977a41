package com.galrotro.android.listings.core

/**
 * Builds the image URIs of the venue map zoomed to one section, or to one row of a section, from
 * the listings response's map templates.
 */
interface MapUriFactory {
    fun buildSectionMapUri(section: String): String

    fun buildRowMapUri(section: String, row: String): String
}
