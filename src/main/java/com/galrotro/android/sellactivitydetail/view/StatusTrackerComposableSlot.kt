/*
 * Builds composable lambdas that a screen plugs into slots: help content for an
 * animated-visibility block, tooltip sheet content driven by a nullable State, and a text builder
 * for listing rows. Each function returns a lambda instead of composing directly, so the caller
 * decides where and when it renders.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.sellactivitydetail.presentation.props.HelpSectionProps
import com.galrotro.media.core.VideoAsset
import com.galrotro.media.view.VideoPlayer

// Expanded help section: optional 16:9 video followed by optional FAQ markdown.
internal fun helpSectionContent(
    props: HelpSectionProps,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier.padding(top = 8.dp)) {
        // Copying to a local val lets the null check smart-cast, which a property read may not
        // allow.
        val videoUrl = props.videoUrl
        if (videoUrl != null) {
            // The asset and the player box use the same ratio, so the height is width × 9/16; for
            // example, 360 dp wide gives 202.5 dp tall.
            val asset = VideoAsset(videoUrl, null, props.dropdownLabel, 1.7777778f)
            VideoPlayer(Modifier.fillMaxWidth().aspectRatio(1.7777778f), asset)
            // The spacer sits inside the video branch, so FAQ text shown without a video has no
            // gap above it.
            DesignSystemSpacer(Spacing.Vertical.Standard)
        }
        val faqText = props.faqText
        // When both fields are null, only the Column and its top padding remain.
        if (faqText != null) {
            DesignSystemText(
                text = buildDesignSystemAnnotatedTextFromMarkdown(faqText, DesignSystemTypography.Style.Text4),
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }
}

// Bottom sheet content shown only while a tooltip is selected.
internal fun tooltipBottomSheetContent(
    tooltipState: State<SellActivityDetailComposables.TooltipData?>,
): @Composable (Modifier) -> Unit = { modifier ->
    val tooltip = tooltipState.value
    if (tooltip != null) {
        // Reading tooltipState.value inside the lambda makes it recompose whenever the selected
        // tooltip changes; a null value draws nothing.
        TooltipBottomSheet(tooltip.title, tooltip.message, modifier)
    }
}

/**
 * Returns the text unchanged and never touches the builder receiver, so no spans or styling are
 * added.
 */
internal fun listingDetailRowText(
    text: String,
): @Composable DesignSystemSpan.Builder.() -> String = {
    text
}
