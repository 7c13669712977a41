/*
 * Shows a bottom sheet of ticket-quantity choices as rounded, bordered pills, one per entry of a
 * string array resource, and highlights the pill whose position equals the given index.
 * SheetContent lays out a header above a lazy list of QuantityPill items. Each pill reports its
 * position through onQuantitySelected and passes the end of its border-colour animation on to the
 * optional onFinishedStateChange. The caller holds the selected index; these composables only
 * display it and report taps.
 */
package com.galrotro.android.event.ui.listing.filters

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.text.DesignSystemText

object QuantitySelectBottomSheetComposables {
    @Composable
    fun QuantityPill(
        @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
        text: String,
        selected: Boolean,
        onClick: () -> Unit,
        onFinishedStateChange: () -> Unit,
    ) {
        // The border colour animates between the unselected and selected colours, and
        // finishedListener runs once the animation settles, so a caller can wait until the
        // highlight has finished changing before reacting.
        val borderColor by animateColorAsState(
            targetValue = if (selected) {
                DesignSystemTheme.colors.borderPrimarySelected
            } else {
                DesignSystemTheme.colors.borderPrimary
            },
            finishedListener = {
                onFinishedStateChange()
            },
        )
        // Clipping to the same 12dp shape before clickable keeps the press ripple inside the
        // rounded corners drawn by the border.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(
                    BorderStroke(1.dp, borderColor),
                    shape = RoundedCornerShape(12.dp),
                )
                .clickable { onClick() },
        ) {
            DesignSystemText(
                modifier = Modifier.padding(vertical = 14.dp, horizontal = 20.dp),
                text = text,
                style = DesignSystemTypography.Style.Text1Strong,
            )
        }
    }

    /**
     * @param selectedQuantity is an index in quantity array.
     */
    @Composable
    fun SheetContent(
        modifier: Modifier,
        selectedQuantity: Int,
        onQuantitySelected: (Int) -> Unit,
        onFinishedStateChange: (() -> Unit)?,
    ) {
        Column(modifier = modifier.fillMaxHeight()) {
            BottomSheetHeader(title = stringResource(id = R.string.sg_quantity))

            // Entries are shown as plain text. Selection works by position, so a selectedQuantity
            // of 0 highlights the first entry, and any value outside 0 until the array size
            // highlights none.
            val quantityIds = stringArrayResource(id = R.array.quantity_select_bottom_sheet_number_of_tickets)
            LazyColumn(
                modifier = Modifier.fillMaxHeight(),
                contentPadding = PaddingValues(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // A null onFinishedStateChange turns the pill callback into a no-op. On a change,
                // both the newly selected and the deselected pill animate, so the callback may run
                // once for each.
                itemsIndexed(quantityIds) { index, quantity ->
                    QuantityPill(
                        text = quantity,
                        selected = index == selectedQuantity,
                        onClick = { onQuantitySelected(index) },
                        onFinishedStateChange = { onFinishedStateChange?.invoke() },
                    )
                }
            }
        }
    }
}
