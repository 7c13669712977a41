/*
 * Draws round party avatars in Compose. AvatarFace picks a background and a face from the
 * AvatarType variant. Empty slots get a translucent disc with a dashed ring and an icon. User
 * variants get a vertical two-color gradient, filled with a placeholder icon, a remote profile
 * image or initials. Both backgrounds take their box size from AvatarSize.toWidth and center their
 * content lambda. The profile image keeps its own load state and fades out when loading fails,
 * leaving the gradient showing.
 */
package com.galrotro.parties.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.model.rally.ButtonColorType
import com.galrotro.android.image.compose.SgImage
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.AvatarSize.Companion.toPlaceholderIconSize
import com.galrotro.parties.view.AvatarSize.Companion.toTypeStyle
import com.galrotro.parties.view.AvatarSize.Companion.toWidth
import com.galrotro.parties.view.AvatarType
import kotlin.math.PI

@Suppress("MagicNumber")
internal object PartiesAvatarComposables {

    @Composable
    fun AvatarFace(
        modifier: Modifier = Modifier,
        type: AvatarType,
        size: AvatarSize = AvatarSize.Small,
    ) {
        // Only EmptyUser uses the dashed background, with its buttonColorType choosing a light or
        // dark fill. Every user branch passes the user's top and bottom color strings to the
        // gradient background.
        when (type) {
            is AvatarType.EmptyUser -> {
                AvatarFaceEmptyBackground(modifier = modifier, size = size, type = type.buttonColorType) {
                    AvatarFaceEmpty(size = size)
                }
            }

            is AvatarType.UserWithPlaceholder ->
                AvatarFaceGradientBackground(modifier, type.user.gradientTopColor.value, type.user.gradientBottomColor.value, size) {
                    AvatarFacePlaceholder(size)
                }

            is AvatarType.User -> {
                val profileImageUrl = type.user.profileImageUrl
                AvatarFaceGradientBackground(modifier, type.user.gradientTopColor.value, type.user.gradientBottomColor.value, size) {
                    AvatarFaceProfileImage(profileImageUrl)
                }
            }

            is AvatarType.UserWithInitials -> {
                AvatarFaceGradientBackground(modifier, type.user.gradientTopColor.value, type.user.gradientBottomColor.value, size) {
                    AvatarFaceInitials(type.initials, size)
                }
            }
        }
    }

    @Composable
    fun AvatarFaceEmpty(
        size: AvatarSize,
    ) {
        // The empty icon grows with the avatar: 8, 14 or 16 dp for Small, Large and XL.
        val contentSize = when (size) {
            AvatarSize.XL -> 16.dp
            AvatarSize.Large -> 14.dp
            AvatarSize.Small -> 8.dp
        }

        Image(
            painter = painterResource(id = R.drawable.parties_avatar_empty_icon),
            contentDescription = null,
            modifier = Modifier.size(contentSize),
            contentScale = ContentScale.Fit
        )
    }

    @Composable
    fun AvatarFaceEmptyBackground(modifier: Modifier, size: AvatarSize, type: ButtonColorType, content: @Composable BoxScope.() -> Unit) {
        val sizeValue = size.toWidth()
        // Half the box width gives the outer radius in dp. It is converted to pixels because
        // drawCircle measures in pixels.
        val outerRadius = sizeValue.value / 2

        val context = LocalContext.current

        val outerRadiusPx = outerRadius.dpToPx(context)

        val background = when (type) {
            ButtonColorType.LIGHT -> DesignSystemTheme.colors.palette.whiteAlpha32
            ButtonColorType.DARK -> DesignSystemTheme.colors.palette.blackAlpha32
        }
        val borderColor = DesignSystemTheme.colors.palette.whiteAlpha48

        // The ring's stroke width scales with the avatar, from 0.8 dp on Small to 1.8 dp on XL.
        val borderWidthDp = when (size) {
            AvatarSize.XL -> 1.8f
            AvatarSize.Large -> 1.2f
            AvatarSize.Small -> 0.8f
        }

        val widthPx: Float = borderWidthDp.dpToPx(context)
        // A stroke is centered on its path, so moving the radius in by half the stroke width keeps
        // the whole ring inside the box. For example, with outerRadiusPx 40 and widthPx 2, the
        // radius is 39 and the stroke covers 38 to 40.
        val radius = outerRadiusPx - (widthPx.div(2))

        // Splits the ring into 12 dashes and 12 gaps of equal length.
        val circumference = 2 * PI.toFloat() * radius
        val dashes = circumference.div(24)
        // The two equal intervals alternate on and off along the circle. Phase 0 starts the
        // pattern with a dash at the circle's start point.
        val dashEffect = Stroke(
            width = widthPx,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashes, dashes),
                phase = 0f,
            ),
        )

        Box(
            modifier = modifier
                .then(
                    Modifier
                        .size(sizeValue)
                        .background(background, DesignSystemTheme.shapes.badge)
                        .drawBehind {
                            // drawBehind paints the ring over the badge-shaped fill but under the
                            // centered content.
                            drawCircle(
                                color = borderColor,
                                radius = radius,
                                style = dashEffect,
                            )
                        }
                ),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }

    @Composable
    fun AvatarFaceGradientBackground(modifier: Modifier, topColor: String, bottomColor: String, size: AvatarSize, content: @Composable BoxScope.() -> Unit) {
        val sizeValue = size.toWidth()

        Box(
            modifier = modifier.then(
                Modifier
                    .size(sizeValue)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color(topColor.toColorInt()),
                                Color(bottomColor.toColorInt()),
                            )
                        ),
                        shape = DesignSystemTheme.shapes.badge,
                    )
            ),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }

    // region Face types

    @Composable
    fun AvatarFacePlaceholder(size: AvatarSize) {
        // toPlaceholderIconSize returns a plain number, which the image's size modifier turns into
        // dp.
        val placeholderSize = size.toPlaceholderIconSize()

        Image(
            painter = painterResource(id = R.drawable.parties_avatar_placeholder_icon),
            contentDescription = null,
            modifier = Modifier.size(placeholderSize.dp),
            contentScale = ContentScale.Fit
        )
    }

    @Composable
    fun AvatarFaceProfileImage(url: String?) {
        // The state starts as true, so the image is shown while it loads. remember keeps the flag
        // across recompositions, so after a failure the image stays hidden.
        var loadSuccess by remember { mutableStateOf(true) }

        // When onError sets the flag to false, AnimatedVisibility fades the image out instead of
        // removing it abruptly, and the gradient behind it shows through.
        AnimatedVisibility(
            visible = loadSuccess,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SgImage(
                url = url,
                onError = { loadSuccess = false },
            )
        }
    }

    @Composable
    fun AvatarFaceInitials(initials: String, size: AvatarSize) {
        // The initials are drawn exactly as passed. The text style follows the avatar size, and
        // the color comes from the design system's PrimaryAlt text color.
        DesignSystemText(
            text = initials,
            style = size.toTypeStyle(),
            color = DesignSystemTypography.Color.PrimaryAlt,
        )
    }

    // endregion
}
