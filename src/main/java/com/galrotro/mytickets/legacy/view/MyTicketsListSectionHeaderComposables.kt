/*
 * Draws a list section title as a full-width level-three heading, with 16dp padding at each side
 * and more space below than above.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object MyTicketsListSectionHeaderComposables {

    @Composable
    fun MyTicketsListSectionHeader(
        title: String,
        modifier: Modifier,
    ) {
        // The caller's modifier comes first, so its constraints apply outside the fixed width and
        // padding added here.
        DesignSystemText(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                    bottom = 26.dp
                ),
            text = title,
            style = DesignSystemTypography.Style.Heading3,
        )
    }
}
