/*
 * Turns a byte id into a no-argument callback that sends one fixed, parameterless screen message
 * through the supplied dispatch function and returns Unit. Ids 0 to 8 each select a different
 * message, and the id is checked on every call.
 */
package com.galrotro.parties.presentation.unclaimed

// Sends the parameterless message selected by classId to the given dispatch function.
class PartiesGuestClaimMessageAction(private val function: Function1<PartiesGuestClaimMessage, Any?>, private val classId: Byte) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId.toInt()) {
      0 -> {
        function.invoke(PartiesGuestClaimMessage.OnNoUnclaimedTicketsShown)
        return Unit
      }

      1 -> {
        function.invoke(PartiesGuestClaimMessage.RequestSignUp)
        return Unit
      }

      2 -> {
        function.invoke(PartiesGuestClaimMessage.OnDismiss)
        return Unit
      }

      3 -> {
        function.invoke(PartiesGuestClaimMessage.OnAcknowledgementsShown)
        return Unit
      }

      4 -> {
        function.invoke(PartiesGuestClaimMessage.OnAcknowledgementsDismissed)
        return Unit
      }

      5 -> {
        function.invoke(PartiesGuestClaimMessage.ClaimErrorDismissed)
        return Unit
      }

      6 -> {
        function.invoke(PartiesGuestClaimMessage.OnStepperShown)
        return Unit
      }

      7 -> {
        function.invoke(PartiesGuestClaimMessage.OnStepperAdd)
        return Unit
      }

      8 -> {
        function.invoke(PartiesGuestClaimMessage.OnStepperSubtract)
        return Unit
      }

      else -> {
        // Every id outside 0 to 8, including negative bytes, reaches this branch, so the login
        // request is the default message.
        function.invoke(PartiesGuestClaimMessage.RequestLogIn)
        return Unit
      }
    }
  }
}
