/*
 * Shows a promo-code toast that slides in from above while the props from presentationProps are a
 * PromoCodeToastProps.Visible variant, and slides back out when they are not. The overlay reports
 * each visibility change to its caller. It also keeps the most recent visible props, so the exit
 * animation can still draw the toast. The toast is a rounded surface that responds to taps only in
 * the Default (claim) and Error (retry) states. In the Success and Error states, a coloured result
 * band expands beneath it.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.promocodes.presentation.PromoCodeToastPresentation
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.oolong.core.effects.ProvidedEffects
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun PromoCodeToast(visible: PromoCodeToastProps.Visible, modifier: Modifier = Modifier) {
	// Default maps to the claim action and Error maps to retry. Claiming and Success yield null,
	// so in those states the surface gets no click handler at all and cannot be tapped.
	val onTapToClaim = when (visible) {
		is PromoCodeToastProps.Default -> visible.onTapToClaim
		is PromoCodeToastProps.Error -> visible.onRetry
		is PromoCodeToastProps.Claiming, is PromoCodeToastProps.Success -> null
	}

	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		val toastModifier = Modifier
			.zIndex(0f)
			.then(
				if (onTapToClaim != null) {
					// The clip uses the same 24dp shape as the Surface, so the click ripple stays
					// inside the rounded corners rather than filling the rectangular bounds.
					Modifier.clip(RoundedCornerShape(24.dp)).clickable(onClick = onTapToClaim)
				} else {
					Modifier
				},
			)

		Surface(
			modifier = toastModifier,
			shape = RoundedCornerShape(24.dp),
			color = DesignSystemTheme.colors.backgroundPrimary,
			border = BorderStroke(0.5.dp, DesignSystemTheme.colors.borderPrimary),
			elevation = 2.dp,
		) {
			PromoCodeToastRowContent(visible)
		}

		// Switching from Default or Claiming to Success or Error grows the band downward from its
		// top edge. Switching back shrinks it toward the top.
		AnimatedVisibility(
			visible = visible is PromoCodeToastProps.Success || visible is PromoCodeToastProps.Error,
			enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
			exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
		) {
			PromoCodeToastResultContent(visible)
		}
	}
}

@Composable
fun PromoCodeToastOverlay(onVisibilityChanged: (Boolean) -> Unit, modifier: Modifier) {
	// mapProps passes the props through unchanged and no effects are supplied. Any props value
	// that is not a Visible subtype means the overlay is hidden.
	val props by presentationProps<PromoCodeToastPresentation, PromoCodeToastProps, ProvidedEffects>(
		initialInput = PromoCodeToastInitialProps,
		mapProps = { it },
		effects = null,
	)

	val visible = props as? PromoCodeToastProps.Visible
	val isVisible = visible != null

	// The effect is keyed on isVisible only, so a new callback reaches it without
	// restarting it.
	val currentOnVisibilityChanged by rememberUpdatedState(onVisibilityChanged)
	LaunchedEffect(isVisible) {
		// Runs once on first composition with the starting value, then again only when isVisible
		// flips. Repeated visible-to-visible changes, such as Default to Claiming, do not call it
		// again.
		currentOnVisibilityChanged(isVisible)
	}

	// Keeps the last visible props so the exit animation still has content to show
	var lastVisible by remember { mutableStateOf(visible) }
	// Updated only for non-null props, so hiding keeps the previous value. For example, Success
	// followed by a hidden state still gives the exit animation the Success toast to draw.
	if (visible != null) {
		lastVisible = visible
	}

	// The lambdas return the negated full height, so the toast starts one full toast height above
	// its place and leaves upward by the same distance.
	AnimatedVisibility(
		visible = isVisible,
		modifier = modifier,
		enter = slideInVertically { -it },
		exit = slideOutVertically { -it },
	) {
		// lastVisible is null only while no visible props have arrived yet.
		lastVisible?.let { PromoCodeToast(it) }
	}
}

/**
 * The band under the toast: the claimed code on success, the error message on failure. Default and
 * Claiming show nothing here.
 */
@Composable
private fun PromoCodeToastResultContent(visible: PromoCodeToastProps.Visible) {
	// When errorMessage is null, the band falls back to the generic unknown-error string resource.
	when (visible) {
		is PromoCodeToastProps.Success -> PromoCodeToastResultBand(
			text = visible.promoCode,
			background = DesignSystemTheme.colors.backgroundSuccess,
			color = DesignSystemTypography.Color.Success,
		)

		is PromoCodeToastProps.Error -> PromoCodeToastResultBand(
			text = visible.errorMessage ?: stringResource(R.string.sg_error_unknown),
			background = DesignSystemTheme.colors.backgroundCritical,
			color = DesignSystemTypography.Color.Critical,
		)

		is PromoCodeToastProps.Claiming,
		is PromoCodeToastProps.Default,
			-> Unit
	}
}

@Composable
private fun PromoCodeToastResultBand(
	text: String,
	background: androidx.compose.ui.graphics.Color,
	color: DesignSystemTypography.Color,
) {
	// Offset moves drawing without changing layout, so this 24dp band paints in the band colour
	// directly above the text's top edge.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.offset(y = (-24).dp)
			.height(24.dp)
			.background(color = background),
	)
	// Only the bottom corners are rounded, matching the toast's 24dp radius. The padding comes
	// after the background, so the band colour also fills the padded area around the text.
	DesignSystemText(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				color = background,
				shape = RoundedCornerShape(bottomStart = 24.dp, bottomEnd = 24.dp),
			)
			.padding(horizontal = 20.dp, vertical = 10.dp),
		text = text,
		style = DesignSystemTypography.Style.Text3,
		color = color,
		textAlign = TextAlign.Center,
	)
}
