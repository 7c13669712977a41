/*
 * Turns a numeric kind into one of six fixed payout messages and sends it through the dispatch
 * callback, with no input value.
 */
package com.galrotro.android.payout.presentation

/**
 * Hands the fixed [PayoutMessage] chosen by [kind] to [dispatch].
 */
class PayoutActionMessageHandler(
    val dispatch: (PayoutMessage) -> Unit,
    val kind: Byte,
) : () -> Unit {

    override fun invoke() {
        val grabbed = PayoutMessage.UserAttentionIsGrabbed
        val button = PayoutMessage.UserClickedContinueButton
        // Several kinds share a message: 0, 2, 6 and 9 send the continue click; any kind outside 0
        // to 9 sends the dialog dismissal.
        when (kind.toInt()) {
            0 -> dispatch(button)
            1 -> dispatch(grabbed)
            2 -> dispatch(button)
            3 -> dispatch(grabbed)
            4 -> dispatch(grabbed)
            5 -> dispatch(PayoutMessage.UserClickedDateOfBirthButton)
            6 -> dispatch(button)
            7 -> dispatch(PayoutMessage.GeneralErrorShown)
            8 -> dispatch(PayoutMessage.UserClickedBack)
            9 -> dispatch(button)
            else -> dispatch(PayoutMessage.UserDismissedDateOfBirthDialog)
        }
    }
}
