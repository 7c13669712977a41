/*
 * Models the screen state as a sealed set of immutable cases: a loading case and a verification
 * form. The form holds the code input, the submit control and the selected method. That method is
 * either SMS or email, and each carries its own code-sent status and resend control.
 */
package com.galrotro.twofactor.presentation

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.validation.presentation.props.ValidatedInputProps

@Stable
@Immutable
internal sealed interface Props {

  /**
   * Declared on the sealed root so that every case, loading included, supplies a back-click
   * handler.
   */
  val onGoBackClicked: () -> Unit

  @Immutable
  data class VerificationForm(
    override val onGoBackClicked: () -> Unit,
    val selectedVerificationMethod: SelectedVerificationMethod,
    val verificationCodeInput: ValidatedInputProps<*>,
    val submitVerificationCodeControl: ClickableControlProps<*>,
  ) : Props {
    @Stable
    sealed interface SelectedVerificationMethod {

      val asyncCodeSent: AsyncProps<*, *>

      val resendCodeControl: ClickableControlProps<*>

      @Immutable
      data class SMS(
        override val asyncCodeSent: AsyncProps<*, *>,
        override val resendCodeControl: ClickableControlProps<*>,
        val swapToEmailVerificationControl: ClickableControlProps<*>,
        val phoneNumber: PhoneNumber,
      ) : SelectedVerificationMethod

      /**
       * Unlike the SMS case, the swap control here is nullable, so the switch to SMS can be
       * absent.
       */
      @Immutable
      data class Email(
        override val asyncCodeSent: AsyncProps<*, *>,
        override val resendCodeControl: ClickableControlProps<*>,
        val swapToSMSVerificationControl: ClickableControlProps<*>?,
        val emailAddress: EmailAddress,
      ) : SelectedVerificationMethod
    }
  }

  @Immutable
  data class Loading(
    override val onGoBackClicked: () -> Unit,
  ) : Props
}
