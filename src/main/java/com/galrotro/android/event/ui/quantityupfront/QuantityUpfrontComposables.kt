/*
 * Renders a quantity picker inside a modal bottom sheet, driven by a presentation whose props
 * arrive as Props.Disabled or Props.Enabled. BottomSheet owns the sheet state and hosts Screen.
 * Screen starts the presentation with an initial Model, restoring a prior selection from
 * SavedState, and switches between Loading and EnabledContent. EnabledContent lays the options out
 * in rows of QuantityButton followed by SeatedTogetherLabel, and each button hands its option back
 * through props.onSelectionClicked. The caller's callbacks are passed to the presentation as its
 * effects.
 */
package com.galrotro.android.event.ui.quantityupfront

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.presentation.quantityupfront.Model
import com.galrotro.event.presentation.quantityupfront.Props
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontPresentation
import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontProvidedEffects
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.presentation.Async

/**
 * Groups the composables and the saved state under one object, which holds no state of its own.
 */
internal object QuantityUpfrontComposables {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun BottomSheet(
        event: Event,
        onDismiss: () -> Unit,
        onContinue: () -> Unit,
    ) {
        // Mirrors the sheet's latest target value. It is written from confirmValueChange and keys
        // the LaunchedEffect below, so every accepted change relaunches that effect.
        var bottomSheetValue by remember {
            mutableStateOf(ModalBottomSheetValue.Hidden)
        }

        // The lambda records each value change and accepts it by returning true. skipHalfExpanded
        // leaves only Hidden and Expanded as targets, so a swipe down goes straight to Hidden.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = { state ->
                bottomSheetValue = state
                true
            },
            skipHalfExpanded = true,
        )

        // Shows the sheet initially and reports a dismissal once it is being hidden
        LaunchedEffect(bottomSheetValue) {
            if (bottomSheetValue == ModalBottomSheetValue.Hidden) {
                // isVisible is still true while a hide is in progress. That separates a dismissal
                // from the first composition, when the sheet has never been shown.
                if (bottomSheetState.isVisible) {
                    onDismiss()
                } else {
                    // show() asks the sheet to expand; the resulting Expanded value fails the
                    // Hidden check, so the relaunched effect does nothing.
                    bottomSheetState.show()
                }
            }
        }

        DesignSystemModalBottomSheetLayout(
            bottomSheetState,
            {
                // Screen's onDismiss does not hide the sheet directly. It sets the tracked value
                // to Hidden, and the effect above then calls onDismiss because the sheet is still
                // visible.
                Screen(
                    modifier = Modifier,
                    event = event,
                    onDismiss = { bottomSheetValue = ModalBottomSheetValue.Hidden },
                    onContinue = onContinue,
                    onRetry = {},
                )
            },
            false,
        )
    }

    @Composable
    fun Screen(
        modifier: Modifier,
        event: Event,
        onDismiss: () -> Unit,
        onContinue: () -> Unit,
        onRetry: () -> Unit,
    ) {
        // presentationProps yields null until the presentation has props. initialInput receives
        // the restored SavedState, or null on a first start. For example, a SavedState with
        // selection 4 starts the model with Async.Success(4) instead of Uninitialized, and one
        // whose selection is null gives Async.Success(null).
        val nullableProps by presentationProps<QuantityUpfrontPresentation, Props, QuantityUpfrontProvidedEffects>(
            initialInput = { savedState: SavedState? ->
                Model(
                    eventId = EventId.fromLegacy(event.id),
                    selection = savedState?.let { Async.Success(it.selection) } ?: Async.Uninitialized,
                    compactMode = true,
                    quantities = Async.Uninitialized,
                    event = event,
                    eventInfoBanner = null,
                )
            },
            mapProps = { it },
            effects = QuantityUpfrontNullableProps(
                onSelectionRequired = onContinue,
                onSelected = onDismiss,
                onEventInfoBannerClicked = onRetry,
            ),
        )
        // Nothing is drawn until props exist, because the early return skips the Box entirely.
        val props = nullableProps ?: return

        Box(modifier = modifier.fillMaxWidth()) {
            // Disabled shows the heading with a spinner; Enabled shows the option rows.
            when (props) {
                is Props.Disabled -> Loading()
                is Props.Enabled -> EnabledContent(props)
            }
        }
    }

    @Composable
    internal fun EnabledContent(
        enabled: Props.Enabled,
    ) {
        // Options are laid out three per row
        val (chunkedOptions, lastOption) = remember(enabled.quantities) {
            // For quantities 1 to 7 this yields [[1,2,3],[4,5,6],[7]] with 7 as the last option.
            // last() throws on an empty list, so Enabled must carry at least one quantity.
            // remember recomputes only when the quantities list changes.
            enabled.quantities.chunked(3) to enabled.quantities.last()
        }
        // The last option is matched by value, so any other option with the same value is also
        // treated as last and gets the suffix.
        val lastQuantityValue = lastOption.value

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
                .testTag("test_tag_quantity_upfront_options"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each chunk becomes one lazy item, and Arrangement.Center centres a short final row
            // such as [7].
            items(chunkedOptions) { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    row.forEach { option ->
                        QuantityButton(
                            quantity = option,
                            isLastOption = option.value == lastQuantityValue,
                            props = enabled,
                        )
                    }
                }
            }
            // The label is added after the rows, so it is always the final item.
            item {
                SeatedTogetherLabel()
            }
        }
    }

    @Composable
    internal fun QuantityButton(
        quantity: Props.QuantityOption,
        isLastOption: Boolean,
        props: Props.Enabled,
    ) {
        // In compact mode the last option reads as "or more", since choosing it expands the list.
        val displayTextSuffix = if (props.isCompactMode && isLastOption) {
            stringResource(R.string.or_more_compact)
        } else {
            ""
        }
        // The text is the value followed by the suffix: for example 7 plus the or_more_compact
        // string for the last option in compact mode, otherwise just 7. The clicked option is
        // passed back unchanged.
        DesignSystemTextButton(
            style = DesignSystemButtonStyle.Secondary,
            modifier = Modifier.width(IntrinsicSize.Max),
            text = "${quantity.value}$displayTextSuffix",
            onClick = { props.onSelectionClicked(quantity) },
        )
    }

    @Composable
    internal fun Loading() {
        // Shown for Props.Disabled: the heading stays visible while the spinner fills the width
        // below it.
        Column(
            modifier = Modifier
                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape),
        ) {
            BottomSheetHeader(
                title = stringResource(R.string.quantity_upfront_heading),
            )

            DesignSystemCircularProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
            )
        }
    }

    @Composable
    internal fun SeatedTogetherLabel() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                    horizontal = 20.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall,
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative (null description), so accessibility services read only the
            // text beside it.
            Image(
                painter = painterResource(id = R.drawable.seated_together_icon),
                modifier = Modifier
                    .size(20.dp),
                contentDescription = null,
            )
            DesignSystemText(
                text = stringResource(R.string.quantity_upfront_trust_signal),
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    /**
     * Parcelable holder for the selection that Screen's initialInput restores. Equality and
     * hashing depend only on selection.
     */
    class SavedState(
        val selection: Long?,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The layout is an Int presence flag (1 or 0), followed by the Long only when it is
            // present. createFromParcel must read in this same order, or the values it reads
            // shift.
            if (selection != null) {
                parcel.writeInt(1)
                parcel.writeLong(selection)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            // 0 declares that no file descriptors are written into the parcel.
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedState) return false
            if (selection != other.selection) return false
            return true
        }

        override fun hashCode(): Int {
            // A null selection hashes to 0, consistent with equals, where two null selections are
            // equal.
            return selection?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "SavedState(selection=$selection)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    // A flag of 0 restores null without reading a Long; any other flag reads the
                    // Long that follows it.
                    return SavedState(
                        selection = if (parcel.readInt() == 0) null else parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    // Returns an array of nulls of the requested size, as the Parcelable.Creator
                    // contract expects.
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
