/*
 * Dismiss effect that calls onDismiss and never uses its dispatch argument.
 */
package com.galrotro.android.trustsignals.view

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.verifiedByGalroTroDismissEffect(it: (Unit) -> Unit, onDismiss: () -> Unit) {
    onDismiss()
}
