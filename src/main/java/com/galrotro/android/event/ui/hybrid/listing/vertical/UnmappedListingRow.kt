package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemColors
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * The state a listing row is drawn in. The previews only use the default state.
 */
sealed class ListingState {
    class Default : ListingState()
}

/**
 * The usage line under a row's title: where the seats are picked up, that they do not fit, or
 * that they have room for accessibility needs. Each carries its own text.
 */
sealed class UnmappedVerticalListingLabel {
    abstract val text: String

    data class PickupWithoutBandage(override val text: String) : UnmappedVerticalListingLabel()

    data class DoesNotFit(override val text: String) : UnmappedVerticalListingLabel()

    data class HasAccessibilitySpace(override val text: String) : UnmappedVerticalListingLabel()
}

/**
 * The surface a listing row sits on.
 */
internal val DesignSystemColors.surfaceUi: Color
    get() = backgroundPrimary

/**
 * One unmapped listing row: the title, description, bandage label, usage line and urgency notice
 * on the left, the price (and the price it also lists at) on the right. A tap and a long press go
 * to their own callbacks.
 */
@SuppressLint("GalroTroMaterialReplacementComposable")
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun UnmappedListingRow(
    listingState: ListingState,
    title: String,
    description: String?,
    bandageLabel: String?,
    usage: UnmappedVerticalListingLabel?,
    showInstantDelivery: Boolean,
    backgroundColor: Color,
    accentColor: Color,
    listingPrice: String,
    alsoInListingPrice: String?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    urgencyNotice: String?,
) {
    val text3 = DesignSystemTheme.typography.text3Strong
    val text4 = DesignSystemTheme.typography.text4
    val secondary = DesignSystemTheme.colors.textSecondary
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                bandageLabel?.let {
                    Text(text = it, style = text4.textStyle.copy(color = accentColor), maxLines = 1)
                }
                Text(
                    text = title,
                    style = text3.textStyle.copy(color = accentColor),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                description?.let {
                    Text(text = it, style = text4.textStyle.copy(color = secondary), maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
                usage?.let {
                    Text(text = it.text, style = text4.textStyle.copy(color = secondary), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                urgencyNotice?.let {
                    Text(text = it, style = text4.textStyle.copy(color = accentColor), maxLines = 1)
                }
            }
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = listingPrice, style = text3.textStyle.copy(color = accentColor), maxLines = 1)
                alsoInListingPrice?.let {
                    Text(text = it, style = text4.textStyle.copy(color = secondary), maxLines = 1)
                }
            }
        }
        Divider(thickness = 0.5.dp)
    }
}
