/*
 * Reports a change of split preference: invoke passes the SPLITS page type and the API value of
 * the chosen split option's type to the preference-interact tracker.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
internal class SplitsChangeTrackingLambda(
    private val effects: BulkTicketSaleTrackerEffects,
    private val splitOption: BulkSplitOption,
) : suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        msg: (BulkTicketSaleMessage) -> Unit,
    ) {
        // No property map is built here; the tracker method takes the values as named arguments.
        effects.onSellPreferenceInteractAction.onSellPreferenceInteractAction(
            page_type = TsmEnumSellPreferencePageType.SPLITS,
            split_type = splitOption.type.apiValue,
        )
    }
}
