/*
 * Serves the OTP screen's two string callbacks with one class. classId 0 means resend and any
 * other value means switch channel, while channel picks the exact message, matching the resend and
 * switch lambdas in AuthViewReducer.
 */
package com.galrotro.android.auth.presentation.props

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.OtpChannel

/** Sends a resend ([classId] 0) or channel-switch message for [channel] to [function]. */
class OtpVerificationViewReducerAction(
  private val channel: OtpChannel,
  private val function: (Any) -> kotlin.Unit,
  private val classId: Byte,
) : (String) -> kotlin.Unit {
  /**
   * The string is forwarded unchanged into the message. For example, Sms with classId 0 sends
   * UserClickedResendSms(value), and Sms with classId 1 sends UserClickedSendToEmail(value).
   */
  public override operator fun invoke(value: String): kotlin.Unit {
    when (classId) {
      0.toByte() -> {
        when (channel) {
          OtpChannel.Sms -> function(AuthMessage.OtpVerification.UserClickedResendSms(value))
          OtpChannel.Email -> function(AuthMessage.OtpVerification.UserClickedResendEmailOtp(value))
        }
      }
      else -> {
        when (channel) {
          OtpChannel.Sms -> function(AuthMessage.OtpVerification.UserClickedSendToEmail(value))
          OtpChannel.Email -> function(AuthMessage.OtpVerification.UserClickedSendToPhone(value))
        }
      }
    }
    return Unit
  }
}
