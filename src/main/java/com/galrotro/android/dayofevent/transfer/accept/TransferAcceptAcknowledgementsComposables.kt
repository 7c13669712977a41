/*
 * Renders a vertical list of acknowledgement rows, sending each item spec to the explicit or
 * implicit row composable according to its variant. An implicit row gets a 16dp gap above it only
 * when the row before it is also implicit. Toggles are reported with the whole item spec, and link
 * clicks pass the string straight through. The list holds no checked or error state of its own, so
 * the caller must supply new items to show a toggle.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TransferAcceptAcknowledgementsComposables {
    @Composable
    fun AcknowledgementsList(
        items: List<AcknowledgementItemSpec>,
        onToggle: (AcknowledgementItemSpec) -> Unit,
        onLinkClick: (String) -> Unit,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            items.forEachIndexed { index, item ->
                val nextItem = when (item) {
                    // See if the previous item is an implicit acknowledgement
                    is AcknowledgementItemSpec.Implicit -> {
                        // getOrNull returns null at index 0, so the first item never gets a gap;
                        // for example, with [Implicit, Implicit, Explicit, Implicit] only the
                        // second item has a spacer above it.
                        items.getOrNull(index - 1)
                    }
                    else -> {
                        null
                    }
                }
                // Add space between consecutive implicit acknowledgements
                if (nextItem is AcknowledgementItemSpec.Implicit) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Keying by acknowledgement id ties each row's composition state to its
                // acknowledgement rather than to its position, so that state stays with the right
                // row when items are reordered or removed.
                key(item.key) {
                    when (item) {
                        is AcknowledgementItemSpec.Error -> {
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = 2.dp)
                            // Error items cannot be rendered
                            throw NullPointerException()
                        }

                        is AcknowledgementItemSpec.Explicit -> {
                            // The callback captures this item, so the caller gets the spec whose
                            // isAcknowledged it should flip.
                            TransferAcceptExplicitAcknowledgementComposables.TransferAcceptExplicitAcknowledgement(
                                label = item.acknowledgement.richText,
                                accepted = item.isAcknowledged,
                                requiredNotAccepted = item.showRequiredError,
                                onAccepted = {
                                    onToggle(item)
                                },
                                onUrlClick = onLinkClick
                            )
                        }

                        is AcknowledgementItemSpec.Implicit -> {
                            TransferAcceptImplicitAcknowledgementComposables.TransferAcceptImplicitAcknowledgement(
                                acknowledgement = item.acknowledgement.richText,
                                onUrlClick = onLinkClick
                            )
                        }
                    }
                }
            }
        }
    }
}
