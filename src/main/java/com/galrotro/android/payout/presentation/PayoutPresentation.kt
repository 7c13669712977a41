/*
 * Plugs a payout screen into the Oolong presentation contract. init, update, view and a separate
 * fieldUpdate are function objects built from dispatcher classes that choose their behaviour by an
 * integer id and call back into this instance. The init effect polls for autocomplete suggestions
 * over the non-null values pushed into placesAutocompleteQueries, so that flow is how query text
 * reaches the polling. MetroFactory builds the presentation from its dependency providers.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.googleplaces.core.logic.IsAddressAutocompleteAvailableLogic
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import kotlinx.coroutines.flow.MutableStateFlow
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

internal class PayoutPresentation(
    val effects: PayoutEffects,
    val trackerEffects: TrackerEffects,
    apiErrorHandler: PayoutApiErrorHandler,
    isAddressAutocompleteAvailable: IsAddressAutocompleteAvailableLogic,
) : OolongPresentation<PayoutMessage, PayoutModel, PayoutProps> {
    /**
     * Starts at null; only non-null values reach the autocomplete polling started by init, so
     * setting it back to null emits nothing to that poll.
     */
    val placesAutocompleteQueries = MutableStateFlow<String?>(null)

    /**
     * Id 0 of PayoutPresentationExternalSyntheticLambda1 returns the batched startup effects; the
     * unchecked cast only narrows its (Any?) -> Any? signature, as it does for update, fieldUpdate
     * and view (ids 0, 1, 2 of one class).
     */
    @Suppress("UNCHECKED_CAST")
    override val init: (PayoutModel) -> Effect<PayoutMessage> =
        PayoutPresentationExternalSyntheticLambda1(0, this) as (PayoutModel) -> Effect<PayoutMessage>

    @Suppress("UNCHECKED_CAST")
    override val update: (PayoutMessage, PayoutModel) -> Pair<PayoutModel, Effect<PayoutMessage>> =
        PayoutPresentationFunction(this, 0) as (PayoutMessage, PayoutModel) -> Pair<PayoutModel, Effect<PayoutMessage>>

    @Suppress("UNCHECKED_CAST")
    val fieldUpdate: (PayoutMessage.FieldUpdateMessage, PayoutModel) -> Pair<PayoutModel, Effect<PayoutMessage>> =
        PayoutPresentationFunction(this, 1) as (PayoutMessage.FieldUpdateMessage, PayoutModel) -> Pair<PayoutModel, Effect<PayoutMessage>>

    @Suppress("UNCHECKED_CAST")
    override val view: (PayoutModel, Dispatch<PayoutMessage>) -> PayoutProps =
        PayoutPresentationFunction(this, 2) as (PayoutModel, Dispatch<PayoutMessage>) -> PayoutProps

    // Applies the model update; once the submit section is reached the payout method is updated as well.
    fun commitAndUpdatePayoutMethod(
        model: PayoutModel,
        nextCallback: Effect<PayoutMessage> = none(),
        nextModelFn: (PayoutModel) -> PayoutModel = { it },
    ): Pair<PayoutModel, Effect<PayoutMessage>> {
        val nextModel = nextModelFn(model)
        // Only when the updated model sits on the SUBMIT section is the payout method update
        // batched after nextCallback; otherwise nextCallback, none() by default, is returned
        // alone.
        val effect = if (nextModel.currentInputSection == PayoutInputSection.SUBMIT) {
            batch(nextCallback, { dispatch -> updatePayoutMethod(effects, model, dispatch) })
        } else {
            nextCallback
        }
        return nextModel to effect
    }

    /**
     * A navigator is requested on every call; the third argument is true exactly when the model
     * already has a payout method id.
     */
    fun payoutNavigator(model: PayoutModel): PayoutNavigator =
        PayoutNavigator.get(
            model.bankCountry,
            model.entityType,
            model.existingPayoutMethodId != null,
            model.outstandingRequirements,
        )

    @Deprecated("")
    class MetroFactory(
        val effects: PayoutEffects.MetroFactory,
        val trackerEffects: TrackerEffects.MetroFactory,
        val apiErrorHandler: PayoutApiErrorHandler.MetroFactory,
        val isAddressAutocompleteAvailable: DoubleCheck<IsAddressAutocompleteAvailableLogic>,
    ) : Provider<PayoutPresentation> {
        // Each invoke calls every factory again and reads the DoubleCheck's value, returning a new
        // PayoutPresentation each time.
        override fun invoke() = PayoutPresentation(
            effects = effects(),
            trackerEffects = trackerEffects(),
            apiErrorHandler = apiErrorHandler(),
            isAddressAutocompleteAvailable = isAddressAutocompleteAvailable.value,
        )
    }
}
