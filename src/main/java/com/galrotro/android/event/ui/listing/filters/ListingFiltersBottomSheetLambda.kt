package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.galrotro.android.event.ui.listing.filters.ComposeListingFilters.Props.FilterItem
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Content lambda for the filters bottom sheet. It captures the props, the sheet state and seven
 * callbacks, and passes them unchanged to ListingFiltersContent.
 */
class ListingFiltersBottomSheetLambda(
    val props: ComposeListingFilters.Props,
    val state: ModalBottomSheetState,
    val onFirst: (ListingFilterType) -> Unit,
    val onSecond: (FilterItem.ClearButton, ListingFilterType) -> Unit,
    val onThird: (FilterItem.FilterSlider, BigDecimal) -> Unit,
    val onFourth: (BigInteger) -> Unit,
    val onFifth: (Long) -> Unit,
    val onSixth: () -> Unit,
    val onSeventh: () -> Unit,
) : (Modifier, Composer, Int) -> Unit {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 1-2 give no verdict for modifier, the composer is asked and 4 (changed) or 2
        // (same) is recorded.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as GapComposer).changed(modifier)) 4 else 2
        }
        val composer1 = composer as GapComposer
        // The body is skipped only when modifier is known to be unchanged (the 0x13 bits equal 18)
        // and the composer allows skipping.
        if (composer1.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart("com.galrotro.android.event.ui.listing.filters.ComposeListingFilters.ListingFiltersBottomSheet.<anonymous> (ComposeListingFilters.kt:112)")
            }
            // systemBarsPadding keeps the sheet content clear of the status and navigation bars.
            // UI tests find the screen by the test tag.
            val modifier = modifier
                .systemBarsPadding()
                .testTag("test_tag_filters_screen")
            ComposeListingFilters.ListingFiltersContent(
                modifier,
                props,
                state,
                onFirst,
                onSecond,
                onThird,
                onFourth,
                onFifth,
                onSixth,
                onSeventh,
                composer1,
                512,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer1.skipToGroupEnd()
        }
    }
}
