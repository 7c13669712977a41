/*
 * Section heading text with screen-edge start and end margins, a large top margin and no bottom
 * padding.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SectionHeader(
    text: String,
) {
    Text(
        modifier = Modifier.padding(
            start = Dimen.Layout.Margin.Screen,
            top = Dimen.Layout.Margin.Large,
            end = Dimen.Layout.Margin.Screen,
        ),
        text = text,
    )
}
