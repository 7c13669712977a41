package com.galrotro.android.payout.presentation

import kotlinx.coroutines.flow.filterNotNull
import oolong.effect.batch

/**
 * target must be a PayoutPresentation when classId is 0 and a PayoutModel otherwise. A mismatch
 * throws ClassCastException.
 */
internal class PayoutPresentationExternalSyntheticLambda1(
    private val classId: Byte,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (classId.toInt()) {
            // Initial effects: observe authorization and poll autocomplete suggestions for the queries
            0 -> {
                val presentation = target as PayoutPresentation
                val effects = presentation.effects
                // Both effects start together. The query flow skips nulls, so the initial null
                // never reaches polling.
                return batch<PayoutMessage>(
                    { dispatch -> observeAuthorization(effects, dispatch) },
                    { dispatch -> pollForAutocompleteSuggestions(effects, presentation.placesAutocompleteQueries.filterNotNull(), dispatch) },
                )
            }
            // Ignores the given model and returns the captured one
            else -> {
                return target as PayoutModel
            }
        }
    }
}
