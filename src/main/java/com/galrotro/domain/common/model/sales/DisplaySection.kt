package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when "section_title" or "rows" is missing; a missing "header_text" becomes null.
 */
@Serializable
@Parcelize
data class DisplaySection(
    /**
     * Section title.
     */
    @SerialName("section_title")
    val sectionTitle: String,

    /**
     * Optional header text for the section; null when absent.
     */
    @SerialName("header_text")
    val headerText: String? = null,

    val rows: List<DisplayRow>,
) : Parcelable
