/*
 * Carries a button's title, Uri, optional colors, click action and optional icon.
 */
package com.galrotro.eventtickets.view.compose

import android.net.Uri
import com.galrotro.domain.common.model.widgets.RallyIcon

data class FloatingButtonProps(
    val title: String,
    val url: Uri,
    val colors: FloatingButtonColors?,
    val onClick: () -> Unit,
    val icon: RallyIcon?
)
