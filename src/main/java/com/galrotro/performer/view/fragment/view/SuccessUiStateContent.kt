/*
 * Wraps a successful screen state and a back callback as a composable function object, which
 * passes both to SuccessUiState when invoked.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable

import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps

private class SuccessUiStateContent(
    private val props: AsyncProps.Success<PerformerScreen>,
    private val goBack: () -> Unit
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        SuccessUiState(
            props = props,
            goBack = goBack
        )
    }
}
