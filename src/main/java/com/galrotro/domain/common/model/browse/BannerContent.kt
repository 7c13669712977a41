/*
 * Sealed banner content type whose one variant carries a title and description.
 */
package com.galrotro.domain.common.model.browse

sealed interface BannerContent {
    data class ConnectMusicUpsell(
        val title: String,
        val description: String,
    ) : BannerContent
}
