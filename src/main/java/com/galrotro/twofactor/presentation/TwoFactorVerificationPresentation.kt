/*
 * Drives a two-factor verification screen as an Oolong model-update-view loop. init revalidates
 * any restored code input and starts an existing-code exchange; update turns each Message into a
 * new Model plus effects from TwoFactorVerificationEffects; view maps the Model to Props whose
 * callbacks dispatch further Messages. The Model holds three Async states that gate each other:
 * asyncVerificationMethod (which channels exist and which is selected), asyncSentVerificationCode
 * (the last code send) and asyncSubmitVerificationCode (the last code exchange). A new send is
 * blocked while one is Loading, and send results for a channel other than the selected one are
 * dropped. Code text is validated partially while typing and fully on submit.
 */
package com.galrotro.twofactor.presentation

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.verification.VerificationMethod
import com.galrotro.domain.common.validation.InputValidationLevel
import com.galrotro.domain.common.validation.OverridingInputViolation
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.twofactor.core.entity.TwoFactorVerificationChallengeOption
import com.galrotro.twofactor.core.entity.TwoFactorVerificationChallengeOptions
import com.galrotro.validation.core.logic.ValidateRequiredWholeNumberFixedSizeInputLogic
import com.galrotro.validation.presentation.model.ValidatedInput
import com.galrotro.validation.presentation.props.ValidatedInputProps
import oolong.Dispatch
import oolong.Effect
import oolong.Next
import oolong.effect.batch
import oolong.effect.effect
import oolong.effect.none

/**
 * Holds no mutable state of its own: every decision is made from the Model passed in, and side
 * effects are only described as Effect values built by effects. The validator is a function object
 * invoked with the raw text; it returns a violation or null.
 */
