package com.galrotro.android.auth.presentation

import com.galrotro.android.auth.presentation.effect.AuthSignInObserverEffects
import com.galrotro.android.auth.presentation.props.AuthViewReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthCompletionUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthEmailEntryUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthOtpVerificationUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthPasswordUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthRegistrationUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthTwoFactorUpdateReducer
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

@Inject
internal class AuthPresentation(
    reducer: AuthViewReducer,
    public val emailEntryUpdateReducer: AuthEmailEntryUpdateReducer,
    public val otpVerificationUpdateReducer: AuthOtpVerificationUpdateReducer,
    public val passwordUpdateReducer: AuthPasswordUpdateReducer,
    public val twoFactorUpdateReducer: AuthTwoFactorUpdateReducer,
    public val registrationUpdateReducer: AuthRegistrationUpdateReducer,
    public val completionUpdateReducer: AuthCompletionUpdateReducer,
    public val signInObserverEffects: AuthSignInObserverEffects,
) : OolongPresentation<AuthMessage, AuthModel, AuthProps> {
    /**
     * The first model comes from the runtime helper; starting the flow only tells the sign-in
     * observer that sign-in is shown.
     */
    public override val init: (AuthModel) -> Effect<AuthMessage> = { model ->
        signInObserverEffects.signInShown(model.isRequiredToContinue)
    }

    /**
     * Each message family goes to exactly one reducer, which returns the next model and effect. The
     * when has no else branch, so a new AuthMessage subtype will not compile until it is routed
     * here.
     */
    public override val update: (
        message: AuthMessage,
        model: AuthModel
    ) -> Pair<AuthModel, Effect<AuthMessage>> = { message, model ->
        when (message) {
            is AuthMessage.EmailEntry -> emailEntryUpdateReducer(model, message)
            is AuthMessage.OtpVerification -> otpVerificationUpdateReducer(model, message)
            is AuthMessage.Password -> passwordUpdateReducer(model, message)
            is AuthMessage.TwoFactor -> twoFactorUpdateReducer(model, message)
            is AuthMessage.Registration -> registrationUpdateReducer(model, message)
            is AuthMessage.Completion -> completionUpdateReducer(model, message)
            // The view has acted on the navigation request, so it is dropped.
            is AuthMessage.NavigationConsumed -> model.copy(navigationRequest = null) to none()
            // No screen of this flow launches the OAuth screen, so its results leave the model as is.
            is AuthMessage.OAuthCallback, AuthMessage.OAuthCancelled -> model to none()
        }
    }

    /**
     * Building props is handed to the injected view reducer, which gets the current model and the
     * message callback.
     */
    override val view: (model: AuthModel, onMessage: (AuthMessage) -> Unit) -> AuthProps = reducer::invoke
}
