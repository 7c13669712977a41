package com.galrotro.android.support.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Renders a title with a subtitle line below it. The subtitle line is always laid out, so items
 * with and without a subtitle share the same height. A repeat of ContactSupportTopicItemContent (in
 * ContactSupportTopicItemComposables.kt), which callers use; renamed so the two do not clash.
 */
@Composable
private fun ContactSupportTopicItemContentRepeat(props: ContactSupportTopicItemProps) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DesignSystemText(
            text = props.title,
            style = DesignSystemTypography.Style.Text2
        )
        val subtitle = props.subtitle
        DesignSystemText(
            text = subtitle.takeIf { !it.isNullOrEmpty() } ?: " ", // Invisible placeholder keeps the subtitle line's space when empty
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Secondary,
            modifier = Modifier
                .padding(top = 4.dp)
                .then(if (subtitle.isNullOrEmpty()) Modifier.alpha(0f) else Modifier)
        )
    }
}
