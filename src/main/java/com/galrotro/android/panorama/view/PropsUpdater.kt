/*
 * Adapts the runtime's props callback to Compose: each new PanoramaProps replaces the shared
 * state's value, and composables that read that state then recompose.
 */
package com.galrotro.android.panorama.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.panorama.presentation.PanoramaProps
import kotlin.Unit

internal class PropsUpdater(
    private val props: MutableState<PanoramaProps?>,
) : (PanoramaProps) -> Unit {
    override fun invoke(props: PanoramaProps) {
        this.props.value = props
    }
}
