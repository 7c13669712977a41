/*
 * Derives all of an avatar's measurements from one of three sizes. Each mapping is an exhaustive
 * when expression, so a new size will not compile until every mapping handles it. The functions
 * are extensions declared in the companion, so callers import them by name.
 */
package com.galrotro.parties.view

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography

internal enum class AvatarSize {
    Small,
    Large,
    XL;

    internal companion object {

        fun AvatarSize.toTypeStyle(): DesignSystemTypography.Style =
            when (this) {
                Small -> DesignSystemTypography.Style.DealScoreNumber
                Large -> DesignSystemTypography.Style.Uppercase
                XL -> DesignSystemTypography.Style.Heading3
            }

        fun AvatarSize.toWidth(): Dp =
            when (this) {
                Small -> 24.dp
                Large -> 40.dp
                XL -> 56.dp
            }

        fun AvatarSize.toRadius(): Dp =
            when (this) {
                // Radius is half the width, so a square avatar clipped with it becomes a circle;
                // for example, Large gives 40.dp / 2 = 20.dp.
                Small, Large, XL -> toWidth() / 2
            }

        // Negative spacing used to overlap neighbouring avatars.
        fun AvatarSize.toNegativeSpacing(): Dp =
            when (this) {
                Small -> (-8).dp
                Large -> (-12).dp
                XL -> (-20).dp
            }

        // Size in dp of the placeholder icon drawn inside an avatar without a photo or initials:
        // half the avatar's width.
        fun AvatarSize.toPlaceholderIconSize(): Int =
            when (this) {
                Small -> 12
                Large -> 20
                XL -> 28
            }

        fun AvatarSize.toTransparentBorderWidth(): Dp =
            when (this) {
                Small -> 2.dp
                Large -> 3.dp
                XL -> 5.dp
            }
    }
}
