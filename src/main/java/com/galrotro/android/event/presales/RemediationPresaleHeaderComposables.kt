/*
 * Renders a section title as full-width Heading3 text from RemediationPresaleHeaderProps.
 */
package com.galrotro.android.event.presales

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object RemediationPresaleHeaderComposables {

    @Composable
    fun RemediationPresaleHeader(
        props: RemediationPresaleHeaderProps,
        modifier: Modifier = Modifier
    ) {
        DesignSystemText(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, bottom = 16.dp),
            text = props.title,
            style = DesignSystemTypography.Style.Heading3
        )
    }
}
