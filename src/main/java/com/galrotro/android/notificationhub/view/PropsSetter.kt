package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.notificationhub.presentation.Props

/**
 * Setter for the screen's [Props] slot — handed to the runtime helper, which calls it when the
 * presentation emits new props.
 */
internal class PropsSetter(
    private val props: MutableState<Props?>,
) : (Props) -> Unit {

    override fun invoke(props: Props) {
        // Writing the state value makes Compose recompose whatever reads this slot.
        this.props.value = props
    }
}
