/*
 * Turns a receipt boolean into a hub-notification-receipt message and forwards it to dispatch.
 */
package com.galrotro.android.browse.presentation

internal class HubNotificationReceiptDispatch(
    private val dispatch: (Message) -> Unit,
) {
    suspend operator fun invoke(value: Boolean) {
        dispatch(Message.OnHubNotificationReceiptChanged(hasReceipt = value))
    }
}
