/*
 * Renders one filter row: a bold title, an optional markdown body clipped to two lines, and a
 * switch, where a tap on the row or on the switch goes to the same callback. The body's text
 * layout reports whether the clipped text overflows, and after a short delay this sets a
 * remembered flag. The "Show More" link appears only when that flag is set and the props allow it.
 * Tapping the link sets a second remembered flag that shows an alert dialog with the full body.
 * The composable holds no checked state of its own, so the switch changes only when new props
 * arrive.
 */
package com.galrotro.android.event.ga.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.design.compose.component.control.toggleable.SgSwitch
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime

object GAListingFilterSwitchComposables {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun GAListingFilterSwitch(
        props: GAListingFilterSwitchProps,
        onClick: (GAListingFilterSwitchProps) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Not keyed, so a dialog that is open stays open when new props arrive and then shows the
        // new title and body.
        var showMoreDialog by remember { mutableStateOf(false) }
        // Keyed on the body, so a new body starts with the flag clear and the link hidden until
        // that text is measured as overflowing again; despite its name, the flag records an
        // overflow, not an expanded body.
        var isBodyExpanded by remember(props.body) { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // All three must hold: an overflowing body with allowMore false never shows the link, and
        // an empty body never reaches the layout callback that sets the flag.
        val showShowMoreText = props.allowMore && props.body.isNotEmpty() && isBodyExpanded

        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(onClick = { onClick(props) })
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Primary,
                )

                if (props.body.isNotEmpty()) {
                    // Shows at most two lines with an ellipsis; a body that needs a third line
                    // reports hasVisualOverflow in its layout result.
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedTextFromMarkdown(
                            markdown = props.body,
                            style = DesignSystemTypography.Style.Text3,
                        ),
                        color = DesignSystemTypography.Color.Secondary,
                        modifier = Modifier.padding(top = 2.dp),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        onTextLayout = {
                            if (it.hasVisualOverflow) {
                                // Short delay before the expand link becomes available
                                @OptIn(ExperimentalTime::class)
                                val delayTime = 500.milliseconds
                                // An overflowing layout while the flag is set keeps it. While it
                                // is clear, a coroutine sets it after the delay, and because that
                                // coroutine runs in the composition's scope it is cancelled when
                                // this row leaves.
                                when (isBodyExpanded) {
                                    true -> Unit
                                    false -> {
                                        @OptIn(DelicateCoroutinesApi::class)
                                        scope.launch {
                                            delay(delayTime)
                                            isBodyExpanded = true
                                        }
                                    }
                                }
                            }
                        },
                    )
                }

                if (showShowMoreText) {
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text2) {
                            append("Show More")
                        },
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .clickable(onClick = { showMoreDialog = true }),
                    )
                }
            }

            // Turning off minimum interactive size enforcement stops the switch from being padded
            // out to a minimum touch target, so the row's height comes from its 12 dp vertical
            // padding and its content.
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentEnforcement provides false,
            ) {
                SgSwitch(
                    checked = props.isChecked,
                    onCheckedChange = { onClick(props) },
                )
            }
        }

        // Shows the whole body in Text2 style with no line limit; both the dismiss request and the
        // close button clear the flag, so the dialog can be opened again.
        if (showMoreDialog) {
            DesignSystemAlertDialog(
                title = props.title,
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdown = props.body,
                    style = DesignSystemTypography.Style.Text2,
                ),
                onDismissRequest = { showMoreDialog = false },
                visible = DesignSystemAlertDialogButtonConfig.Visible(
                    text = stringResource(R.string.sg_close),
                    onClick = { showMoreDialog = false },
                ),
            )
        }
    }
}
