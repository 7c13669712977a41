/*
 * Draws a row with a black checkbox next to the terms text, and fades in an error message under
 * the text while the caller's error state is true. The checked value lives in local remembered
 * state seeded from startChecked. Each tap updates that state first and then reports the new value
 * through onToggle, so after the first composition only taps move the box.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun StripeTermsAndConditionsView(
    startChecked: Boolean,
    errorState: State<Boolean>,
    onToggle: (Boolean) -> Unit
) {
    SgComposeEntrypoint(theme = null, initImageLoader = null) {
        // remember reads startChecked only once and keeps this state across recompositions, so a
        // different startChecked passed in later leaves the box unchanged.
        val checked = remember { mutableStateOf(startChecked) }
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // With enforcement off, Material no longer pads the checkbox out to its minimum touch
            // size, so the box sits flush with the top of the text beside it.
            CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                Checkbox(
                    checked = checked.value,
                    onCheckedChange = {
                        checked.value = it
                        onToggle(it)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color.Black,
                        uncheckedColor = Color.Black,
                        checkmarkColor = Color.White
                    )
                )
                Column(
                    Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedText(
                            typestyle = DesignSystemTypography.Style.Terms,
                        ) {
                            StripeTermsAnnotatedText()
                        }
                    )
                    // Reading errorState.value here makes this scope recompose when that state
                    // changes: true animates the error text in, and false animates it back out.
                    AnimatedVisibility(visible = errorState.value) {
                        StripeTermsAnimatedText()
                    }
                }
            }
        }
    }
}
