/*
 * Drives the change-phone screen as an update loop: init starts observing the auth user, update
 * folds each Message into the Model and returns effects, and view turns the Model into Props whose
 * callbacks dispatch Messages back. Submitting clears any earlier error and starts a tracking
 * effect together with the change request. A reported failure is stored for display and tracked
 * with an HTTP code taken from its cause chain, when one is present.
 */
package com.galrotro.android.account.presentation.changephone

import com.galrotro.android.account.presentation.extractErrorMessageForTracking
import com.galrotro.android.account.presentation.useredit.trackingOnly
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Dispatch
import oolong.Effect
import oolong.Next
import oolong.effect.batch

@Inject
class ChangePhonePresentation(
    val effects: ChangePhoneEffects,
) : OolongPresentation<Message, Model, Props> {

    /**
     * Until an OnAuthUserUpdated arrives, authUser stays outside Success, so view renders Loading.
     */
    override val init: (Model) -> Effect<Message> = {
        effects.observeAuthUser()
    }

    override val update: (Message, Model) -> Next<Model, Message> = { message, model ->
        when (message) {
            is Message.OnAuthUserUpdated -> commit(model) { it.copy(authUser = Async.Success(message.authUser)) }
            is Message.OnInputChanged -> commit(model) { it.copy(submitError = Async.Uninitialized) }
            is Message.Submit.Request -> {
                // The error is reset before the batched effects start, and only the raw string of
                // the PhoneNumber is sent for the change.
                Pair(
                    model.copy(submitError = Async.Uninitialized),
                    batch(
                        trackingOnly(effects.submitEffectService.userIdInfoSubmitEffect(TsmEnumUserIdInfoDataField.MOBILE_PHONE)),
                        effects.submitChangePhone(message.phoneNumber.rawValue),
                    ),
                )
            }
            is Message.Submit.Verify -> Pair(model, effects.verifyExistingPhone(message.phoneNumber))
            is Message.Submit.Failure -> {
                val errorMessage = extractErrorMessageForTracking(message.failure)

                // Get the error code , if there's one, from the first HTTP error in the cause chain
                var cause: DomainFailure? = message.failure.failure
                // Unwraps nested FailureDomain layers until it reaches an HttpErrorCode or a link
                // that is not a FailureDomain, which ends with null; for a FailureDomain wrapping
                // HttpErrorCode with code 404, one step yields 404.
                while (cause != null && cause !is GalroTroApiFailureDomain.Failure.HttpErrorCode) {
                    cause = (cause as? FailureDomain<*>)?.failure
                }
                // After the loop, cause is null or an HttpErrorCode, so errorCode is null only
                // when no HTTP error was found.
                val errorCode = (cause as GalroTroApiFailureDomain.Failure.HttpErrorCode?)?.code

                // The whole failure is kept for the view, and the code is widened to Long for
                // tracking or passed as null.
                Pair(
                    model.copy(
                        submitError = Async.Failure(message.failure),
                    ),
                    trackingOnly(effects.errorEffectService.userIdInfoEditErrorEffect(errorMessage, TsmEnumUserIdInfoEditDataField.MOBILE_PHONE, errorCode?.toLong())),
                )
            }
        }
    }

    /**
     * The label lets the Success branch return Loading early.
     */
    override val view: (Model, Dispatch<Message>) -> Props = view@{ model, dispatch ->
        when (val authUser = model.authUser) {
            Async.Uninitialized,
            Async.Loading -> Props.Loading
            is Async.Failure -> {
                error("This is not possible")
            }
            is Async.Success -> {
                // A Success holding a null user is rendered as Loading, not as content.
                val user = authUser.data ?: return@view Props.Loading

                val phoneNumberExists = !user.phoneNumber.isNullOrEmpty()

                // A null number is not counted as verified, because phoneNumberExists must also
                // hold; with "123" in verifiedPhones and phoneNumber "123", isVerifiedPhone is
                // true.
                val verifiedPhoneNumberFromAccount = user.phoneNumber in user.verifiedContactMethods.verifiedPhones
                Props.Content(
                    phoneNumber = user.phoneNumber,
                    submit = { dispatch(Message.Submit.Request(it)) },
                    verify = { dispatch(Message.Submit.Verify(it)) },
                    isVerifiedPhone = verifiedPhoneNumberFromAccount && phoneNumberExists,
                    onInputChanged = { dispatch(Message.OnInputChanged) },
                    submitError = model.submitError,
                )
            }
        }
    }
}
