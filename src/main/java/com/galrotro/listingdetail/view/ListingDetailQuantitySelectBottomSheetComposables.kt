/*
 * Renders a bottom sheet where the user picks one quantity from the values in the props.
 * QuantitySelectBottomSheet draws a header and a scrolling column with one QuantitySelectItem per
 * available quantity. It marks the item equal to selectedQuantity, and a tap sends that quantity
 * back through props.onQuantitySelected. Items keep no selection state of their own, so the
 * highlight moves only when new props arrive with a different selectedQuantity.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps
import kotlinx.collections.immutable.persistentListOf

object ListingDetailQuantitySelectBottomSheetComposables {

    @Composable
    fun QuantitySelectBottomSheet(props: ListingDetailBottomSheetProps.QuantitySelect) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomSheetHeader(
                title = stringResource(R.string.sg_quantity),
            )
            Column(
                modifier = Modifier
                    .paddingLayoutMargins()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
                horizontalAlignment = Alignment.Start,
            ) {
                // Selection is matched by value. If selectedQuantity is not in the list, no row is
                // highlighted, and duplicate values would all be highlighted. With 1, 2, 3, 4 and
                // 2 selected, only the second row is marked.
                props.availableQuantities.forEach { quantity ->
                    QuantitySelectItem(
                        quantity = quantity,
                        isSelected = quantity == props.selectedQuantity,
                        onClick = { props.onQuantitySelected(quantity) }
                    )
                }
            }
        }
    }

    @Composable
    fun QuantitySelectItem(quantity: Int, isSelected: Boolean, onClick: () -> Unit) {
        // Selection changes only the border colour and the check icon, so rows keep the same size
        // in both states.
        val borderColor = when (isSelected) {
            true -> DesignSystemTheme.colors.borderPrimarySelected
            false -> DesignSystemTheme.colors.borderPrimary
        }

        // The border and clip use the same shape, and clip comes before clickable, so the ripple
        // stays inside the rounded outline. Padding is applied last, which makes the margins part
        // of the tap target.
        Row(
            modifier = Modifier
                .border(1.dp, borderColor, DesignSystemTheme.shapes.buttonMedium)
                .clip(DesignSystemTheme.shapes.buttonMedium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick
                )
                .fillMaxWidth()
                .paddingLayoutMargins(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The plural form is chosen from quantity, and the same number fills the format
            // argument. In English, 1 picks the singular form and 3 the plural.
            DesignSystemText(
                text = pluralStringResource(
                    id = R.plurals.listing_detail_ticket_quantity,
                    count = quantity,
                    quantity
                ),
                style = DesignSystemTypography.Style.Text2Strong
            )

            // The icon is drawn only on the selected row, and its null contentDescription marks it
            // as decorative for accessibility.
            if (isSelected) {
                Icon(
                    painter = painterResource(id = R.drawable.sg_ic_baseline_check_24),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Previews four quantities with 2 selected, so the second row shows the selected border and check
 * icon. All callbacks are no-ops.
 */
@Composable
private fun PreviewQuantitySelectBottomSheet() {
    SgPreview {
        ListingDetailQuantitySelectBottomSheetComposables.QuantitySelectBottomSheet(
            props = ListingDetailBottomSheetProps.QuantitySelect(
                closeAction = {},
                availableQuantities = persistentListOf(1, 2, 3, 4),
                selectedQuantity = 2,
                onQuantitySelected = {}
            )
        )
    }
}
