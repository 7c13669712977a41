/*
 * Draws the validate-barcodes screen as one scrolling column: the event information and seat
 * entries on a primary background, followed by a divider. It also tracks the host view's height
 * and passes it to each seat entry.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.compose.props.ValidateBarcodesItemSpec

internal object AddBarcodesListComposables {
    @Composable
    fun AddBarcodesList(list: List<ValidateBarcodesItemSpec>, modifier: Modifier = Modifier) {
        val view = LocalView.current

        // Track the host view height across layout changes.
        val windowHeight = remember { mutableStateOf(view.height) }

        // The listener is keyed on the view, so a new view gets its own listener, and onDispose
        // removes it to keep the old view from holding it.
        DisposableEffect(view) {
            val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                windowHeight.value = view.height
            }
            view.addOnLayoutChangeListener(listener)
            onDispose {
                view.removeOnLayoutChangeListener(listener)
            }
        }

        Box(
            modifier = modifier.fillMaxSize().background(DesignSystemTheme.colors.backgroundSecondary)
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(state = rememberScrollState())
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .background(DesignSystemTheme.colors.backgroundPrimary)
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    // Entries sit in a plain Column inside verticalScroll, so all of them are
                    // composed at once. key() ties each entry's state to its identity rather than
                    // to its position in the loop.
                    list.forEach { item ->
                        when (item) {
                            is ValidateBarcodesItemSpec.EventInfo -> {
                                key("eventInfo") {
                                    EventInformationComposables.EventInformation(item.props)
                                }
                            }
                            is ValidateBarcodesItemSpec.SeatEntry -> {
                                key(item.key) {
                                    // Every entry reads windowHeight, so a change in the host
                                    // height recomposes all of them.
                                    BarcodeSeatEntryComposables.BarcodeSeatEntry(item.props, windowHeight.value)
                                }
                            }
                        }
                    }
                }

                // Sits below the padded entries on the secondary background.
                DesignSystemDivider()
            }
        }
    }
}
