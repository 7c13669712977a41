/*
 * Wraps Material's OutlinedButton so its label is always drawn with DesignSystemText in the
 * Text3Strong style. The lint suppression allows the Material composable to be used directly here.
 */
package com.galrotro.android.design.compose.component.button

import android.annotation.SuppressLint
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@SuppressLint("GalroTroMaterialReplacementComposable")
@Composable
fun DesignSystemButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The caller's onClick runs on each click, and the caller's modifier is applied to the button
    // itself.
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        content = {
            DesignSystemText(
                text = text,
                style = DesignSystemTypography.Style.Text3Strong
            )
        }
    )
}
