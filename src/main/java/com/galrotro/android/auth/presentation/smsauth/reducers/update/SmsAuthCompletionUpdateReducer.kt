/*
 * Turns the end-of-flow messages of the SMS sign-in screen into the next model and effect. After a
 * login success, a registration success or a user close, the model drops its OTP flow state and
 * posts a Finish navigation request. Only the two success cases also emit a tracking event. The
 * user-finished case leaves the model as it is and returns the provided onAuthFinished effect.
 */
package com.galrotro.android.auth.presentation.smsauth.reducers.update

import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavigationRequest
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthProvidedEffects
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthTrackerEffects
import com.galrotro.android.auth.presentation.smsauth.effect.asSmsAuthEffect
import com.galrotro.java.tracker.TsmEnumRegisterUiOrigin
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.oolong.core.utility.commit
import oolong.Next
import oolong.effect.none

internal interface SmsAuthCompletionUpdateReducer :
    UpdateReducer<SmsAuthMessage.Completion, SmsAuthMessage, SmsAuthModel> {
    operator fun invoke(model: SmsAuthModel, message: SmsAuthMessage.Completion): Next<SmsAuthModel, SmsAuthMessage>

    public class Impl(
        smsAuthProvidedEffects: ProvidedEffectsHelper<SmsAuthProvidedEffects>,
        internal val trackerEffects: SmsAuthTrackerEffects,
    ) : SmsAuthCompletionUpdateReducer {

        // Resolved once when Impl is built and reused for every UserFinishedAuth message.
        val providedEffects: SmsAuthProvidedEffects = smsAuthProvidedEffects.proxied()

        override fun invoke(model: SmsAuthModel, message: SmsAuthMessage.Completion): Next<SmsAuthModel, SmsAuthMessage> {
            return when (message) {
                is SmsAuthMessage.Completion.LoginAuthenticated -> {
                    // Setting otpFlowState to null means no code, error or challenge state carries
                    // over. The tracking event takes the credential source, username and 2FA mode
                    // from the message, but the UI origin from the model's tracker context.
                    commit(
                        model.copy(
                            otpFlowState = null,
                            navigationRequest = SmsAuthNavigationRequest.newInstance(SmsAuthNavRoute.Finish),
                        ),
                        trackerEffects.onUserLoginSuccessActionEffectService.userLoginSuccessEffect(
                            credentialSource = message.credentialSource,
                            emailUsername = message.emailUsername,
                            uiOrigin = model.trackerContext.loginOrigin,
                            twofaMode = message.twofaMode,
                        ).asSmsAuthEffect(),
                    )
                }

                is SmsAuthMessage.Completion.RegistrationAuthenticated -> {
                    // Makes the same model change as login, but the tracking event gets only the
                    // email and a UI origin converted from the register origin.
                    commit(
                        model.copy(
                            otpFlowState = null,
                            navigationRequest = SmsAuthNavigationRequest.newInstance(SmsAuthNavRoute.Finish),
                        ),
                        trackerEffects.onUserRegisterSuccessActionEffectService.userRegisterSuccessEffect(
                            email = message.emailUsername,
                            // Map the tracker's register origin to the matching UI origin by serialized name.
                            uiOrigin = model.trackerContext.registerOrigin?.let { registerOrigin ->
                                TsmEnumRegisterUiOrigin.values().firstOrNull {
                                    // If the model has no register origin, or no
                                    // TsmEnumRegisterUiOrigin has a matching name, uiOrigin is
                                    // passed as null.
                                    it.serializedName == registerOrigin.serializedName
                                }
                            },
                        ).asSmsAuthEffect(),
                    )
                }

                is SmsAuthMessage.Completion.UserFinishedAuth -> {
                    // The model is returned unchanged; the only result is the provided
                    // onAuthFinished effect, with no navigation request and no tracking.
                    model to providedEffects.onAuthFinished()
                }

                is SmsAuthMessage.Completion.UserClosedAuth -> {
                    // Clears the state and requests Finish like a success does, but with none() as
                    // the effect, so no success event is tracked.
                    model.copy(
                        otpFlowState = null,
                        navigationRequest = SmsAuthNavigationRequest.newInstance(SmsAuthNavRoute.Finish),
                    ) to none()
                }
            }
        }
    }
}
