/*
 * Wraps the material Icon so callers pass a drawable resource id rather than a painter. The tint
 * has no default, so every caller must choose one.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Draws the drawable [res] as an icon tinted with [tint].
 */
@Composable
internal fun SgIcon(
    modifier: Modifier = Modifier,
    @DrawableRes res: Int,
    contentDescription: String? = null,
    tint: Color,
) {
    // The resource is turned into a painter with painterResource and drawn with the caller's tint
    // and description.
    Icon(
        painter = painterResource(id = res),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}
