/*
 * Banner display data with an optional image URL, required titles and optional subtitles, filled
 * by the generic list mapper.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.compose

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import kotlinx.collections.immutable.ImmutableList

data class BannerProps(
    val imageUrl: String?,
    val title: ImmutableList<WidgetsResponse.Widget.GenericList.Title>,
    val subtitle: ImmutableList<WidgetsResponse.Widget.GenericList.Title>?,
)
