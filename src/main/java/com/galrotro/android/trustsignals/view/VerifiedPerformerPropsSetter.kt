/*
 * Serves as the runtime's render callback, storing each new props value into the Compose state it
 * was given.
 */
package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProps

class VerifiedPerformerPropsSetter(
    private val props: MutableState<VerifiedPerformerProps?>,
) : (VerifiedPerformerProps) -> Unit {
    override fun invoke(newProps: VerifiedPerformerProps) {
        props.value = newProps
    }
}
