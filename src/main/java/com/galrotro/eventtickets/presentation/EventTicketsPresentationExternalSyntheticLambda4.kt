/*
 * A no-argument callback that dispatches one fixed message chosen by classId. Id 0 sends the
 * incentive-program enroll-error dismissal, and any other id sends OnEventWidgetsUpdate.
 */
package com.galrotro.eventtickets.presentation

class EventTicketsPresentationExternalSyntheticLambda4(
    private val dispatch: (EventTicketsPresentation.Message) -> Unit,
    private val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> dispatch(EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramEnrollErrorDismissed)
            else -> dispatch(EventTicketsPresentation.Message.OnEventWidgetsUpdate)
        }
    }
}
