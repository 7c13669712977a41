/*
 * Packs several unrelated one-argument callbacks into one class: the constructors fill three
 * object slots and one int, and the tag picks the branch of invoke and how each slot is cast. Tags
 * 0 and 4 add one quantity item per label to a lazy list, tags 1 and 2 place measured children in
 * one row or in wrapped rows, tag 3 reacts to price-field focus changes, tag 5 filters text input,
 * and every other tag tests whether an event's venue lies within intArg miles of the device. Slot
 * contents must match the tag, because invoke casts them without checking.
 */
package com.galrotro.android.event.ga

import android.location.Location
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventPriceComposables
import com.galrotro.android.event.ui.listing.filters.QuantitySelectSheetItems2
import com.galrotro.android.event.ui.listing.filters.QuantitySelectSheetItems3
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Several lambdas sharing one class; [classId] selects which body [invoke] runs.
 */
public class GaListingLambda4 : Function1<Any?, Any?> {
    public val classId: Byte

    /**
     * The meaning of each slot depends on the tag; for example, tag 0 keeps labels, selected
     * labels and the callback, while tag 5 keeps the max length, the text state and the change
     * callback.
     */
    public val firstArg: Any?

    public val secondArg: Any?

    public val intArg: Int

    public val thirdArg: Any?

    public constructor(
        classId: Byte,
        intArg: Int,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?
    ) {
        // The general constructor is the only way to build tags 1, 2, 3 and the venue-distance
        // branch, since the typed constructors below fix the tag at 0, 4 or 5.
        this.classId = classId
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.intArg = intArg
        this.thirdArg = thirdArg
    }

    /**
     * Builds tag 0, the quantity header list, whose item at selectedIndex shows its entry from
     * selectedLabels instead of labels.
     */
    public constructor(
        selectedIndex: Int,
        onQuantitySelected: Function1<Int, Unit>,
        labels: kotlin.Array<String>,
        selectedLabels: kotlin.Array<String>
    ) {
        this.classId = 0
        this.firstArg = labels
        this.intArg = selectedIndex
        this.secondArg = selectedLabels
        this.thirdArg = onQuantitySelected
    }

    /**
     * Builds tag 4, the quantity sheet list, which also carries a dismiss callback.
     */
    public constructor(
        labels: kotlin.Array<String>,
        selectedIndex: Int,
        onQuantitySelected: Function1<Int, Unit>,
        onDismiss: Function0<Unit>
    ) {
        this.classId = 4
        this.firstArg = labels
        this.intArg = selectedIndex
        this.thirdArg = onQuantitySelected
        this.secondArg = onDismiss
    }

