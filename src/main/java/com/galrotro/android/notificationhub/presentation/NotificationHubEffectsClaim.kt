/*
 * Builds an effect that claims a promo code and dispatches the result, tagged with messageId, as
 * OnClaimCompleted.
 */
package com.galrotro.android.notificationhub.presentation

import kotlinx.coroutines.CoroutineScope

internal fun NotificationHubEffects.claim(
    code: String,
    messageId: String,
): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
    val result = addPromoCodeLogic(code)
    dispatch(Message.OnClaimCompleted(messageId, code, result))
}
