/*
 * Turns the auth flow's completion messages into the next model and the effects to run. A login
 * that still carries an add-password token goes back to sign-up in completing mode instead of
 * finishing. Otherwise, login and registration success clear the OTP flow, request the Finish
 * route, and batch a tracker event with the sign-in observer's signedIn effect. UserFinishedAuth
 * leaves the model alone and runs the host's onAuthFinished, while UserClosedAuth finishes with no
 * effect passed. Every branch returns through commit.
 */
package com.galrotro.android.auth.presentation.reducers.update

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthNavRoute
import com.galrotro.android.auth.presentation.AuthNavigationRequest
import com.galrotro.android.auth.presentation.effect.AuthProvidedEffects
import com.galrotro.android.auth.presentation.effect.AuthSignInObserverEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.android.auth.presentation.effect.asAuthEffect
import com.galrotro.java.tracker.TsmEnumRegisterUiOrigin
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.oolong.core.utility.commit

import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch

/**
 * Handles only the Completion subset of AuthMessage, but its effects may emit any AuthMessage back
 * into the loop.
 */
internal interface AuthCompletionUpdateReducer : UpdateReducer<AuthMessage.Completion, AuthMessage, AuthModel> {
    operator fun invoke(
        model: AuthModel,
        message: AuthMessage.Completion,
    ): Pair<AuthModel, Effect<AuthMessage>>

    /**
     * All collaborators are injected; the tracker and observer effects are used as they are, while
     * the provided-effects helper is only proxied.
     */
    @Inject
    class Impl(
        helper: ProvidedEffectsHelper<AuthProvidedEffects>,
        private val trackerEffects: AuthTrackerEffects,
        private val signInObserverEffects: AuthSignInObserverEffects,
    ) : AuthCompletionUpdateReducer {

        // The proxy is built once, when Impl is created, and is reused by every UserFinishedAuth
        // message.
        private val providedEffects = helper.proxied()

        // The when has no else branch, so each Completion subtype needs a branch of its own, and a
        // new subtype must be added here.
        override operator fun invoke(
            model: AuthModel,
            message: AuthMessage.Completion,
        ): Pair<AuthModel, Effect<AuthMessage>> = when (message) {
            is AuthMessage.Completion.LoginAuthenticated -> {
                // The token alone decides between the two login outcomes, so a non-null token,
                // even with a complete login otherwise, never reaches Finish.
                val addPasswordToken = message.addPasswordToken
                if (addPasswordToken != null) {
                    // The code was right but the account still has to be completed: sign-up opens
                    // with the token that lets it add a password.
                    val email = message.emailUsername ?: model.email.orEmpty()
                    // The resolved email goes into both the model and the route so they agree; for
                    // example, a null emailUsername with a null model email gives "" in both. No
                    // effect is passed on this path, so no success is tracked and the observer is
                    // not told.
                    commit(
                        model.copy(
                            email = email,
                            otpFlowState = null,
                            addPasswordToken = addPasswordToken,
                            navigationRequest = AuthNavigationRequest.newInstance(
                                AuthNavRoute.SignUp(email = email, isCompletingSignUp = true),
                            ),
                        ),
                    )
                } else {
                    // A finished login clears the flow, is tracked and is reported to the sign-in
                    // observer.
                    commit(
                        model.copy(
                            otpFlowState = null,
                            navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Finish),
                        ),
                        batch(
                            trackerEffects.onUserLoginSuccessActionEffectService.userLoginSuccessEffect(
                                credentialSource = message.credentialSource,
                                emailUsername = message.emailUsername,
                                uiOrigin = model.trackerContext.loginOrigin,
                                twofaMode = message.twofaMode,
                            ).asAuthEffect(),
                            signInObserverEffects.signedIn(model.isRequiredToContinue),
                        ),
                    )
                }
            }

            is AuthMessage.Completion.RegistrationAuthenticated -> commit(
                model.copy(
                    otpFlowState = null,
                    isRegistering = false,
                    navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Finish),
                ),
                batch(
                    trackerEffects.onUserRegisterSuccessActionEffectService.userRegisterSuccessEffect(
                        email = message.emailUsername,
                        // The tracker's register origin maps to the UI origin with the same
                        // serialized name, or to null.
                        uiOrigin = model.trackerContext.registerOrigin?.let { registerOrigin ->
                            TsmEnumRegisterUiOrigin.values().firstOrNull { it.serializedName == registerOrigin.serializedName }
                        },
                    ).asAuthEffect(),
                    signInObserverEffects.signedIn(model.isRequiredToContinue),
                ),
            )

            // Leaves the model untouched; only the host's onAuthFinished runs.
            is AuthMessage.Completion.UserFinishedAuth -> commit(model, providedEffects.onAuthFinished())

            // Closing clears the flow and finishes without tracking.
            is AuthMessage.Completion.UserClosedAuth -> commit(
                model.copy(
                    otpFlowState = null,
                    navigationRequest = AuthNavigationRequest.newInstance(AuthNavRoute.Finish),
                ),
            )
        }
    }
}
