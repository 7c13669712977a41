/*
 * Reduces each OTP-verification message of the SMS auth flow into a new SmsAuthModel plus an
 * Effect. The effects come from the OTP-verification, email-entry and tracker effect objects;
 * tracker effects are wrapped with asSmsAuthEffect and combined with others through batch. Most
 * branches change otpFlowState only while it is an OtpFlowState.Otp and leave TwoFactorAuth,
 * PasswordChallenge, BackupCode or null states as they are. Submitting an email code needs the
 * oneTimePasswordClientToken that is stored when EmailOneTimePasswordSent is handled, so that
 * message has to be reduced before an email submit can authenticate.
 */
package com.galrotro.android.auth.presentation.smsauth.reducers.update

import com.galrotro.android.auth.presentation.AuthUiMessage
import com.galrotro.android.auth.presentation.OtpChannel
import com.galrotro.android.auth.presentation.smsauth.OtpFlowState
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage.OtpVerification
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavRoute
import com.galrotro.android.auth.presentation.smsauth.SmsAuthNavigationRequest
import com.galrotro.android.auth.presentation.smsauth.clearCodeAndError
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthEmailEntryEffects
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthOtpVerificationEffects
import com.galrotro.android.auth.presentation.smsauth.effect.SmsAuthTrackerEffects
import com.galrotro.android.auth.presentation.smsauth.effect.asSmsAuthEffect
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginItemItemType
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import kotlin.Pair
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * Handles
 * - [SmsAuthMessage.OtpVerification.EmailOtpScreenShown]
 * - [SmsAuthMessage.OtpVerification.SmsOtpScreenShown]
 * - [SmsAuthMessage.OtpVerification.OtpCodeChanged]
 * - [SmsAuthMessage.OtpVerification.OnSubmitOtpCode]
 * - [SmsAuthMessage.OtpVerification.UserClickedSendToPhone]
 * - [SmsAuthMessage.OtpVerification.UserClickedSendToEmail]
 * - [SmsAuthMessage.OtpVerification.UserClickedResendSms]
 * - [SmsAuthMessage.OtpVerification.UserClickedResendEmailOtp]
 * - [SmsAuthMessage.OtpVerification.EmailOneTimePasswordSent]
 * - [SmsAuthMessage.OtpVerification.EmailOneTimePasswordRequestFailed]
 * - [SmsAuthMessage.OtpVerification.OtpLoginFailed]
 */
