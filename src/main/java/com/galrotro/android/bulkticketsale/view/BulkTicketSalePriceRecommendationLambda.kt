/*
 * Calls PriceRecommendation again with the arguments captured at construction, in the shape of a
 * (Composer, Int) function.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.presentation.props.AsyncProps

class PriceRecommendationLambda(
    private val composables: BulkTicketSaleEventSheetBodyComposables,
    private val modifier: Modifier,
    private val props: AsyncProps<*>,
    private val pagerState: PagerState,
    private val getter: (Any?, Any?) -> String?,
    private val currency: CurrencyCode,
    private val isLandscapeLayout: Boolean,
    private val changed: Int,
    defaults: Int,
) : Function2<Composer, Int, Unit> {
    // The default-argument mask is kept only as set or not set
    private val hasDefaults: Boolean = defaults != 0

    override fun invoke(composer: Composer, changedFlags: Int) {
        // PriceRecommendation gets the stored changed value with bit 0 set, passed through
        // updateChangedFlags, and the default mask as 1 or 0; e.g. changed 6 becomes 7 before the
        // update, and defaults 3 is sent as 1.
        composables.PriceRecommendation(
            modifier,
            props,
            pagerState,
            getter,
            currency,
            isLandscapeLayout,
            composer,
            updateChangedFlags(changed or 1),
            if (hasDefaults) 1 else 0,
        )
    }
}
