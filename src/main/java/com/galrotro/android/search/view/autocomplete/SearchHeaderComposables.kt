/*
 * Renders a single-line section title for the search list in the design system's heading style.
 */
package com.galrotro.android.search.view.autocomplete

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Works only as a namespace for the header composable and keeps no state.
 */
object SearchHeaderComposables {

    /**
     * Fills the full row width, with more padding above than below. A title too long for one line
     * is cut off with an ellipsis.
     */
    @Composable
    internal fun SectionHeader(title: String) {
        DesignSystemText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                ),
            text = title,
            style = DesignSystemTypography.Style.Heading4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
