/*
 * Stacks an emoji line above the design system's error-state block in one column, centred
 * horizontally and, as a group, vertically. The error state is given no painter, so the emoji is
 * the only picture shown, while the title, body and button are all drawn by the error state, whose
 * action pairs buttonText with onButtonClick.
 */
package com.galrotro.android.ui.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The design system's empty state headed by an emoji instead of a picture; the button runs
 * [onButtonClick].
 */
@Composable
fun MrBotsEmptyState(
    emoji: String,
    title: String,
    body: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to this column only, and 10 dp separates the emoji line from
    // the error state below it.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
    ) {
        DesignSystemText(
            text = emoji,
            style = DesignSystemTypography.Style.Text1Strong,
            color = DesignSystemTypography.Color.Primary,
            textAlign = TextAlign.Center,
        )
        // Gets a bare Modifier, so the caller's modifier affects only the outer column and not
        // this block.
        DesignSystemErrorState(
            painter = null,
            title = title,
            description = body,
            modifier = Modifier,
            action = DesignSystemErrorStateAction(buttonText, onButtonClick),
        )
    }
}
