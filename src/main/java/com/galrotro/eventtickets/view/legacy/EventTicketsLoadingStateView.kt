/*
 * Shows a centered circular progress spinner in Compose inside an Epoxy model view. The Epoxy-set
 * isFullScreen flag is backed by Compose state, so a new value recomposes the content and switches
 * the spinner's box between filling the whole view and filling only its width.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview

@ModelView
class EventTicketsLoadingStateView(
    context: Context,
) : SgComposeView(context) {

    /**
     * Because this is Compose state, setting it from the Epoxy model recomposes the content set in
     * init without calling setContent again.
     */
    @set:ModelProp
    var isFullScreen: Boolean by mutableStateOf(false)

    init {
        setContent {
            EventTicketsLoadingStateView(
                isFullScreen = isFullScreen,
            )
        }
    }
}

@Composable
private fun EventTicketsLoadingStateView(
    isFullScreen: Boolean,
) {
    // Full screen fills both dimensions, so the spinner centers in the whole view. Otherwise the
    // height wraps the spinner plus its vertical padding.
    Box(
        modifier = if (isFullScreen) {
            Modifier.fillMaxSize()
        } else {
            Modifier.fillMaxWidth()
        },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.padding(
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
            ),
            color = DesignSystemTheme.colors.iconSpecial,
        )
    }
}

/**
 * Previews only the width-filling variant.
 */
@Composable
private fun PreviewEventTicketsLoadingStateView() {
    SgPreview {
        EventTicketsLoadingStateView(isFullScreen = false)
    }
}
