/*
 * A composable function object that holds a failed AsyncProps and renders it through
 * FailureUiState when invoked.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import com.galrotro.presentation.props.AsyncProps

internal class FailureUiStateContent(
    private val props: AsyncProps.Failure<*>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        FailureUiState(props)
    }
}
