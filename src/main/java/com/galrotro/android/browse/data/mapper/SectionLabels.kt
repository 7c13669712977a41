/*
 * Pairs a required section title with an optional shorter title.
 */
package com.galrotro.android.browse.data.mapper

internal data class SectionLabels(
    val title: String,
    val shortTitle: String?
)
