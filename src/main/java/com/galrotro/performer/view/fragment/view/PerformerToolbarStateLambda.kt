/*
 * Holds one captured value and, depending on classId, either adds a back action to a toolbar scope
 * or draws the performer name with an opacity taken from a toolbar state.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.performer.presentation.props.PerformerScreen

class PerformerToolbarStateLambda(val classId: Byte, val captured: Any?) {
    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        when (classId) {
            0.toByte() -> {
                // For id 0, captured must be the back callback; it is handed to Action unchanged,
                // so each press calls it directly.
                val onBackPressed = captured as () -> Unit
                val toolbarScope = p1 as PerformerToolbarScope
                toolbarScope.Action(
                    R.drawable.sg_back_arrow_wide,
                    stringResource(R.string.sg_back),
                    onBackPressed,
                )
            }

            else -> {
                // Any other id needs captured to be a PerformerToolbarState, with p1 as the screen
                // and p2 as a Modifier.
                val screenState = captured as PerformerToolbarState
                val uiModel = p1 as PerformerScreen
                val modifier = p2 as Modifier
                // Unlike the plain title of PerformerToolbarComposableLambda id 7, this title is
                // drawn in PrimaryAlt, and titleAlpha is applied after the caller's modifier.
                DesignSystemText(
                    text = uiModel.performerInfo.performerName,
                    style = DesignSystemTypography.Style.Heading3,
                    modifier = modifier.alpha(screenState.titleAlpha),
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