    /**
     * Builds tag 5, the text-change filter; intArg holds the keyboard type and firstArg the
     * optional max length.
     */
    public constructor(
        keyboardType: Int,
        maxLength: Int?,
        onValueChange: Function1<String, Unit>,
        state: MutableState<TextFieldValue>
    ) {
        this.classId = 5
        this.intArg = keyboardType
        this.firstArg = maxLength
        this.thirdArg = onValueChange
        this.secondArg = state
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? {
        // Tags 0 to 5 have their own branches, and any other tag value falls through to the
        // venue-distance check.
        when (classId.toInt()) {
            0 -> {
                val labels = firstArg as kotlin.Array<String>
                val selectedLabels = secondArg as kotlin.Array<String>
                val onQuantitySelected = thirdArg as Function1<Int, Unit>
                val scope = p1 as LazyListScope
                val count: Int = labels.size
                // The item count comes from labels alone, so selectedLabels only needs an entry at
                // selectedIndex, because GaListingLambda6 reads it only for that index.
                val itemContent: GaListingLambda6 = GaListingLambda6(intArg, onQuantitySelected, selectedLabels, labels)
                scope.items(
                    count = count,
                    itemContent = ComposableLambdaImpl(1622425749, true, itemContent)
                )
                return Unit
            }
            1 -> {
                // Tag 1 places every child at its precomputed x from positions, which must be at
                // least as long as placeables; intArg is the row's cross-axis height.
                val placeables = firstArg as kotlin.Array<Placeable>
                val policy = secondArg as RowMeasurePolicy
                val positions = thirdArg as IntArray
                val scope = p1 as Placeable.PlacementScope
                var index = 0
                for (placeable in placeables) {
                    val parentData = placeable.parentData as? RowColumnParentData
                    // A child's own cross-axis alignment from its parent data wins, and the row's
                    // vertical alignment is used only when the child has none.
                    val crossAxisAlignment: CrossAxisAlignment? = parentData?.crossAxisAlignment
                    val y: Int = if (crossAxisAlignment != null) {
                        crossAxisAlignment.align(intArg, placeable.height, LayoutDirection.Ltr)
                    } else {
                        policy.verticalAlignment.align(placeable.height, intArg)
                    }
                    with(scope) { placeable.place(positions[index], y) }
                    index++
                }
                return Unit
            }
            2 -> {
                // Tag 2 lays out wrapped rows: rowOffsets gives each row's y, and intArg is the
                // width each row is pushed against.
                val rows = firstArg as ArrayList<List<Placeable>>
                val density: Density = secondArg as MeasureScope
                val rowOffsets = thirdArg as ArrayList<Int>
                val scope = p1 as Placeable.PlacementScope
                for (rowIndex in 0 until rows.size) {
                    val row = rows[rowIndex]
                    val size = row.size
                    // Item widths plus an 8dp gap after every item but the last
                    val widths = IntArray(size)
                    for (i in 0 until size) {
                        widths[i] = row[i].width + if (i < row.size - 1) with(density) { 8.0F.dp.roundToPx() } else 0
                    }
                    val xPositions = IntArray(size)
                    // The items are packed against the right edge of intArg; at density 1, widths
                    // 40 and 60 become 48 and 60, and with intArg 200 they land at x 92 and 140.
                    Arrangement.placeRightOrBottom(intArg, widths, xPositions, false)
                    for (i in 0 until row.size) {
                        with(scope) { row[i].place(xPositions[i], rowOffsets[rowIndex]) }
                    }
                }
                return Unit
            }
            3 -> {
                // Tag 3 handles focus changes of a price field, with intArg identifying which
                // entry is being edited.
                val eventProps = firstArg as BulkTicketSaleEventProps?
                val asyncProps = secondArg as AsyncProps<*>
                val onPriceErrorState = thirdArg as Function1<BulkTicketSaleEventPriceComposables.PriceErrorState, Unit>
                val focusState = p1 as FocusState
                val none = BulkTicketSaleEventPriceComposables.PriceErrorState.None
                // The error state is worked out before the focus check, and it is None when there
                // are no event props.
                val errorState: BulkTicketSaleEventPriceComposables.PriceErrorState = if (eventProps != null) {
                    BulkTicketSaleEventPriceComposables.PriceErrorState.fromEvent(eventProps)
                } else {
                    none
                }
                // Gaining focus reports the edit tap only once the async data has loaded and
                // always clears the error, while losing focus shows the computed error.
                if ((focusState as FocusStateImpl).isFocused) {
                    val data = asyncProps.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?
                    if (data != null) {
                        data.onUserTappedEditPrice.invoke(intArg)
                    }
                    onPriceErrorState.invoke(none)
                } else {
                    onPriceErrorState.invoke(errorState)
                }
                return Unit
            }
            4 -> {
                val labels = firstArg as kotlin.Array<String>
                val onQuantitySelected = thirdArg as Function1<Int, Unit>
                val onDismiss = secondArg as Function0<Unit>
                val scope = p1 as LazyListScope
                val count: Int = labels.size
                val contentType = QuantitySelectSheetItems2(labels)
                val itemContent = QuantitySelectSheetItems3(labels, intArg, onQuantitySelected, onDismiss)
                val content = ComposableLambdaImpl(1763000017, true, itemContent)
                (scope as LazyListIntervalContent).items(count, null, contentType, content)
                return Unit
            }
            5 -> {
                // Tag 5 decides whether an edited TextFieldValue is kept or dropped.
                val maxLength = firstArg as Int?
                val onValueChange = thirdArg as Function1<String, Unit>
                val state = secondArg as MutableState<TextFieldValue>
                val value = p1 as TextFieldValue
                val annotatedString = value.annotatedString
                // Keyboard type 3 only accepts digits
                val filtered: String = if (intArg == 3) {
                    annotatedString.text.filter { it.isDigit() }
                } else {
                    annotatedString.text
                }
                // A null maxLength means no length limit; with maxLength 4 and keyboard type 3,
                // the input "12a" filters to "12", so it is rejected and the state keeps its old
                // value.
                if ((maxLength == null || annotatedString.text.length <= maxLength) &&
                    filtered == annotatedString.text
                ) {
                    // The state is written before the callback, so the callback runs only for
                    // accepted text.
                    state.value = value
                    onValueChange.invoke(annotatedString.text)
                }
                return Unit
            }
            else -> {
                // This branch requires a LocationAvailable device location, and any other
                // DeviceLocation makes the cast throw.
                val deviceLocation = firstArg as PerformerModel.DeviceLocation
                val venueCoordinates = secondArg as ImmutableList<Pair<Double, Double>>
                val venues = thirdArg as ArrayList<Venue>
                val event = p1 as Event
                val userLocation: LatLonLocation = (deviceLocation as PerformerModel.DeviceLocation.LocationAvailable).location
                val userLatLon = Pair(userLocation.lat, userLocation.lon)
                val nearby = ArrayList<Pair<Double, Double>>()
                for (coordinates in venueCoordinates) {
                    val results = FloatArray(1)
                    // The result is the distance in meters, stored in results[0]; for example,
                    // 8047 m times the factor is about 5.0, which passes when intArg is 5.
                    Location.distanceBetween(
                        coordinates.first,
                        coordinates.second,
                        userLatLon.first,
                        userLatLon.second,
                        results
                    )
                    // Distance converted from meters to miles
                    if (results[0] * 0.000621371F <= intArg) {
                        nearby.add(coordinates)
                    }
                }
                // Each nearby coordinate pair maps to the first venue whose location matches it
                // exactly, and first throws if no venue matches.
                val nearbyVenueIds: List<Long> = nearby.toPersistentList().map { coordinates ->
                    venues.first { venue ->
                        venue.location?.lat == coordinates.first && venue.location?.lon == coordinates.second
                    }.id
                }
                // The result is a Boolean returned as Any?, so callers can use this branch as an
                // event filter.
                return event.venueId in nearbyVenueIds
            }
        }
    }
}
