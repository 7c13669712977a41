package com.galrotro.android.panorama.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.coroutines.delay

internal val handRotationKeyframes: KeyframesSpec<Float> = keyframes {
}

object PanoramaComposables {

    @Composable
    fun PanoramaBadge(
        visible: Boolean,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.palette.whiteAlpha16,
                    shape = DesignSystemTheme.shapes.buttonMedium,
                )
                .background(DesignSystemTheme.colors.palette.blackAlpha64)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Only the text is conditional. The icon is always drawn, so the badge never collapses to an
            // empty pill.
            if (visible) {
                DesignSystemText(
                    text = stringResource(R.string.sg_panorama_badge_text),
                    style = DesignSystemTypography.Style.Text5,
                    color = DesignSystemTypography.Color.PrimaryAlt
                )
            }

            Image(
                painter = painterResource(R.drawable.panorama_badge),
                contentDescription = null
            )
        }
    }

    @Composable
    fun PanoramaHintOverlay(rotation: Animatable<Float, AnimationVector1D>) {
        // Keyed on the Animatable, so passing a different instance cancels the running animation
        // and restarts it toward 0.
        LaunchedEffect(rotation) {
            rotation.animateTo(0f, animationSpec = handRotationKeyframes)
        }
    }

    @Composable
    fun HintOverlayWithFadeOut(
        showHint: Boolean,
        onHintAnimationCompleted: () -> Unit,
        visible: MutableState<Boolean>
    ) = LaunchedEffect(showHint) {
        // If showHint turns false during the delay, this effect is cancelled: visible stays true
        // and the callback never runs.
        if (showHint) {
            visible.value = true
            delay(2500L)
            visible.value = false
            // Runs only after visible is reset.
            onHintAnimationCompleted()
        }
    }
}
