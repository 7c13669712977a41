/*
 * Draws a cover over the barcode area that shows an avatar for the claim state, plus a separate
 * "claimed by" caption. BarcodeCoverViewRoot fades BarcodeCoverView in and out according to
 * visible. BarcodeCoverView paints a vertical gradient and hosts ClaimAvatar, which picks the
 * avatar from the props case. Of the four cases, only Unclaimed wraps its avatar in a button that
 * calls onClick. ClaimedBy is independent of the cover: it emits an eyebrow label and an uppercase
 * name or a pending status for the caller's layout to arrange.
 */
package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.rally.ButtonColorType
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.AvatarType
import com.galrotro.parties.view.PartiesAvatarUtils
import com.galrotro.parties.view.compose.PartiesAvatarComposables
import java.util.Locale

object BarcodeCoverViewComposables {

    @Composable
    fun BarcodeCoverView(
        modifier: Modifier,
        props: PartiesClaimedProps,
        onClick: () -> Unit,
    ) {
        // A vertical gradient spaces its three colors evenly at 0, 0.5 and 1. The top edge is
        // therefore 96% opaque and reaches full opacity at the midpoint, and the bottom half is
        // solid.
        val colors = listOf(
            DesignSystemTheme.colors.backgroundPrimary.copy(alpha = 0.96F),
            DesignSystemTheme.colors.backgroundPrimary,
            DesignSystemTheme.colors.backgroundPrimary,
        )
        // The caller's modifier is applied first, then the background, then the padding. Because
        // of that order, the 8dp inset sits inside the painted gradient rather than outside it.
        BoxWithConstraints(
            modifier = modifier
                .background(brush = Brush.verticalGradient(colors = colors))
                .padding(horizontal = 8.dp, vertical = 8.dp),
        ) {
            ClaimAvatar(
                props = props,
                onClick = onClick,
            )
        }
    }

    @Composable
    fun BarcodeCoverViewRoot(
        modifier: Modifier,
        props: PartiesClaimedProps,
        visible: Boolean,
        onClick: () -> Unit,
    ) {
        // The caller's modifier is passed to the inner cover rather than to AnimatedVisibility.
        // When visible becomes false, the cover fades out and then leaves composition.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            BarcodeCoverView(
                modifier = modifier,
                props = props,
                onClick = onClick,
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ClaimAvatar(
        props: PartiesClaimedProps,
        onClick: () -> Unit,
    ) {
        // Every branch renders at Large size. The Unclaimed branch names AvatarSize.Large
        // directly, which is the same value.
        val avatarSize = AvatarSize.Large
        // onClick is wired only in the Unclaimed branch. In the claimed and reserved branches the
        // avatar is drawn without any click handling, so taps there do nothing.
        when (props) {
            is PartiesClaimedProps.ClaimedByYou -> {
                PartiesAvatarComposables.AvatarFace(
                    type = PartiesAvatarUtils.getUserAvatarType(props.user),
                    size = avatarSize,
                )
            }

            is PartiesClaimedProps.ClaimedByGuest -> {
                PartiesAvatarComposables.AvatarFace(
                    type = PartiesAvatarUtils.getUserAvatarType(props.user),
                    size = avatarSize,
                )
            }

            is PartiesClaimedProps.Unclaimed -> {
                // Turn off minimum touch-target sizing for the claim button
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    // IconButton supplies the click handling for the empty-user avatar that stands
                    // for an open claim.
                    IconButton(onClick = onClick) {
                        PartiesAvatarComposables.AvatarFace(
                            type = AvatarType.EmptyUser(ButtonColorType.DARK),
                            size = AvatarSize.Large,
                        )
                    }
                }
            }

            is PartiesClaimedProps.Reserved -> {
                PartiesAvatarComposables.AvatarFace(
                    type = PartiesAvatarUtils.getUserAvatarType(props.user),
                    size = avatarSize,
                )
            }
        }
    }
    /**
     * Emits two sibling texts with no container of its own, so the caller's layout decides how
     * they stack. Both use the Eyebrow style, and only the caption is colored Tertiary.
     */
    @Composable
    fun ClaimedBy(props: PartiesClaimedProps) {
        DesignSystemText(
            text = stringResource(id = R.string.claimed_by),
            style = DesignSystemTypography.Style.Eyebrow,
            color = DesignSystemTypography.Color.Tertiary,
        )
        // Locale.ROOT keeps the uppercasing independent of the device locale, so "Ana" always
        // becomes "ANA". The Unclaimed pending string is shown exactly as the resource defines it,
        // without uppercasing.
        val text = when (props) {
            is PartiesClaimedProps.ClaimedByYou -> props.user.calculatedName.uppercase(Locale.ROOT)
            is PartiesClaimedProps.ClaimedByGuest -> props.user.calculatedName.uppercase(Locale.ROOT)
            is PartiesClaimedProps.Reserved -> props.user.calculatedName.uppercase(Locale.ROOT)
            is PartiesClaimedProps.Unclaimed -> stringResource(id = R.string.sg_status_pending)
        }
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Eyebrow,
        )
    }
}
