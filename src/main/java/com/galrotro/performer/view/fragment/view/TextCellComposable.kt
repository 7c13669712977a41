package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * One selectable line of a filter sheet: the text, then a checkbox. A tap anywhere on the row, or on
 * the checkbox, calls onClicked; the caller owns the checked state.
 */
@Composable
internal fun TextCellComposable(
    text: String,
    isChecked: Boolean,
    onClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClicked)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DesignSystemText(
            modifier = Modifier.weight(1f),
            text = text,
            style = DesignSystemTypography.Style.Text1,
        )
        DesignSystemCheckbox(
            checked = isChecked,
            onClick = onClicked,
        )
    }
}
