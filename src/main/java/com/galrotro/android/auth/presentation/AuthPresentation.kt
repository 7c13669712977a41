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
import com.galrotro.oolong.core.PresentationScope
import dev.zacsweers.metro.Inject

@Inject
public class AuthPresentation(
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
     * Every flow starts with no email entered. The presentation scope is not read here.
     */
    public override val init: (PresentationScope<AuthMessage>) -> AuthModel = { model(email = null) }

    /**
     * Each message family goes to exactly one reducer, which returns the whole next model. The
     * when has no else branch, so a new AuthMessage subtype will not compile until it is routed
     * here.
     */
    public override val update: (
        message: AuthMessage,
        model: AuthModel
    ) -> AuthModel = { message, model ->
        when (message) {
            is AuthMessage.EmailEntry -> emailEntryUpdateReducer(message, model)
            is AuthMessage.OtpVerification -> otpVerificationUpdateReducer(message, model)
            is AuthMessage.Password -> passwordUpdateReducer(message, model)
            is AuthMessage.TwoFactor -> twoFactorUpdateReducer(message, model)
            is AuthMessage.Registration -> registrationUpdateReducer(message, model)
            is AuthMessage.Completion -> completionUpdateReducer(message, model)
        }
    }

    /**
     * Building props is handed to the injected view reducer, which gets the current model and the
     * message callback.
     */
    override val view: (model: AuthModel, onMessage: (AuthMessage) -> Unit) -> AuthProps = reducer::invoke
}
