/*
 * Holds an event banner's text and link plus a modal's title, body and image, decoded from
 * snake_case JSON and passed between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so JSON lacking any key still decodes.
 */
@Serializable
@Parcelize
data class ApiEventInfoBanner(
    @SerialName("banner_text")
    val bannerText: String? = null,
    @SerialName("banner_link")
    val bannerLink: String? = null,
    @SerialName("modal_title")
    val modalTitle: String? = null,
    @SerialName("modal_body")
    val modalBody: String? = null,
    @SerialName("modal_image")
    val modalImage: String? = null
) : Parcelable
