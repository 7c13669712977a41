/*
 * Runs the two-factor code verification screen as an Oolong presentation, with init, update and
 * view working over one Model. The model tracks the loaded verification method, the state of the
 * latest code request, the state of the latest submit, and the validated code input. Update turns
 * messages from the user and from effects into model copies plus effects such as requesting,
 * resending or submitting a code. View reads the same fields to build a loading screen or a form
 * whose resend, swap and submit controls follow those states. Companion helpers map Async states
 * to control props and pick the challenge option for the selected method.
 */
package com.galrotro.twofactor.presentation.verification

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import com.galrotro.domain.common.validation.InputValidationLevel
import com.galrotro.domain.common.validation.InputViolation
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
import dev.zacsweers.metro.Provider
import oolong.Dispatch
import oolong.Effect
import oolong.effect.none
import oolong.effect.batch

/**
 * Implements init, update and view as lambdas; the only collaborators are the effects object and
 * the fixed-size whole-number validation logic, which is invoked as a function.
 */
internal class TwoFactorVerificationPresentation(
    private val effects: TwoFactorVerificationEffects,
    private val validateWholeNumberFixedSizeInput: ValidateRequiredWholeNumberFixedSizeInputLogic.Impl,
) : OolongPresentation<Message, Model, Props> {
    /**
     * Batches two effects: a re-dispatch of the current code through update when the input was
     * already touched, and an exchange of any existing code to confirm its validity.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        // Only a touched input gets an effect carrying its current value.
        val validateInputEffect: Effect<Message> = if (model.verificationCodeInput.pristine) {
            none()
        } else {
            { dispatch ->
                dispatch(Message.OnVerificationCodeInputUpdated(model.verificationCodeInput.currentValue))
            }
        }
        batch(
            validateInputEffect,
            effects.exchangeExistingCodeToConfirmValidity(),
        )
    }
    /**
     * Each branch returns the next model with an effect, either as a pair or through commit, which
     * here receives the model and optionally an effect and a transformModel lambda.
     */
    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = update@{ message, model ->
        val asyncSentVerificationCode = model.asyncSentVerificationCode
        val asyncVerificationMethod = model.asyncVerificationMethod
        when (message) {
            is Message.OnAuthorizationRequiredFailure -> {
                // Both model variants carry an email option, so an email is found whenever the
                // method has loaded; before that it is null.
                val email = when (val data = asyncVerificationMethod.successOrNull()) {
                    is Model.VerificationMethod.OnlyEmailAvailable -> data.email.contactMethod as EmailAddress?
                    is Model.VerificationMethod.BothAvailable -> data.email.contactMethod as EmailAddress?
                    null -> null
                }
                // The raw email string, or null, is handed to the auth flow and the model is left
                // unchanged.
                commit(model, effects.startAuthFlow(email?.rawValue))
            }

            Message.OnGoBackPressed -> commit(model, effects.goBack())
            is Message.OnVerificationChallengeOptionsUpdated -> {
                val verificationChallengeOptions = message.verificationChallengeOptions
                // Without a previous selection, the contextual preference decides the method.
                val selectedVerificationMethod = asyncVerificationMethod.toSelectedVerificationMethodOrNull()
                    ?: when (model.contextualPreference.ordinal) {
                        0 -> VerificationMethod.SMS
                        1 -> VerificationMethod.EMAIL
                        else -> throw NoWhenBranchMatchedException()
                    }

                // Only the BothAvailable variant keeps the selected method; OnlyEmailAvailable
                // always resolves to EMAIL in toChallengeOption.
                val verificationMethod = when (verificationChallengeOptions) {
                    is TwoFactorVerificationChallengeOptions.BothAvailable -> Model.VerificationMethod.BothAvailable(
                        selectedVerificationMethod,
                        verificationChallengeOptions.email,
                        verificationChallengeOptions.sms,
                    )

                    is TwoFactorVerificationChallengeOptions.OnlyEmailAvailable -> Model.VerificationMethod.OnlyEmailAvailable(
                        verificationChallengeOptions.email,
                    )
                }

                // With no argument, toChallengeOption returns the option for the selected method,
                // or the email option when only email exists.
                val option = verificationMethod.toChallengeOption()
                // A code is requested only when the chosen option was not challenged recently and
                // no send result exists yet. When that request is skipped, an existing send result
                // is kept.
                val effect: Effect<Message> = if (!option.wasChallengeSentRecently && !asyncSentVerificationCode.hasResult()) {
                    effects.requestVerificationCode(option.contactMethod)
                } else {
                    none()
                }

                // Example: if the option was sent recently, the sent-code state becomes Success of
                // the selected method with no request. If it was not sent recently and there is no
                // result yet, it becomes Loading alongside requestVerificationCode. In every case
                // the submit state goes back to Uninitialized.
                val updatedModel = model.copy(
                    asyncVerificationMethod = Async.Success(verificationMethod),
                    asyncSentVerificationCode = when {
                        option.wasChallengeSentRecently -> Async.Success(selectedVerificationMethod)
                        asyncSentVerificationCode.hasResult() -> asyncSentVerificationCode
                        else -> Async.Loading
                    },
                    asyncSubmitVerificationCode = Async.Uninitialized,
                )

                updatedModel to effect
            }

            Message.OnResendVerificationCodeClicked -> {
                // Resending needs a loaded method. The contact method of the selected option can
                // be a phone number despite the local's name. Without a loaded method the model is
                // returned unchanged.
                val currentChallengeOption = asyncVerificationMethod.successOrNull()?.toChallengeOption()
                val email = currentChallengeOption?.contactMethod ?: return@update commit(model)

                val updatedModel: Model
                val effect: Effect<Message>
                // A request already in flight is not duplicated. Any other state starts a new
                // request, marks it Loading and clears the submit state, so an earlier submit
                // failure is no longer shown.
                when (asyncSentVerificationCode) {
                    Async.Loading -> return@update commit(model)
                    Async.Uninitialized,
                    is Async.Failure,
                    is Async.Success,
                    -> {
                        effect = effects.requestVerificationCode(email)
                        updatedModel = model.copy(
                            asyncSentVerificationCode = Async.Loading,
                            asyncSubmitVerificationCode = Async.Uninitialized,
                        )
                    }
                }

                return@update updatedModel to effect
            }

            is Message.OnSendVerificationCodeSuccess -> return@update commit(model, transformModel = { currentModel ->
                when (model.asyncVerificationMethod.toSelectedVerificationMethodOrNull()) {
                    // The selected method is read from the incoming model. A success reported for
                    // a method the user has since switched away from leaves the model untouched.
                    message.methodUsed -> currentModel.copy(
                        asyncSentVerificationCode = Async.Success(message.methodUsed),
                    )

                    else -> currentModel
                }
            })
            is Message.OnSendVerificationCodeFailure -> {
                // Failures for a method other than the selected one are ignored.
                val effect = when (asyncVerificationMethod.toSelectedVerificationMethodOrNull()) {
                    // The message itself serves as the failure domain passed to the checks and to
                    // the failure display.
                    message.attemptedMethod -> {
                        val domain = message as GalroTroRestrictedApiFailureDomain
                        // A rate-limit failure publishes the rate-exceeded news. Any other failure
                        // is displayed with OnResendVerificationCodeClicked as its retry, which
                        // runs the resend branch again.
                        if (TwoFactorVerificationEffects.isRateLimitExceeded(domain)) {
                            effects.newsEffectsProvider.publishNews<Message>(TwoFactorVerificationNews.DisplayVerificationRateExceeded) { null }
                        } else {
                            effects.publishDisplayOperationFailure(
                                domain,
                                Message.OnResendVerificationCodeClicked,
                            )
                        }
                    }

                    else -> return@update commit(model)
                }

                // The stored failure makes the view show a Failed resend control, and it disables
                // submit unless the option was sent recently.
                val updatedModel = model.copy(
                    asyncSentVerificationCode = Async.Failure(message),
                )

                return@update updatedModel to effect
            }

            is Message.OnVerificationCodeInputUpdated -> return@update commit(model, transformModel = { currentModel ->
                currentModel.copy(
                    verificationCodeInput = currentModel.verificationCodeInput.validateVerificationCodeField(message.code, false),
                )
            })
            is Message.OnUserSelectedNewVerificationMethod -> {
                // Swapping the method is only possible when both methods exist. For
                // OnlyEmailAvailable or an unloaded method the model is returned unchanged, and
                // the view never offers a swap in those cases.
                val currentlySelectedVerificationMethodOrNull = asyncVerificationMethod.successOrNull()

                when (currentlySelectedVerificationMethodOrNull) {
                    is Model.VerificationMethod.BothAvailable -> {
                        val currentlySelectedVerificationMethod = currentlySelectedVerificationMethodOrNull.selectedVerificationMethod

                        // The swap is ignored while a code request is in flight or when the user
                        // picks the method that is already selected.
                        if (asyncSentVerificationCode != Async.Loading && currentlySelectedVerificationMethod != message.selectedVerificationMethod) {
                            // Passing the method explicitly looks up the challenge option for the
                            // newly chosen method instead of the current one.
                            val option = currentlySelectedVerificationMethodOrNull.toChallengeOption(message.selectedVerificationMethod)

                            // Example: switching to EMAIL when the email challenge was sent
                            // recently skips the request and marks the sent-code state
                            // Success(EMAIL) at once. Otherwise a code is requested and the state
                            // is Loading.
                            val needsToRequestVerificationCode = option.wasChallengeSentRecently.not()
                            val effect: Effect<Message> = when {
                                needsToRequestVerificationCode -> effects.requestVerificationCode(option.contactMethod)
                                else -> none()
                            }
                            // Only the method selection and the sent-code state change. Unlike the
                            // resend branch, asyncSubmitVerificationCode is kept as it is.
                            val transformModel = { currentModel: Model ->
                                currentModel.copy(
                                    asyncVerificationMethod = Async.Success(
                                        currentlySelectedVerificationMethodOrNull.copy(
                                            selectedVerificationMethod = message.selectedVerificationMethod,
                                        ),
                                    ),
                                    asyncSentVerificationCode = if (needsToRequestVerificationCode) Async.Loading else Async.Success(message.selectedVerificationMethod),
                                )
                            }
                            commit(model, effect, transformModel)
                        } else {
                            commit(model)
                        }
                    }

                    is Model.VerificationMethod.OnlyEmailAvailable,
                    null,
                    -> commit(model)
                }
            }

            Message.OnUserSubmit -> {
                val verificationCodeInput = model.verificationCodeInput
                // Passing true validates at Full level, which always returns a non-pristine input.
                // The submit below therefore depends only on the violation being null.
                val validatedInput = verificationCodeInput.validateVerificationCodeField(verificationCodeInput.currentValue, true)

                // A carried-over OverridingInputViolation counts as a violation here, so the same
                // rejected code cannot be resubmitted until the text changes.
                val (asyncSubmitVerificationCode, effect) = if (!validatedInput.pristine && validatedInput.violation == null) {
                    Async.Loading to effects.submitVerificationCode(validatedInput.currentValue)
                } else {
                    // On an invalid input no request is made, the submit state is reset, and the
                    // now visible violation is stored on the input.
                    Async.Uninitialized to none<Message>()
                }

                val updatedModel = model.copy(
                    asyncSubmitVerificationCode = asyncSubmitVerificationCode,
                    verificationCodeInput = validatedInput,
                )
                updatedModel to effect
            }

            is Message.OnExchangeVerificationCodeFailure -> {
                // Only an HTTP 403 wrapped in a General failure maps to an incorrect-code
                // violation. Every other failure, including Unauthorized, maps to null.
                val violation = when (val failure = message.failure) {
                    is GalroTroRestrictedApiFailureDomain.Failure.General -> when (val generalFailure = failure.failure) {
                        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> if (generalFailure.code == ErrorCode.HTTP_403_FORBIDDEN.code) {
                            TwoFactorVerificationEncodedInputViolation.IncorrectVerificationCode
                        } else {
                            null
                        }

                        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage,
                        GalroTroApiFailureDomain.Failure.NetworkTimeout,
                        is GalroTroApiFailureDomain.Failure.Unknown,
                        -> null
                    }

                    GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> null
                }

                when (violation) {
                    // The input keeps its value and pristine flag but gets a manually encoded
                    // violation identified by the enum's ordinal. Because fieldViolation is then
                    // non-null, the view disables submit until the code is edited.
                    TwoFactorVerificationEncodedInputViolation.IncorrectVerificationCode -> commit(model, transformModel = { currentModel ->
                        val verificationCodeInput = currentModel.verificationCodeInput
                        currentModel.copy(
                            asyncSubmitVerificationCode = Async.Failure(message),
                            verificationCodeInput = ValidatedInput.Impl(
                                currentValue = verificationCodeInput.currentValue,
                                violation = OverridingInputViolation.ManuallyEncodedInputViolation(
                                    TwoFactorVerificationEncodedInputViolation.IncorrectVerificationCode.ordinal,
                                ),
                                pristine = verificationCodeInput.pristine,
                            ),
                        )
                    })

                    null -> {
                        // Failures that are not shown on the field are published as news or as an
                        // operation-failure display.
                        val domain = message as GalroTroRestrictedApiFailureDomain
                        val effect = if (TwoFactorVerificationEffects.isRateLimitExceeded(domain)) {
                            effects.newsEffectsProvider.publishNews<Message>(TwoFactorVerificationNews.DisplayVerificationRateExceeded) { null }
                        } else {
                            // An invalid code cannot be retried as is.
                            val onRetry = if (TwoFactorVerificationEffects.isInvalidVerificationCode(domain)) null else Message.OnUserSubmit
                            effects.publishDisplayOperationFailure(domain, onRetry)
                        }

                        val updatedModel = model.copy(
                            asyncSubmitVerificationCode = Async.Failure(message),
                        )
                        updatedModel to effect
                    }
                }
            }

            is Message.OnExchangeVerificationCodeSuccess -> {
                // Marking the submit as Success(Unit) makes the view show submit as Activated and
                // disable both the code input and the method swap.
                val effect = effects.onVerificationSuccess()
                val updatedModel = model.copy(
                    asyncSubmitVerificationCode = Async.Success(Unit),
                )
                updatedModel to effect
            }

            // The model is unchanged; the effect only starts observing the challenge options.
            Message.OnExchangeVerificationCodeNotAvailable -> commit(model, effects.beginObservingTwoFactorVerificationChallengeOptions())
        }
    }
    /**
     * Builds Props from the model alone. Every callback dispatches a Message back into update.
     */
    override val view: (Model, Dispatch<Message>) -> Props = { model: Model, dispatch: (Message) -> Unit ->
        val asyncVerificationMethod = model.asyncVerificationMethod
        val verificationCodeInput = model.verificationCodeInput
        val fieldViolation = verificationCodeInput.violation
        val asyncSubmitVerificationCode = model.asyncSubmitVerificationCode
        val asyncSentVerificationCode = model.asyncSentVerificationCode

        when (asyncVerificationMethod) {
            // Until the method has loaded, only back navigation is offered.
            Async.Uninitialized,
            Async.Loading,
            -> Props.Loading(onGoBackClicked = { dispatch(Message.OnGoBackPressed) })

            is Async.Success -> {
                // A successful method state carries its data, so the non-null assertion holds for
                // models built by update.
                val method = asyncVerificationMethod.data!!

                // The resend status only tells whether a code was sent, not with which method.
                val resendVerificationCodeStatus = AsyncProps.toProps(
                    when (asyncSentVerificationCode) {
                        is Async.Success -> Async.Success(Unit)
                        is Async.Failure -> Async.Failure(asyncSentVerificationCode.failure)
                        Async.Loading -> Async.Loading
                        Async.Uninitialized -> Async.Uninitialized
                    },
                )

                // Each selected method yields its own props type, with the contact method cast to
                // the type that method uses.
                val verificationMethod: Props.VerificationForm.SelectedVerificationMethod = when (method) {
                    is Model.VerificationMethod.BothAvailable -> {
                        when (method.selectedVerificationMethod) {
                            VerificationMethod.SMS -> {
                                val phoneNumber = method.sms.contactMethod as PhoneNumber
                                // The swap control is enabled while no submit has started or after
                                // one failed. It is disabled while a submit runs or after one
                                // succeeded.
                                val moreVerificationOptionsControl: ClickableControlProps<*> = when (asyncSubmitVerificationCode) {
                                    is Async.Failure,
                                    Async.Uninitialized,
                                    -> ClickableControlProps.Enabled(
                                        onClick = { dispatch(Message.OnUserSelectedNewVerificationMethod(VerificationMethod.EMAIL)) },
                                    )

                                    Async.Loading,
                                    is Async.Success,
                                    -> ClickableControlProps.Disabled
                                }
                                Props.VerificationForm.SelectedVerificationMethod.SMS(
                                    asyncCodeSent = resendVerificationCodeStatus,
                                    resendCodeControl = asyncSentVerificationCode.reduceSentVerificationCodeToResendControl(dispatch),
                                    swapToEmailVerificationControl = moreVerificationOptionsControl,
                                    phoneNumber = phoneNumber,
                                )
                            }

                            VerificationMethod.EMAIL -> {
                                val email = method.email.contactMethod as EmailAddress
                                // Mirrors the SMS case, offering a swap to SMS instead.
                                val moreVerificationOptionsControl: ClickableControlProps<*> = when (asyncSubmitVerificationCode) {
                                    is Async.Failure,
                                    Async.Uninitialized,
                                    -> ClickableControlProps.Enabled(
                                        onClick = { dispatch(Message.OnUserSelectedNewVerificationMethod(VerificationMethod.SMS)) },
                                    )

                                    Async.Loading,
                                    is Async.Success,
                                    -> ClickableControlProps.Disabled
                                }
                                Props.VerificationForm.SelectedVerificationMethod.Email(
                                    asyncCodeSent = resendVerificationCodeStatus,
                                    resendCodeControl = asyncSentVerificationCode.reduceSentVerificationCodeToResendControl(dispatch),
                                    swapToSMSVerificationControl = moreVerificationOptionsControl,
                                    emailAddress = email,
                                )
                            }
                        }
                    }

                    is Model.VerificationMethod.OnlyEmailAvailable -> {
                        // With only email available there is no swap control, so it is passed as
                        // null.
                        val email = method.email.contactMethod as EmailAddress
                        Props.VerificationForm.SelectedVerificationMethod.Email(
                            asyncCodeSent = resendVerificationCodeStatus,
                            resendCodeControl = asyncSentVerificationCode.reduceSentVerificationCodeToResendControl(dispatch),
                            swapToSMSVerificationControl = null,
                            emailAddress = email,
                        )
                    }
                }
                // The code input is enabled only when no submit and no code request are in flight
                // and the selected option's challenge was sent recently.
                Props.VerificationForm(
                    onGoBackClicked = { dispatch(Message.OnGoBackPressed) },
                    selectedVerificationMethod = verificationMethod,
                    verificationCodeInput = ValidatedInputProps.create(
                        impl = verificationCodeInput,
                        isEnabled = asyncSubmitVerificationCode != Async.Loading && asyncSentVerificationCode != Async.Loading && method.toChallengeOption().wasChallengeSentRecently,
                        onValueChanged = { dispatch(Message.OnVerificationCodeInputUpdated(it)) },
                    ),
                    submitVerificationCodeControl = when (asyncSentVerificationCode) {
                        // Submit waits for a pending code request. After a failed request, submit
                        // is allowed only when the selected option's challenge was sent recently.
                        Async.Loading -> ClickableControlProps.Disabled
                        is Async.Failure -> when (method.toChallengeOption().wasChallengeSentRecently) {
                            true -> asyncSubmitVerificationCode.reduceAsyncSubmitToSubmitControlProps(
                                send = dispatch,
                                canAttemptSubmit = fieldViolation == null,
                            )

                            false -> ClickableControlProps.Disabled
                        }

                        // Example: after a successful send with no violation on the field, an
                        // untouched submit state gives an Enabled control that dispatches
                        // OnUserSubmit.
                        Async.Uninitialized,
                        is Async.Success,
                        -> asyncSubmitVerificationCode.reduceAsyncSubmitToSubmitControlProps(
                            send = dispatch,
                            canAttemptSubmit = fieldViolation == null,
                        )
                    },
                )
            }

            is Async.Failure -> error("This is not possible")
        }
    }

    /**
     * Returns a new input for the given text, deciding which violation to show and whether the
     * field stays pristine.
     */
    private fun ValidatedInput.Impl<InputViolation>.validateVerificationCodeField(
        input: String,
        shouldFullyValidate: Boolean,
    ): ValidatedInput.Impl<InputViolation> {
        // Captured before the new value is applied, because both the level choice and the
        // carry-over rule depend on the previous state.
        val pristine = this.pristine

        // The violation to present is based on [shouldFullyValidate].
        val minimumInputValidationLevel = when (if (shouldFullyValidate) InputValidationLevel.Full else InputValidationLevel.Partial) {
            InputValidationLevel.Full -> InputValidationLevel.Full

            // While partially validating, only partial-level violations are exposed until the user has interacted with the field.
            InputValidationLevel.Partial -> when (pristine) {
                true -> InputValidationLevel.Partial
                false -> InputValidationLevel.Full
            }
        }

        // The validator returns either null or a violation with a required level. That violation
        // is shown only when its level is within the level chosen above.
        val validated = validateWholeNumberFixedSizeInput(input)
        val identifiedViolation = when {
            // The validated input is violating a requirement that is part of the required level, so we want to display it to the user.
            validated != null && minimumInputValidationLevel.level >= validated.requiredLevel.level -> validated

            // An existing overriding violation is carried over for the same input once the field is
            // no longer pristine; a changed code drops it.
            pristine.not() && input == currentValue && violation is OverridingInputViolation -> violation

            // It's either valid, or we don't want to display any of the existing violations yet.
            else -> null
        }

        // The returned input always holds the new text, whatever violation is chosen.
        return ValidatedInput.Impl(
            currentValue = input,
            violation = identifiedViolation,
            pristine = when (minimumInputValidationLevel) {
                // In Partial mode the field stays pristine only while nothing is shown. The first
                // visible violation makes it non-pristine, and later calls then check at Full
                // level, so pristine never returns to true through this method.
                InputValidationLevel.Partial -> identifiedViolation == null
                InputValidationLevel.Full -> false // Once the input is fully validated, we can assume it is no longer pristine.
            },
        )
    }

    /**
     * A factory that facilitates the allocation of the Presentation.
     */
    @Deprecated(message = "Deprecated as this will automatically by generated by the library. NEVER directly use this class.")
    class MetroFactory(
        private val effects: Provider<TwoFactorVerificationEffects>,
        private val validateWholeNumberFixedSizeInput: Provider<ValidateRequiredWholeNumberFixedSizeInputLogic.Impl>,
    ) : Provider<TwoFactorVerificationPresentation> {
        /**
         * A new presentation is created on every call, with both dependencies resolved from their
         * providers at that moment.
         */
        override fun invoke(): TwoFactorVerificationPresentation {
            return TwoFactorVerificationPresentation(
                effects = effects(),
                validateWholeNumberFixedSizeInput = validateWholeNumberFixedSizeInput(),
            )
        }
    }

    private companion object {
        /**
         * Picks the challenge option for a method, defaulting to the selected one, or to EMAIL
         * when only email exists.
         */
        fun Model.VerificationMethod.toChallengeOption(
            method: VerificationMethod = when (this) {
                is Model.VerificationMethod.BothAvailable -> selectedVerificationMethod
                is Model.VerificationMethod.OnlyEmailAvailable -> VerificationMethod.EMAIL
            },
        ): TwoFactorVerificationChallengeOption<*> {
            return when (this) {
                is Model.VerificationMethod.BothAvailable -> {
                    when (method) {
                        VerificationMethod.EMAIL -> email
                        VerificationMethod.SMS -> sms
                    }
                }

                is Model.VerificationMethod.OnlyEmailAvailable -> {
                    when (method) {
                        VerificationMethod.EMAIL -> email
                        // The default argument never yields SMS for this variant, so this throws
                        // only when SMS is passed explicitly.
                        VerificationMethod.SMS -> error("Selected a challenge option that's not available")
                    }
                }
            }
        }

        /**
         * Returns null for any state other than Success and for Success with null data. Non-null
         * data must be a Model.VerificationMethod, or the cast throws.
         */
        fun Async<*, *>.toSelectedVerificationMethodOrNull(): VerificationMethod? {
            val asyncModel = this as? Async.Success<*>
            val method = asyncModel?.data as Model.VerificationMethod? ?: return null

            return when (method) {
                is Model.VerificationMethod.BothAvailable -> method.selectedVerificationMethod
                is Model.VerificationMethod.OnlyEmailAvailable -> VerificationMethod.EMAIL
            }
        }

        /**
         * Maps a submit state to a control. Uninitialized and Failure depend on canAttemptSubmit,
         * and both retry paths dispatch OnUserSubmit.
         */
        fun Async<*, *>.reduceAsyncSubmitToSubmitControlProps(
            send: (Message) -> Unit,
            canAttemptSubmit: Boolean,
        ): ClickableControlProps<*> {
            return when (this) {
                Async.Uninitialized -> when (canAttemptSubmit) {
                    true -> ClickableControlProps.Enabled(
                        onClick = { send(Message.OnUserSubmit) },
                    )

                    false -> ClickableControlProps.Disabled
                }

                is Async.Failure -> when (canAttemptSubmit) {
                    // A failed submit with a valid field shows the failure and offers a retry that
                    // submits again.
                    true -> ClickableControlProps.Failed(
                        domain = this.failure as FailureDomain<*>,
                        retry = { send(Message.OnUserSubmit) },
                    )

                    false -> ClickableControlProps.Disabled
                }
                // A submit that is running or has succeeded shows as Activated, so it cannot be
                // pressed again.
                Async.Loading,
                is Async.Success,
                -> ClickableControlProps.Activated
            }
        }

        /**
         * Maps the code request state to the resend control: it is pressable when idle or after
         * success, shows the failure with a retry, and shows Activated while a request is running.
         */
        fun Async<*, *>.reduceSentVerificationCodeToResendControl(
            send: (Message) -> Unit,
        ): ClickableControlProps<*> {
            return when (this) {
                Async.Uninitialized,
                is Async.Success,
                -> ClickableControlProps.Enabled(
                    onClick = { send(Message.OnResendVerificationCodeClicked) },
                )

                is Async.Failure -> ClickableControlProps.Failed(
                    domain = this.failure as FailureDomain<*>,
                    retry = { send(Message.OnResendVerificationCodeClicked) },
                )

                Async.Loading -> ClickableControlProps.Activated
            }
        }
    }
}
