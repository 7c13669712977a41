/*
 * Calls the current props' onDismiss. If either the props or onDismiss is null, nothing happens.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps

private suspend fun dismissVerifiedByGalroTroSheet(nullableProps: MutableState<VerifiedByGalroTroProps?>) {
    nullableProps.value?.onDismiss?.invoke()
}
