/*
 * Wraps an AsyncProps value and its three content slots into a composable no-argument function
 * object that, when invoked, passes all four unchanged to AsyncPropsContent.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import com.galrotro.presentation.props.AsyncProps

internal class AsyncPropsContentLambda(
    private val props: AsyncProps<*, *>,
    private val contentOnFailure: @Composable ((Any) -> Unit),
    private val contentOnLoading: @Composable (() -> Unit),
    private val contentOnSuccess: @Composable ((Any?) -> Unit)
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        AsyncPropsContent(props, contentOnFailure, contentOnLoading, contentOnSuccess)
    }
}
