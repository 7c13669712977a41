/*
 * A composable function object that stores a Modifier and, when invoked, calls LoadingUiState with
 * it unchanged.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LoadingUiStateContent(
    private val modifier: Modifier
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        LoadingUiState(
            modifier = modifier
        )
    }
}
