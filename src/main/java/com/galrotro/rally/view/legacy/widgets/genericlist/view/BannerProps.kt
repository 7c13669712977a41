/*
 * Bundles a banner's display data as a value type: a nullable image URL, a required immutable
 * title list, and a nullable subtitle list.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import kotlinx.collections.immutable.ImmutableList

data class BannerProps(
    val imageUrl: String?,
    val title: ImmutableList<WidgetsResponse.Widget.GenericList.Title>,
    val subtitle: ImmutableList<WidgetsResponse.Widget.GenericList.Title>?,
)
