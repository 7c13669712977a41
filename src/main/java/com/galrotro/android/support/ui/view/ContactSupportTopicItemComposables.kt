/*
 * Draws one support topic row: a Text2 title above a secondary-colored Text4 subtitle, in a
 * full-width column padded 16dp horizontally and 12dp vertically.
 */
package com.galrotro.android.support.ui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
fun ContactSupportTopicItemContent(props: ContactSupportTopicItemProps) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        DesignSystemText(
            text = props.title,
            style = DesignSystemTypography.Style.Text2
        )
        // Copying the subtitle to a local lets the else branch below use it as a non-null String.
        val subtitle = props.subtitle

        // A null or empty subtitle becomes one space drawn at alpha 0, so the row keeps the height
        // of a row with a one-line subtitle.
        DesignSystemText(
            modifier = Modifier
                .padding(top = 4.dp)
                .then(if (subtitle.isNullOrEmpty()) Modifier.alpha(0f) else Modifier),
            text = if (subtitle.isNullOrEmpty()) " " else subtitle,
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Secondary
        )
    }
}
