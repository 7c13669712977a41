/*
 * Bridges props from the presentation runtime into Compose. Each new AsyncProps value, whether
 * success or retriable failure, replaces the contents of a shared MutableState, so readers of that
 * state see the latest value.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.RetriableProps

class PerformerPropsObserver(
    private val props: MutableState<AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>?>,
) : (AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>) -> Unit {
    override fun invoke(newProps: AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>) {
        // Last write wins; earlier values are not queued.
        props.value = newProps
    }
}
