/*
 * Describes the source of a browse item's picture as one of four variants. Every variant carries
 * optional alt text.
 */
package com.galrotro.domain.common.model.browse

sealed interface ImageSource {
    val altText: String?

    data class Matchup(
        val url: String,
        val smallUrl: String,
        override val altText: String? = null,
    ) : ImageSource

    data class Image(
        val url: String,
        val supportedResizing: List<ResizingOption>,
        override val altText: String? = null,
    ) : ImageSource {
        companion object {
            /**
             * Builds an image with no resizing options, so the URL is used exactly as given.
             */
            fun verbatim(url: String) = Image(url = url, supportedResizing = emptyList())
        }
    }

    data class Color(
        val value: String,
        val foregroundImage: Image? = null,
        override val altText: String? = null,
    ) : ImageSource

    /**
     * Fallback variant with no data, whose alt text is always null.
     */
    data object Unknown : ImageSource {
        override val altText: String? = null
    }
}
