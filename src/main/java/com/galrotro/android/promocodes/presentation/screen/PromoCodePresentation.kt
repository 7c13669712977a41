/*
 * Runs the promo code screen as a message loop. init starts watching the signed-in user, update
 * turns each Message and the current Model into a new Model plus an optional Effect, and view maps
 * the Model to Props whose callbacks dispatch Messages back. Applying a code moves through
 * Submitting to one of the result messages. Most result messages also fire a tracker effect.
 */
package com.galrotro.android.promocodes.presentation.screen

import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import oolong.Next
import oolong.effect.none

/**
 * Gets every effect from the injected PromoCodeEffects, including the analytics services behind
 * its trackerEffects field.
 */
public class PromoCodePresentation @Inject constructor(
    private val effects: PromoCodeEffects,
) : OolongPresentation<Message, Model, Props> {
    /**
     * Only the effect returned by observeAuthUser is started here, and the given Model is not
     * read.
     */
    override val init: (Model) -> Effect<Message> = { effects.observeAuthUser() }

    /**
     * A change in the signed-in user resets applyState to Idle. Typing always leaves applyState at
     * Idle, because the cast falls back to Idle for any other state, so an error or success
     * display clears on the next keystroke. The error messages report the trimmed current input as
     * the promo code, while success reports the code carried by its message.
     */
    @Suppress("LONG_METHOD")
    override val update: (Message, Model) -> Next<Model, Message> = { message, model ->
        when (message) {
            is Message.AuthUserUpdated -> model.copy(
                variant = if (message.isLoggedIn) Model.Variant.LoggedIn else Model.Variant.NotLoggedIn,
                applyState = Model.ApplyState.Idle,
            ) to none()

            is Message.CodeChanged -> model.copy(
                codeInput = message.code,
                applyState = (model.applyState as? Model.ApplyState.Idle) ?: Model.ApplyState.Idle,
            ) to none()

            Message.ApplyClicked -> {
                // Trimming happens before both the empty check and the request, so " ABC " is sent
                // as "ABC", and "   " gives Empty without starting any effect.
                val trimmed = model.codeInput.trim()
                if (trimmed.isEmpty()) {
                    model.copy(applyState = Model.ApplyState.Empty) to none()
                } else {
                    // Submitting disables the apply button and shows progress in view until a
                    // result message arrives.
                    model.copy(applyState = Model.ApplyState.Submitting) to effects.applyPromoCode(trimmed)
                }
            }

            is Message.ApplySucceeded ->
                model.copy(applyState = Model.ApplyState.Success(promoCode = message.promoCode)) to
                    trackerEffect(
                        effects.trackerEffects.applySuccessEffectService
                            .userPromocodeApplySuccessEffect(message.promoCode, model.applyUiOrigin),
                    )

            is Message.ApplyApiError ->
                model.copy(applyState = Model.ApplyState.ApiError(errorMessage = message.errorMessage)) to
                    trackerEffect(
                        effects.trackerEffects.applyErrorEffectService.userPromocodeApplyErrorEffect(
                            /* errorCode = */ null,
                            /* promoCode = */ model.codeInput.trim(),
                            /* errorMessage = */ message.errorMessage,
                        ),
                    )

            is Message.ApplyHttpError ->
                model.copy(applyState = Model.ApplyState.HttpError) to
                    trackerEffect(
                        effects.trackerEffects.applyErrorEffectService.userPromocodeApplyErrorEffect(
                            /* errorCode = */ message.code.toLong(),
                            /* promoCode = */ model.codeInput.trim(),
                            /* errorMessage = */ message.message.orEmpty(),
                        ),
                    )

            // An unauthorized result switches the screen to NotLoggedIn and clears applyState,
            // with no tracker effect.
            Message.ApplyUnauthorized -> model.copy(
                variant = Model.Variant.NotLoggedIn,
                applyState = Model.ApplyState.Idle,
            ) to none()

            // This failure carries no details, so the tracker gets a fixed text and a null error
            // code.
            Message.ApplyUnknownError ->
                model.copy(applyState = Model.ApplyState.Unknown) to
                    trackerEffect(
                        effects.trackerEffects.applyErrorEffectService.userPromocodeApplyErrorEffect(
                            /* errorCode = */ null,
                            /* promoCode = */ model.codeInput.trim(),
                            /* errorMessage = */ "Unknown error",
                        ),
                    )

            // Clearing the input as well as the state removes the Success display and its
            // add-another button, ready for a new code.
            Message.AddAnotherClicked -> model.copy(
                codeInput = "",
                applyState = Model.ApplyState.Idle,
            ) to none()
        }
    }

    /**
     * Props are rebuilt from the Model on each call, and the callbacks only wrap dispatch, so the
     * UI never changes the Model directly.
     */
    @Suppress("LongMethod")
    override val view: (Model, (Message) -> Unit) -> Props = { model, dispatch ->
        when (model.variant) {
            Model.Variant.NotLoggedIn -> Props.NotLoggedIn
            Model.Variant.Loading -> Props.Loading
            Model.Variant.LoggedIn -> {
                // applyEnabled needs non-blank input and no request in flight, so both a "  "
                // input and the Submitting state disable it.
                Props.LoggedIn(
                    codeInput = model.codeInput,
                    onCodeChanged = { dispatch(Message.CodeChanged(it)) },
                    displayState = when (model.applyState) {
                        // Each ApplyState maps to exactly one DisplayState, with Idle shown as
                        // Normal and payloads carried over where present.
                        Model.ApplyState.Idle -> Props.LoggedIn.DisplayState.Normal
                        is Model.ApplyState.Success -> Props.LoggedIn.DisplayState.Success(
                            promoCode = model.applyState.promoCode,
                        )

                        Model.ApplyState.Submitting -> Props.LoggedIn.DisplayState.Submitting
                        Model.ApplyState.Empty -> Props.LoggedIn.DisplayState.Empty
                        is Model.ApplyState.ApiError -> Props.LoggedIn.DisplayState.ApiError(
                            message = model.applyState.errorMessage,
                        )

                        Model.ApplyState.HttpError -> Props.LoggedIn.DisplayState.HttpError
                        Model.ApplyState.Unknown -> Props.LoggedIn.DisplayState.Unknown
                    },
                    applyEnabled = model.codeInput.isNotBlank() && model.applyState !is Model.ApplyState.Submitting,
                    showProgress = model.applyState is Model.ApplyState.Submitting,
                    showAddAnother = model.applyState is Model.ApplyState.Success,
                    onApplyClicked = { dispatch(Message.ApplyClicked) },
                    onAddAnotherClicked = { dispatch(Message.AddAnotherClicked) },
                )
            }
        }
    }
}

/**
 * The tracker services' effects only send analytics and never dispatch, so each is adapted to
 * the screen's message type as it is.
 */
private fun trackerEffect(effect: suspend CoroutineScope.((Any?) -> Unit) -> Unit): Effect<Message> =
    { dispatch -> effect(this) { dispatch(it as Message) } }