internal class TwoFactorVerificationPresentation(
    private val effects: TwoFactorVerificationEffects,
    private val validateWholeNumberFixedSizeInput: ValidateRequiredWholeNumberFixedSizeInputLogic.Impl,
) : OolongPresentation<Message, Model, Props> {
    /**
     * Runs once when the screen starts, with the starting Model.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        val validateInputEffect: Effect<Message> = if (model.verificationCodeInput.pristine) {
            // A pristine input has not been judged yet, so there is nothing to revalidate.
            none()
        } else {
            // Re-feeds the restored text through the normal OnVerificationCodeInputUpdated path,
            // so any violation is recomputed rather than carried over.
            effect {
                Message.OnVerificationCodeInputUpdated(model.verificationCodeInput.currentValue)
            }
        }

        batch(
            validateInputEffect,
            effects.exchangeExistingCodeToConfirmValidity(),
        )
    }

    /**
     * Pure reducer: each branch returns commit(...) with the unchanged model, an optional model
     * transform and optional commands. Guards inside the branches keep duplicate sends and stale
     * results from changing state.
     */
    override val update: (Message, Model) -> Next<Model, Message> = { message, model ->
        when (message) {
            is Message.OnAuthorizationRequiredFailure -> {
                // Passes the e-mail address of the loaded channels to the auth flow so it can be
                // reused there; the SMS option is not consulted.
                commit(
                    model = model,
                    commands = effects.startAuthFlow(
                        emailAddress = when (val asyncVerificationMethod = model.asyncVerificationMethod.successOrNull()) {
                            is Model.VerificationMethod.BothAvailable -> {
                                (asyncVerificationMethod.email.contactMethod as EmailAddress?)
                            }

                            is Model.VerificationMethod.OnlyEmailAvailable -> {
                                (asyncVerificationMethod.email.contactMethod as EmailAddress?)
                            }

                            // Channels are not loaded yet (Uninitialized or Loading), so the auth
                            // flow is started without an address.
                            null -> {
                                null
                            }
                        }
                    ),
                )
            }

            // Navigation only; the model is left as it is.
            Message.OnGoBackPressed -> {
                commit(
                    model = model,
                    commands = effects.goBack(),
                )
            }

            // Resends to the contact of the currently selected option. Nothing happens when
            // channels are not loaded, because toChallengeOptionOrNull then yields null and the
            // elvis branch commits the model unchanged.
            Message.OnResendVerificationCodeClicked -> {
                model.asyncVerificationMethod.toChallengeOptionOrNull()
                    ?.contactMethod
                    ?.let { selectedContactMethod ->
                        val shouldResendVerificationCode =
                            (model.asyncSentVerificationCode != Async.Loading)

                        // A send is already in flight; dispatching another would let two results
                        // race for the same state.
                        if (shouldResendVerificationCode.not()) {
                            commit(model)
                        } else {
                            // Marks the send as Loading, which also disables resend and submit in
                            // view, and clears the previous submit result so a stale failure is
                            // not shown next to the new code.
                            commit(
                                model = model,
                                commands = effects.requestVerificationCode(
                                    selectedContactMethod = selectedContactMethod,
                                ),
                                updateModel = { m ->
                                    m.copy(
                                        asyncSentVerificationCode = Async.Loading,
                                        asyncSubmitVerificationCode = Async.Uninitialized,
                                    )
                                },
                            )
                        }
                    }
                    ?: run { commit(model) }
            }

            is Message.OnSendVerificationCodeSuccess -> {
                // The guard compares against the selection at the time the result arrives. For
                // example, if an SMS send was requested but the user is now on EMAIL, EMAIL != SMS
                // and the model is returned untouched.
                commit(
                    model = model,
                    updateModel = { m: Model ->
                        if (model.asyncVerificationMethod.toSelectedVerificationMethodOrNull() != message.methodUsed) {
                            // Some other verification method was retrieved while this one was
                            // in flight. Ignore the results because they are no longer relevant.
                            m
                        } else {
                            // A fresh code makes the old text meaningless, so the input is reset
                            // to a new empty ValidatedInput.
                            m.copy(
                                asyncSentVerificationCode = Async.Success(message.methodUsed),
                                verificationCodeInput = ValidatedInput.create(),
                            )
                        }
                    },
                )
            }

            is Message.OnSendVerificationCodeFailure -> {
                // The same staleness rule as for success: a failure for a channel that is no
                // longer selected is ignored, with no news and no state change.
                if (model.asyncVerificationMethod.toSelectedVerificationMethodOrNull() != message.attemptedMethod) {
                    // Some other verification method was retrieved while this one was
                    // in flight. Ignore the results because they are no longer relevant.
                    commit(model = model)
                } else {
                    // The failure is stored so view can render the resend control as Failed with a
                    // retry callback.
                    commit(
                        model = model,
                        commands = if (TwoFactorVerificationEffects.isRateLimitExceeded(message)) {
                            // Rate limiting gets its own news item and no retry action, since
                            // retrying at once would hit the same limit.
                            effects.newsEffectsProvider.publishNews(
                                TwoFactorVerificationNews.DisplayVerificationRateExceeded,
                            )
                        } else {
                            // Other failures are shown with OnResendVerificationCodeClicked as the
                            // retry message, so retrying goes through the same resend guards.
                            effects.publishDisplayOperationFailure(
                                message,
                                Message.OnResendVerificationCodeClicked,
                            )
                        },
                        updateModel = { m: Model ->
                            m.copy(
                                asyncSentVerificationCode = Async.Failure(
                                    failure = message,
                                ),
                            )
                        },
                    )
                }
            }

            // Only after this message does the presentation begin observing challenge options;
            // each emission then arrives as OnVerificationChallengeOptionsUpdated.
            Message.OnExchangeVerificationCodeNotAvailable -> {
                commit(
                    model = model,
                    commands = effects.beginObservingTwoFactorVerificationChallengeOptions(),
                )
            }

            is Message.OnExchangeVerificationCodeFailure -> {
                // A 403 from the API means the entered code was wrong
                val inputViolation = when (val failure = message.failure) {
                    is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                        // Only an HTTP error code can map to a field violation. Timeouts,
                        // API-driven messages, unknown failures and Unauthorized all yield null
                        // and are reported through the generic failure path.
                        when (val apiFailure = failure.failure) {
                            is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                                // The numeric status is compared with the code carried by
                                // ErrorCode.HTTP_403_FORBIDDEN; any other status, such as 500,
                                // yields null.
                                if (apiFailure.code == ErrorCode.HTTP_403_FORBIDDEN.code) {
                                    // Marks the text the user typed as wrong rather than reporting
                                    // an operation failure.
                                    TwoFactorVerificationEncodedInputViolation.IncorrectVerificationCode
                                } else {
                                    null
                                }
                            }

                            is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage,
                            GalroTroApiFailureDomain.Failure.NetworkTimeout,
                            is GalroTroApiFailureDomain.Failure.Unknown,
                            -> {
                                null
                            }
                        }
                    }

                    // Unauthorized is not treated as a wrong code; the branch yields null and the
                    // failure goes to the display path below.
                    GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                        null
                    }
                }

                // Exactly two outcomes: a field-level violation on the input, or a screen-level
                // failure report.
                when (inputViolation) {
                    TwoFactorVerificationEncodedInputViolation.IncorrectVerificationCode -> {
                        // Keeps the typed text and its pristine flag but overrides the violation.
                        // The violation is encoded as the enum's ordinal inside
                        // ManuallyEncodedInputViolation, so the input type does not need to know
                        // this enum.
                        commit(
                            model = model,
                            updateModel = { m ->
                                m.copy(
                                    asyncSubmitVerificationCode = Async.Failure(
                                        failure = message,
                                    ),
                                    verificationCodeInput = ValidatedInput.Impl(
                                        currentValue = m.verificationCodeInput.currentValue,
                                        violation = OverridingInputViolation.ManuallyEncodedInputViolation(
                                            TwoFactorVerificationEncodedInputViolation.IncorrectVerificationCode.ordinal,
                                        ),
                                        pristine = m.verificationCodeInput.pristine,
                                    ),
                                )
                            },
                        )
                    }

                    // Besides the stored failure, the user sees either rate-limit news or a
                    // failure display.
                    null -> {
                        commit(
                            model = model,
                            commands = if (TwoFactorVerificationEffects.isRateLimitExceeded(message)) {
                                effects.newsEffectsProvider.publishNews(
                                    TwoFactorVerificationNews.DisplayVerificationRateExceeded,
                                )
                            } else {
                                // The retry action is OnUserSubmit, except when
                                // isInvalidVerificationCode matches: resubmitting the same
                                // rejected code cannot help, so the retry is passed as null.
                                effects.publishDisplayOperationFailure(
                                    message,
                                    if (TwoFactorVerificationEffects.isInvalidVerificationCode(message)) {
                                        null
                                    } else {
                                        Message.OnUserSubmit
                                    },
                                )
                            },
                            updateModel = { m: Model ->
                                m.copy(
                                    asyncSubmitVerificationCode = Async.Failure(
                                        failure = message,
                                    ),
                                )
                            },
                        )
                    }
                }
            }

            is Message.OnExchangeVerificationCodeSuccess -> {
                // Success is announced as news for an outer component to react to; this screen
                // only records Async.Success(Unit), which turns the submit control into Activated.
                commit(
                    model = model,
                    commands = effects.newsEffectsProvider.publishNews(
                        TwoFactorVerificationNews.SuccessfulVerification,
                    ),
                    updateModel = { m ->
                        m.copy(
                            asyncSubmitVerificationCode = Async.Success(Unit),
                        )
                    },
                )
            }

            // Full validation surfaces every violation, including those held back while typing.
            Message.OnUserSubmit -> {
                // With level Full the result's pristine flag is always false, because the
                // validator sets pristine only when the effective level is Partial.
                val validatedInput = validateVerificationCodeField(
                    existingInput = model.verificationCodeInput,
                    pendingText = model.verificationCodeInput.currentValue,
                    level = InputValidationLevel.Full,
                )

                // Given that, the request goes out exactly when the text has no violation. On any
                // violation, submit state goes back to Uninitialized and no command runs, but the
                // input with its now visible violation is still stored.
                val (asyncSubmitVerificationCodeUpdate, action) = if (validatedInput.pristine.not() && validatedInput.violation == null) {
                    Async.Loading to effects.submitVerificationCode(verificationCode = validatedInput.currentValue)
                } else {
                    Async.Uninitialized to none<Message>()
                }

                // The Loading state is written in the same commit that launches the request. This
                // blocks a second submit, since view renders Loading submits as Activated.
                commit(
                    model = model,
                    commands = action,
                    updateModel = { m ->
                        m.copy(
                            asyncSubmitVerificationCode = asyncSubmitVerificationCodeUpdate,
                            verificationCodeInput = validatedInput,
                        )
                    },
                )
            }

            is Message.OnUserSelectedNewVerificationMethod -> {
                // Null when channels are not loaded; the when below then ignores the selection.
                val asyncVerificationMethod = model.asyncVerificationMethod.successOrNull()
                // Switching channels while a send is Loading could attach that send's result to
                // the wrong channel, so switching is refused in that case.
                val isAbleToSendNewCode = (model.asyncSentVerificationCode != Async.Loading)
                // The run wrapper only scopes the when below; its value is the branch's commit.
                run {
                    when (asyncVerificationMethod) {
                        is Model.VerificationMethod.BothAvailable -> {
                            if (isAbleToSendNewCode) {
                                // The stored selection, compared below with the requested one.
                                val previouslySelectedVerificationMethod = asyncVerificationMethod.selectedVerificationMethod
                                val selectedVerificationMethodOfMessage = message.selectedVerificationMethod
                                // Reselecting the current channel is a no-op, which avoids a
                                // needless send and input reset.
                                if (previouslySelectedVerificationMethod != selectedVerificationMethodOfMessage) {
                                    // The option for the requested channel; BothAvailable holds
                                    // both, so this lookup cannot throw here.
                                    val selectedChallengeOption = toChallengeOption(
                                        method = asyncVerificationMethod,
                                        selectedVerificationMethod = selectedVerificationMethodOfMessage,
                                    )
                                    // A code is requested only if that channel has not been
                                    // challenged recently; otherwise the code the user already
                                    // received is still expected to work.
                                    val shouldSendVerificationCode = selectedChallengeOption.wasChallengeSentRecently.not()

                                    // The new selection, a reset input and, when a send starts,
                                    // Loading are all written in one commit, so view never shows
                                    // the new channel with the old input.
                                    commit(
                                        model = model,
                                        commands = if (shouldSendVerificationCode) {
                                            effects.requestVerificationCode(
                                                selectedContactMethod = selectedChallengeOption.contactMethod,
                                            )
                                        } else {
                                            // No new send: asyncSentVerificationCode keeps its
                                            // previous value below.
                                            none()
                                        },
                                        updateModel = { m ->
                                            m.copy(
                                                asyncVerificationMethod = Async.Success(
                                                    Model.VerificationMethod.BothAvailable(
                                                        selectedVerificationMethod = selectedVerificationMethodOfMessage,
                                                        email = asyncVerificationMethod.email,
                                                        sms = asyncVerificationMethod.sms,
                                                    ),
                                                ),
                                                asyncSentVerificationCode = if (shouldSendVerificationCode) {
                                                    Async.Loading
                                                } else {
                                                    // Keeps the previous send state. It may belong to
                                                    // the other channel, but the send guards compare
                                                    // against the selected method, so a late result is
                                                    // still filtered.
                                                    m.asyncSentVerificationCode
                                                },
                                                verificationCodeInput = ValidatedInput.create(),
                                            )
                                        },
                                    )
                                } else {
                                    // user selected the same thing
                                    commit(model)
                                }
                            } else {
                                // Verification code is loading, so we can't switch to a new verification method
                                commit(model)
                            }
                        }

                        is Model.VerificationMethod.OnlyEmailAvailable -> {
                            // Only e-mail is available, so we can't choose between e-mail/SMS verification
                            commit(model)
                        }

                        // Uninitialized, Loading or Failure for the channel list all land here via
                        // successOrNull.
                        null -> {
                            // Challenge options not loaded yet
                            commit(model)
                        }
                    }
                }
            }

            is Message.OnVerificationCodeInputUpdated -> {
                // Any edit clears the submit result, so a previous failure or incorrect-code state
                // does not stay attached to new text.
                commit(
                    model = model,
                    updateModel = { m: Model ->
                        m.copy(
                            asyncSubmitVerificationCode = Async.Uninitialized,
                            verificationCodeInput = validateVerificationCodeField(
                                existingInput = m.verificationCodeInput,
                                pendingText = message.code,
                                level = InputValidationLevel.Partial,
                            ),
                        )
                    },
                )
            }

            is Message.OnVerificationChallengeOptionsUpdated -> {
                // Called for every emission of the observed options, so this branch must be safe
                // to repeat for the same data.
                val verificationChallengeOptions = message.verificationChallengeOptions

                // A selection already made by the user survives updates; only before the first
                // load does contextualPreference decide. For example, preference SMS with nothing
                // loaded gives VerificationMethod.SMS.
                val method = model.asyncVerificationMethod.toSelectedVerificationMethodOrNull()
                    ?: when (model.contextualPreference) {
                        // Both enum values map one to one, so the fallback never yields null.
                        MfaVerificationChannelChoice.SMS -> VerificationMethod.SMS
                        MfaVerificationChannelChoice.EMAIL -> VerificationMethod.EMAIL
                    }

                // The computed method is stored only when both channels exist; OnlyEmailAvailable
                // keeps no selection and always resolves to EMAIL.
                val selectedChannelMethod = when (verificationChallengeOptions) {
                    is TwoFactorVerificationChallengeOptions.BothAvailable -> {
                        Model.VerificationMethod.BothAvailable(
                            selectedVerificationMethod = method,
                            email = verificationChallengeOptions.email,
                            sms = verificationChallengeOptions.sms,
                        )
                    }

                    is TwoFactorVerificationChallengeOptions.OnlyEmailAvailable -> {
                        // No SMS option exists here, so any preference for SMS is not applied to
                        // the channel selection.
                        Model.VerificationMethod.OnlyEmailAvailable(
                            email = verificationChallengeOptions.email,
                        )
                    }
                }

                // Typed as Success explicitly so copyForChallengeOptions can require loaded data.
                val newAsyncVerificationMethod: Async.Success<Model.VerificationMethod> =
                    Async.Success(selectedChannelMethod)

                // The option the screen will show, looked up from the new data using the stored or
                // fallback selection.
                val selectedChallengeOption = selectedChannelMethod.let { verificationMethod ->
                    toChallengeOption(
                        method = verificationMethod,
                    )
                }

                // No code is requested if the option was challenged recently, or if any send
                // result (success or failure) is already stored. Otherwise a request starts and
                // the state becomes Loading.
                commit(
                    model = model,
                    commands = if (selectedChallengeOption.wasChallengeSentRecently || model.asyncSentVerificationCode.hasResult()) {
                        // A code was already sent, do not request another one
                        none()
                    } else {
                        effects.requestVerificationCode(
                            selectedContactMethod = selectedChallengeOption.contactMethod,
                        )
                    },
                    updateModel = { m: Model ->
                        m.copyForChallengeOptions(
                            asyncVerificationMethod = newAsyncVerificationMethod,
                            selectedChallengeOption = selectedChallengeOption,
                            method = method,
                        ).let { updated ->
                            // Without a new request, the existing send result is kept.
                            if (selectedChallengeOption.wasChallengeSentRecently.not() && model.asyncSentVerificationCode.hasResult()) {
                                // Case: not sent recently but a result exists. No request was
                                // made, yet copyForChallengeOptions would have set Loading, which
                                // would never resolve, so the earlier result is restored.
                                updated.copy(asyncSentVerificationCode = m.asyncSentVerificationCode)
                            } else {
                                // Either sent recently (state becomes Success(method)) or a
                                // request was just made (state becomes Loading, matching the
                                // command).
                                updated
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * Pure mapping from Model to Props. Each callback closes over dispatch and sends a Message
     * back into update.
     */
    override val view: (Model, Dispatch<Message>) -> Props = { model, dispatch ->
        when (val async = model.asyncVerificationMethod) {
            // Until channels are known only a loading screen is shown, still offering back
            // navigation.
            Async.Uninitialized, Async.Loading -> {
                // The trailing lambda is the back action of the loading props.
                Props.Loading {
                    dispatch(Message.OnGoBackPressed)
                }
            }

            is Async.Success -> {
                // The loaded channel data drives the form, the submit gating and the enabled state
                // of the input.
                val asyncVerificationMethod = async.data

                // One form variant per selected channel. It carries the send state, the resend
                // control, an optional switch-channel control and the contact value shown to the
                // user.
                val selectedVerificationMethodForm =
                    when (asyncVerificationMethod) {
                        is Model.VerificationMethod.BothAvailable -> {
                            // When both channels exist, the stored selection picks the form and
                            // the switch control points to the other channel.
                            when (asyncVerificationMethod.selectedVerificationMethod) {
                                VerificationMethod.EMAIL -> {
                                    // The arguments are, in order: send state as Unit props, the
                                    // resend control, the switch-to-SMS control and the e-mail
                                    // address value.
                                    Props.VerificationForm.SelectedVerificationMethod.Email(
                                        AsyncProps.toProps(model.asyncSentVerificationCode.toResendAsync()),
                                        reduceSentVerificationCodeToResendControl(
                                            asyncEnabled = model.asyncSentVerificationCode,
                                            dispatch = dispatch,
                                        ),
                                        // Switching to SMS is offered while no submission is pending or done
                                        when (model.asyncSubmitVerificationCode) {
                                            is Async.Failure, Async.Uninitialized -> {
                                                // Switching dispatches
                                                // OnUserSelectedNewVerificationMethod, where the
                                                // Loading-send and same-channel guards apply.
                                                ClickableControlProps.Enabled {
                                                    dispatch(Message.OnUserSelectedNewVerificationMethod(VerificationMethod.SMS))
                                                }
                                            }

                                            // A pending or successful submission locks the channel
                                            // choice.
                                            Async.Loading, is Async.Success -> {
                                                ClickableControlProps.Disabled
                                            }
                                        },
                                        (asyncVerificationMethod.email.contactMethod as EmailAddress).value,
                                    )
                                }

                                // Mirrors the e-mail form with the phone number, and switching
                                // goes to EMAIL.
                                VerificationMethod.SMS -> {
                                    Props.VerificationForm.SelectedVerificationMethod.SMS(
                                        AsyncProps.toProps(model.asyncSentVerificationCode.toResendAsync()),
                                        reduceSentVerificationCodeToResendControl(
                                            asyncEnabled = model.asyncSentVerificationCode,
                                            dispatch = dispatch,
                                        ),
                                        // Switching to e-mail is offered while no submission is pending or done
                                        when (model.asyncSubmitVerificationCode) {
                                            is Async.Failure, Async.Uninitialized -> {
                                                // Offered only while no submission is Loading or has
                                                // succeeded; update still refuses the switch while a
                                                // send is Loading.
                                                ClickableControlProps.Enabled {
                                                    dispatch(Message.OnUserSelectedNewVerificationMethod(VerificationMethod.EMAIL))
                                                }
                                            }

                                            // Disabled for the same two submit states as the
                                            // e-mail form.
                                            Async.Loading, is Async.Success -> {
                                                ClickableControlProps.Disabled
                                            }
                                        },
                                        (asyncVerificationMethod.sms.contactMethod as PhoneNumber).value,
                                    )
                                }
                            }
                        }

                        is Model.VerificationMethod.OnlyEmailAvailable -> {
                            // With only e-mail available, null is passed for the switch control,
                            // so no switching is offered.
                            Props.VerificationForm.SelectedVerificationMethod.Email(
                                AsyncProps.toProps(model.asyncSentVerificationCode.toResendAsync()),
                                reduceSentVerificationCodeToResendControl(
                                    asyncEnabled = model.asyncSentVerificationCode,
                                    dispatch = dispatch,
                                ),
                                null,
                                (asyncVerificationMethod.email.contactMethod as EmailAddress).value,
                            )
                        }
                    }

                // Passed as the second argument of ValidatedInputProps.create. It is true only
                // when neither a submit nor a send is Loading and the shown option was challenged
                // recently; for example, while a send is Loading it is false.
                val selectedOptionsAreAbleToBeSubmitted =
                    model.asyncSubmitVerificationCode != Async.Loading &&
                        model.asyncSentVerificationCode != Async.Loading &&
                        toChallengeOption(method = asyncVerificationMethod).wasChallengeSentRecently

                // The send state gates the submit button first; once that allows it,
                // reduceAsyncSubmitToSubmitControlProps decides from the submit state and input
                // validity.
                val submitControlProps = when (model.asyncSentVerificationCode) {
                    // No submitting while a code is still being sent.
                    Async.Loading -> {
                        ClickableControlProps.Disabled
                    }

                    is Async.Failure -> {
                        // After a failed send, submitting is still allowed if the option was
                        // challenged recently, because an earlier code may still be valid.
                        if (toChallengeOption(method = asyncVerificationMethod).wasChallengeSentRecently) {
                            reduceAsyncSubmitToSubmitControlProps(
                                asyncSubmit = model.asyncSubmitVerificationCode,
                                dispatch = dispatch,
                                inputIsValid = model.verificationCodeInput.violation == null,
                            )
                        } else {
                            // The send failed and no recent challenge exists, so there is no code
                            // the user could have received.
                            ClickableControlProps.Disabled
                        }
                    }

                    // Both a successful send and no send attempt defer entirely to the submit
                    // state.
                    Async.Uninitialized, is Async.Success -> {
                        reduceAsyncSubmitToSubmitControlProps(
                            asyncSubmit = model.asyncSubmitVerificationCode,
                            dispatch = dispatch,
                            inputIsValid = model.verificationCodeInput.violation == null,
                        )
                    }
                }

                // The first lambda is the back action, then the channel form, the code input props
                // and the submit control.
                Props.VerificationForm(
                    {
                        // Back on the form dispatches the same message as on the loading screen.
                        dispatch(Message.OnGoBackPressed)
                    },
                    selectedVerificationMethodForm,
                    ValidatedInputProps.create(
                        model.verificationCodeInput,
                        selectedOptionsAreAbleToBeSubmitted,
                    ) {
                        // Every keystroke goes through partial validation in update.
                        dispatch(Message.OnVerificationCodeInputUpdated(it))
                    },
                    submitControlProps,
                )
            }

            is Async.Failure -> {
                // update writes only Async.Success into asyncVerificationMethod, so a Failure here
                // breaks that rule and throws.
                throw IllegalStateException("This is not possible")
            }
        }
    }

    /**
     * Collapses the sent-method payload to Unit so AsyncProps.toProps gets an Async<Unit>;
     * Loading, Uninitialized and the failure are carried over as they are.
     */
    private fun Async<VerificationMethod>.toResendAsync(): Async<Unit> {
        return when (this) {
            is Async.Success -> Async.Success(Unit)
            is Async.Failure -> Async.Failure(failure = this.failure)
            Async.Loading -> Async.Loading
            Async.Uninitialized -> Async.Uninitialized
        }
    }

    /**
     * Resolves the active channel. OnlyEmailAvailable always means EMAIL, and any non-Success
     * state gives null, which the send-result guards treat as a mismatch against a real method.
     */
    private fun Async<Model.VerificationMethod>.toSelectedVerificationMethodOrNull(): VerificationMethod? {
        // The safe cast turns Uninitialized, Loading and Failure into null in one step.
        return when (val verificationMethod = (this as? Async.Success)?.data) {
            is Model.VerificationMethod.BothAvailable -> {
                verificationMethod.selectedVerificationMethod
            }

            is Model.VerificationMethod.OnlyEmailAvailable -> {
                // No stored selection exists in this variant, so EMAIL is implied.
                VerificationMethod.EMAIL
            }

            // Not loaded: no channel is active.
            null -> null
        }
    }

    /**
     * Applies freshly loaded options. It resets the submit result and derives the send state from
     * whether the option was challenged recently; the caller may overwrite that send state
     * afterwards.
     */
    private fun Model.copyForChallengeOptions(
        asyncVerificationMethod: Async.Success<Model.VerificationMethod>,
        selectedChallengeOption: TwoFactorVerificationChallengeOption,
        method: VerificationMethod,
    ): Model {
        // The verification code input is left untouched, so text typed before the options update
        // is kept.
        return copy(
            asyncVerificationMethod = asyncVerificationMethod,
            asyncSentVerificationCode = when (selectedChallengeOption.wasChallengeSentRecently) {
                // A recent challenge counts as a successful send for the given method, which
                // enables submit in view.
                true -> Async.Success(method)
                // Otherwise a send is assumed to be starting; the caller must either issue that
                // request or restore the earlier state.
                false -> Async.Loading
            },
            asyncSubmitVerificationCode = Async.Uninitialized,
        )
    }

    /**
     * Null-safe wrapper used by the resend branch: unloaded channels give null instead of
     * throwing.
     */
    private fun Async<Model.VerificationMethod>.toChallengeOptionOrNull(): TwoFactorVerificationChallengeOption? {
        // Only Success carries data; every other state leaves this null.
        val verificationMethod = (this as? Async.Success)?.data
        // A null here means there is nothing to look up, so no option is returned.
        return if (verificationMethod != null) {
            // Delegates to the lookup that uses the stored selection.
            toChallengeOption(
                method = verificationMethod,
            )
        } else {
            // Callers treat null as nothing to act on.
            null
        }
    }

    /**
     * Looks up the option for the stored selection, or EMAIL for the e-mail-only variant, so this
     * overload never asks the e-mail-only variant for SMS.
     */
    private fun toChallengeOption(
        method: Model.VerificationMethod,
    ): TwoFactorVerificationChallengeOption {
        // Each variant supplies its own selection to the two-argument lookup.
        return when (method) {
            is Model.VerificationMethod.BothAvailable -> {
                // Uses the selection kept on BothAvailable.
                toChallengeOption(
                    method = method,
                    selectedVerificationMethod = method.selectedVerificationMethod,
                )
            }

            is Model.VerificationMethod.OnlyEmailAvailable -> {
                // Fixed to EMAIL, the only option this variant holds.
                toChallengeOption(
                    method = method,
                    selectedVerificationMethod = VerificationMethod.EMAIL,
                )
            }
        }
    }

    /**
     * Maps a channel choice to its option and throws IllegalStateException if SMS is asked of the
     * e-mail-only variant.
     */
    private fun toChallengeOption(
        method: Model.VerificationMethod,
        selectedVerificationMethod: VerificationMethod,
    ): TwoFactorVerificationChallengeOption {
        // The outer when is on the variant; the inner when picks the option field.
        return when (method) {
            is Model.VerificationMethod.BothAvailable -> {
                // Both fields exist, so either choice resolves.
                when (selectedVerificationMethod) {
                    // EMAIL returns the e-mail option held by BothAvailable.
                    VerificationMethod.EMAIL -> method.email
                    // SMS returns the SMS option held by BothAvailable.
                    VerificationMethod.SMS -> method.sms
                }
            }

            is Model.VerificationMethod.OnlyEmailAvailable -> {
                // Only the e-mail field exists in this variant.
                when (selectedVerificationMethod) {
                    // EMAIL resolves to the single option.
                    VerificationMethod.EMAIL -> method.email
                    // No SMS option exists in this variant, so the call fails fast.
                    VerificationMethod.SMS -> throw IllegalStateException("Selected a challenge option that's not available")
                }
            }
        }
    }

    /**
     * Returns a new input holding pendingText, the violation to show and a pristine flag. The
     * field stays pristine only while checking is still partial and nothing is wrong.
     */
    private fun validateVerificationCodeField(
        existingInput: ValidatedInput.Impl<String>,
        pendingText: String,
        level: InputValidationLevel,
    ): ValidatedInput.Impl<String> {
        // Partial is raised to Full once the field is no longer pristine. After a violation has
        // been shown, later typing is judged fully, so errors do not vanish mid-edit.
        val maxValidationLevel = when (level) {
            InputValidationLevel.Full -> InputValidationLevel.Full
            // A pristine field stays at Partial.
            InputValidationLevel.Partial -> if (existingInput.pristine) {
                InputValidationLevel.Partial
            } else {
                // A field that was already judged is checked at Full even while typing.
                InputValidationLevel.Full
            }
        }

        // A violation from the fixed-size whole-number check is kept only if its requiredLevel
        // does not exceed the effective level; for example, a violation requiring Full is dropped
        // while the field is pristine and checked at Partial.
        val codeViolation = validateWholeNumberFixedSizeInput(pendingText)?.takeIf {
            maxValidationLevel.level >= it.requiredLevel.level
        } ?: existingInput.takeIf {
            // take the existingViolation only if it brings something new
            // _otherwise_ for example if user entered 99999 (exceeding max length of 4),
            // then we would show both length violation as well as incorrect code violation
            (existingInput.pristine.not() && it.violation == null && it.violation is OverridingInputViolation)
        }?.violation

        // The result always carries the new text, whatever the previous input held.
        return ValidatedInput.Impl(
            currentValue = pendingText,
            violation = codeViolation,
            pristine = maxValidationLevel == InputValidationLevel.Partial && codeViolation == null,
        )
    }

    /**
     * Stateless reducers from Async states to control props; they live on the companion so they
     * can be called without an instance.
     */
    companion object {
        /**
         * Maps the submit state to the submit control: Uninitialized gives Enabled or Disabled,
         * Failure gives Failed or Disabled depending on input validity, and Loading or Success
         * give Activated.
         */
        fun reduceAsyncSubmitToSubmitControlProps(
            asyncSubmit: Async<Unit>,
            dispatch: Dispatch<Message>,
            inputIsValid: Boolean,
        ): ClickableControlProps {
            // Each Async state of the submit maps to one control state.
            return when (asyncSubmit) {
                // No submit attempted yet.
                Async.Uninitialized -> {
                    // An invalid input blocks submitting outright.
                    if (inputIsValid) {
                        // Valid input: the control is clickable and dispatches OnUserSubmit.
                        ClickableControlProps.Enabled {
                            dispatch(Message.OnUserSubmit)
                        }
                    } else {
                        // Invalid input: nothing to submit.
                        ClickableControlProps.Disabled
                    }
                }
                is Async.Failure -> {
                    // A failed submit can be retried only while the current text is still valid.
                    if (inputIsValid) {
                        // Failed shows the stored failure and retries through the same
                        // OnUserSubmit path.
                        ClickableControlProps.Failed(
                            failure = asyncSubmit.failure,
                        ) {
                            // The retry goes through full validation in update again.
                            dispatch(Message.OnUserSubmit)
                        }
                    } else {
                        // With invalid input a failure is not offered for retry.
                        ClickableControlProps.Disabled
                    }
                }
                // While pending, and after success, the control shows the activated state with no
                // action.
                Async.Loading,
                is Async.Success,
                -> {
                    // No click handler is attached in this state.
                    ClickableControlProps.Activated
                }
            }
        }

        /**
         * Maps the send state to the resend control: Uninitialized and Success allow resending,
         * Failure shows the failure with a retry, and Loading shows Activated so no second send
         * starts from the UI.
         */
        fun reduceSentVerificationCodeToResendControl(
            asyncEnabled: Async<VerificationMethod>,
            dispatch: Dispatch<Message>,
        ): ClickableControlProps {
            // Each Async state of the send maps to one control state.
            return when (asyncEnabled) {
                // No send yet, or a successful one: resending is allowed.
                Async.Uninitialized,
                is Async.Success,
                -> {
                    // Clicking dispatches OnResendVerificationCodeClicked, which re-checks the
                    // Loading guard in update.
                    ClickableControlProps.Enabled {
                        dispatch(Message.OnResendVerificationCodeClicked)
                    }
                }
                is Async.Failure -> {
                    // The stored send failure is shown on the control with a retry.
                    ClickableControlProps.Failed(
                        failure = asyncEnabled.failure,
                    ) {
                        // The retry uses the same resend message as a normal click.
                        dispatch(Message.OnResendVerificationCodeClicked)
                    }
                }
                // A send is in flight.
                Async.Loading -> {
                    // Activated has no action, matching the update guard against concurrent sends.
                    ClickableControlProps.Activated
                }
            }
        }
    }
}
