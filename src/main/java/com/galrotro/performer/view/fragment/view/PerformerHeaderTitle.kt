package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Draws the header title with an opacity equal to headerHideProgress, so 0 makes it invisible, 0.5
 * half transparent and 1 fully opaque. A null title is drawn as an empty string.
 */
internal class PerformerHeaderTitle(
    private val headerHideProgress: Float,
    private val title: String?
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        DesignSystemText(
            modifier = Modifier
                .alpha(headerHideProgress),
            text = title.orEmpty(),
            style = DesignSystemTypography.Style.Heading1,
        )
    }
}
