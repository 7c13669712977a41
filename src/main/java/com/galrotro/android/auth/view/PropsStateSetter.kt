/*
 * Pushes new auth props into a Compose MutableState, so readers of that state recompose with the
 * latest value.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.auth.presentation.AuthProps

class PropsStateSetter(
    private val props: MutableState<AuthProps>,
) : (AuthProps) -> Unit {
    override fun invoke(newProps: AuthProps) {
        props.value = newProps
    }
}
