/*
 * Drives the two-factor authentication landing screen as an update and view loop. The initial step
 * starts observing the 2FA status through the effects. Each message either commits a go-back
 * effect or stores the loaded status in the model. The view maps the model's async status to
 * loading or landing props, and the callbacks in those props dispatch messages back into update.
 */
package com.galrotro.twofactor.presentation.authentication

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Provider

class TwoFactorAuthenticationPresentation(
    private val effects: TwoFactorAuthenticationEffects,
) : OolongPresentation<Message, Model, Props> {

    /**
     * The starting model is ignored; the status only reaches the model later, when an
     * OnTwoFaLoaded message arrives.
     */
    override val init = { _: Model -> effects.observeTwoFaStatus() }

    override val update = { msg: Message, model: Model ->
        when (msg) {
            is Message.OnGoBackPressed -> commit(model, effects.goBack())

            is Message.OnTwoFaLoaded -> commit(
                model = model.copy(asyncTwoFaStatus = Async.Success(msg.twoFaStatus))
            )

            // A logged-out user is sent back the same way as an explicit back press.
            Message.UserIsNotLoggedIn -> commit(model, effects.goBack())
        }
    }

    override val view = { model: Model, dispatcher: (Message) -> Unit ->
        when (val twoFaStatus = model.asyncTwoFaStatus) {
            // While the status is still unknown, the loading props still let the user leave
            // through OnGoBackPressed.
            Async.Uninitialized, Async.Loading -> Props.Loading {
                dispatcher(Message.OnGoBackPressed)
            }

            // Success is only ever built from OnTwoFaLoaded, whose status is never null.
            is Async.Success -> Props.Landing(
                twoFaStatus = twoFaStatus.data!!,
                onGoBackClicked = { dispatcher(Message.OnGoBackPressed) },
            )

            is Async.Failure -> error("This is not possible")
        }
    }

    @Deprecated("")
    class MetroFactory(
        private val effects: Provider<TwoFactorAuthenticationEffects>,
    ) : Provider<TwoFactorAuthenticationPresentation> {
        override fun invoke(): TwoFactorAuthenticationPresentation {
            return TwoFactorAuthenticationPresentation(effects())
        }
    }
}