internal interface SmsAuthOtpVerificationUpdateReducer :
  UpdateReducer<SmsAuthMessage.OtpVerification, SmsAuthMessage, SmsAuthModel> {
  /**
   * Pure transition: it returns a copied model and leaves the input model untouched, and any side
   * work is carried only in the returned Effect.
   */
  operator fun invoke(
    model: SmsAuthModel,
    message: SmsAuthMessage.OtpVerification
  ): Pair<SmsAuthModel, Effect<SmsAuthMessage>>

  class Impl(
    private val otpVerificationEffects: SmsAuthOtpVerificationEffects,
    private val emailEntryEffects: SmsAuthEmailEntryEffects,
    private val trackerEffects: SmsAuthTrackerEffects,
  ) : SmsAuthOtpVerificationUpdateReducer {
    // Dispatches on the message subtype; the when is exhaustive over the sealed OtpVerification
    // messages, so a new message type will not compile until it gets a branch.
    override fun invoke(
      model: SmsAuthModel,
      message: SmsAuthMessage.OtpVerification
    ): Pair<SmsAuthModel, Effect<SmsAuthMessage>> {
      return when (message) {
        is SmsAuthMessage.OtpVerification.SmsOtpScreenShown -> {
          // Both screen-shown messages share one helper and differ only in the channel passed.
          handleOtpScreenShown(model, channel = OtpChannel.Sms)
        }

        is SmsAuthMessage.OtpVerification.EmailOtpScreenShown -> {
          handleOtpScreenShown(model, channel = OtpChannel.Email)
        }

        is SmsAuthMessage.OtpVerification.OtpCodeChanged -> {
          // Only an Otp state can hold a typed code: it takes the new code and drops any shown
          // error. In the other states the model passes through unchanged, so typing has no
          // visible effect there.
          val otpFlowState = when (model.otpFlowState) {
            is OtpFlowState.Otp -> {
              model.otpFlowState.copy(
                code = message.newCode,
                error = null,
              )
            }

            is OtpFlowState.TwoFactorAuth,
            is OtpFlowState.PasswordChallenge,
            is OtpFlowState.BackupCode,
            null -> model.otpFlowState
          }

          model.copy(
            otpFlowState = otpFlowState,
          ) to none()
        }

        is SmsAuthMessage.OtpVerification.OnSubmitOtpCode -> {
          // Copied into a local so the when below can smart-cast it to Otp and call copy on it.
          val otpFlowState = model.otpFlowState
          when (otpFlowState) {
            is OtpFlowState.Otp -> {
              // Picks the credential source reported to the tracker: Sms maps to SMS_OTP and Email
              // maps to EMAIL_OTP.
              val credentialSource = when (otpFlowState.channel) {
                OtpChannel.Sms -> TsmEnumUserLoginCredentialSource.SMS_OTP
                OtpChannel.Email -> TsmEnumUserLoginCredentialSource.EMAIL_OTP
              }

              // isSubmitting is set only when an authenticate effect will actually be emitted. SMS
              // always emits one, but email emits one only if a client token exists. Example:
              // Email channel with a null token gives isSubmitting false, so no spinner is left
              // waiting for a result that will never come.
              model.copy(
                otpFlowState = otpFlowState.copy(
                  error = null,
                  isSubmitting = otpFlowState.channel == OtpChannel.Sms ||
                    model.oneTimePasswordClientToken != null
                )
              ).to(
                batch(
                  trackerEffects.loginSubmit(
                    credentialSource,
                    model.email,
                    model.trackerContext.loginOrigin,
                  ).asSmsAuthEffect(),
                  when (otpFlowState.channel) {
                    // The code and email are read from the message rather than from the model's
                    // Otp state.
                    OtpChannel.Sms -> {
                      otpVerificationEffects.authenticateSmsOtp(
                        smsCode = message.code,
                        email = message.email,
                      )
                    }

                    OtpChannel.Email -> {
                      // With no stored client token the email branch yields none(), so only the
                      // loginSubmit tracker effect runs.
                      model.oneTimePasswordClientToken?.let { clientToken ->
                        otpVerificationEffects.authenticateEmailOtp(
                          email = message.email,
                          clientToken = clientToken,
                          code = message.code,
                        )
                      } ?: none()
                    }
                  },
                )
              )
            }

            is OtpFlowState.TwoFactorAuth,
            is OtpFlowState.PasswordChallenge,
            is OtpFlowState.BackupCode,
            null -> model to none()
          }
        }

        is OtpVerification.UserClickedResendSms -> {
          // Resending clears the typed code and error, logs a REQUEST_NEW_CODE click and asks for
          // a new SMS code with the same arguments as the send-to-phone path.
          model.copy(
            otpFlowState = clearCodeAndError(model.otpFlowState),
          ) to batch(
            trackerEffects.loginItemClick(
              TsmEnumUserLoginItemItemType.REQUEST_NEW_CODE
            ).asSmsAuthEffect(),
            emailEntryEffects.requestSmsOneTimePassword(
              message.email,
              true,
            )
          )
        }

        is OtpVerification.UserClickedSendToPhone -> {
          // Switching to SMS while its timer is still active reuses the code already sent: it
          // shows an empty SMS state with no request and no tracking. Otherwise it marks a request
          // in flight and asks for a new SMS code.
          when {
            model.isTimerActive(OtpChannel.Sms) -> {
              model.copy(
                otpFlowState = OtpFlowState.Otp.empty(channel = OtpChannel.Sms),
                lastOtpChannel = OtpChannel.Sms,
              ) to none()
            }

            else -> {
              // isRequestingOtp stays true until a later message resets it; this reducer resets it
              // only in the email sent and failed branches.
              model.copy(
                isRequestingOtp = true,
                otpFlowState = clearCodeAndError(model.otpFlowState),
              ) to emailEntryEffects.requestSmsOneTimePassword(
                message.email,
                true,
              )
            }
          }
        }

        is OtpVerification.UserClickedSendToEmail -> {
          when {
            // Mirrors the send-to-phone logic for email, but it logs a USE_EMAIL_OTP click in both
            // branches, and the non-timer branch requests the code through the SMS-flow email
            // request.
            model.isTimerActive(OtpChannel.Email) -> {
              model.copy(
                otpFlowState = OtpFlowState.Otp.empty(channel = OtpChannel.Email),
                lastOtpChannel = OtpChannel.Email,
              ) to trackerEffects.loginItemClick(
                itemType = TsmEnumUserLoginItemItemType.USE_EMAIL_OTP
              ).asSmsAuthEffect()
            }

            else -> {
              model.copy(
                isRequestingOtp = true,
                otpFlowState = clearCodeAndError(model.otpFlowState),
              ) to batch(
                trackerEffects.loginItemClick(
                  itemType = TsmEnumUserLoginItemItemType.USE_EMAIL_OTP
                ).asSmsAuthEffect(),
                otpVerificationEffects.requestEmailOneTimePasswordFromSmsFlow(
                  email = message.email,
                )
              )
            }
          }
        }

        is OtpVerification.UserClickedResendEmailOtp -> {
          // Same shape as the SMS resend: it clears the code and error, tracks REQUEST_NEW_CODE
          // and requests a fresh email code.
          model.copy(
            otpFlowState = clearCodeAndError(model.otpFlowState),
          ) to batch(
            trackerEffects.loginItemClick(
              TsmEnumUserLoginItemItemType.REQUEST_NEW_CODE
            ).asSmsAuthEffect(),
            otpVerificationEffects.requestEmailOneTimePasswordFromSmsFlow(
              email = message.email,
            )
          )
        }

        is OtpVerification.EmailOneTimePasswordSent -> {
          // Both outcomes show an empty email Otp state, store the new client token and the send
          // time, and set lastOtpChannel to Email.
          val otpFlowState = OtpFlowState.Otp.empty(channel = OtpChannel.Email)
          // A resend keeps the user on the current screen with no tracking. A first send also
          // pushes a navigation request to the OTP verification route and emits a loginShow event
          // for EMAIL_OTP.
          if (message.isResend) {
            commit(
              model.copy(
                isRequestingOtp = false,
                otpFlowState = otpFlowState,
                oneTimePasswordClientToken = message.clientToken,
                lastEmailOtpSentAtMillis = System.currentTimeMillis(),
                lastOtpChannel = OtpChannel.Email,
              )
            )
          } else {
            commit(
              model.copy(
                isRequestingOtp = false,
                oneTimePasswordClientToken = message.clientToken,
                lastEmailOtpSentAtMillis = System.currentTimeMillis(),
                otpFlowState = otpFlowState,
                lastOtpChannel = OtpChannel.Email,
                navigationRequest = SmsAuthNavigationRequest.newInstance(
                  route = SmsAuthNavRoute.OtpVerification(
                    email = message.email,
                    phoneLastTwoDigits = model.phoneLastTwoDigits,
                  )
                ),
              ),
              trackerEffects.loginShow(
                origin = model.trackerContext.loginOrigin,
                credentialSource = TsmEnumUserLoginCredentialSource.EMAIL_OTP,
              ).asSmsAuthEffect()
            )
          }
        }

        is OtpVerification.EmailOneTimePasswordRequestFailed -> {
          // The error text from the message becomes a UI message for the Otp state; any other
          // state keeps no error display.
          val errorUiMessage = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)
          val otpFlowState = when (model.otpFlowState) {
            is OtpFlowState.Otp -> {
              model.otpFlowState.copy(
                error = errorUiMessage,
              )
            }

            is OtpFlowState.TwoFactorAuth,
            is OtpFlowState.PasswordChallenge,
            is OtpFlowState.BackupCode,
            null -> model.otpFlowState
          }

          // isRequestingOtp is cleared whatever otpFlowState is, so the pending flag set by the
          // send-to-email branch does not stick after a failure.
          commit(
            model.copy(
              isRequestingOtp = false,
              otpFlowState = otpFlowState,
            )
          )
        }

        is OtpVerification.OtpLoginFailed -> {
          // A failed login empties the code, shows the error and clears isSubmitting, which the
          // submit branch set, so the user can type and submit again.
          val errorMessage = AuthUiMessage.fromErrorOrGeneric(message.errorMessage)
          val otpFlowState = when (model.otpFlowState) {
            is OtpFlowState.Otp -> {
              model.otpFlowState.copy(code = "", error = errorMessage, isSubmitting = false)
            }

            is OtpFlowState.TwoFactorAuth,
            is OtpFlowState.PasswordChallenge,
            is OtpFlowState.BackupCode,
            null -> {
              model.otpFlowState
            }
          }

          // Missing tracker fields are given defaults: a null errorCode becomes 0 and a null
          // errorMessage becomes an empty string. twofaMode is always null in this branch.
          model.copy(
            otpFlowState = otpFlowState,
          ) to trackerEffects.loginError(
            errorCode = message.errorCode?.toLong() ?: 0,
            errorMessage = message.errorMessage ?: "",
            credentialSource = message.credentialSource,
            origin = model.trackerContext.loginOrigin,
            twofaMode = null,
          ).asSmsAuthEffect()
        }
      }
    }

    companion object {
      /**
       * When the model is already in an Otp state for the same channel it is returned as is, which
       * keeps a partly typed code. Any other state, or a different channel, is replaced with an
       * empty Otp for the channel and lastOtpChannel is updated. Example: Otp(Sms, code "12") with
       * EmailOtpScreenShown becomes Otp.empty(Email) with lastOtpChannel Email.
       */
      private fun handleOtpScreenShown(
        model: SmsAuthModel,
        channel: OtpChannel
      ): Pair<SmsAuthModel, Effect<SmsAuthMessage>> {
        return when (model.otpFlowState) {
          is OtpFlowState.Otp -> {
            when {
              model.otpFlowState.channel == channel -> model to none()

              else -> {
                model.copy(
                  otpFlowState = OtpFlowState.Otp.empty(channel = channel),
                  lastOtpChannel = channel,
                ) to none()
              }
            }
          }

          is OtpFlowState.PasswordChallenge,
          is OtpFlowState.TwoFactorAuth,
          is OtpFlowState.BackupCode,
          null -> {
            model.copy(
              otpFlowState = OtpFlowState.Otp.empty(channel = channel),
              lastOtpChannel = channel,
            ) to none()
          }
        }
      }
    }
  }
}
