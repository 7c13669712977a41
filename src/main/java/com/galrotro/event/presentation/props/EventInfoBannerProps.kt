/*
 * Holds an info banner's text and its optional link and modal content.
 */
package com.galrotro.event.presentation.props

data class EventInfoBannerProps(
    val bannerText: String,
    val bannerLinkText: String?,
    val modalTitle: String?,
    val modalBody: String?,
    val modalImageUrl: String?,
)
