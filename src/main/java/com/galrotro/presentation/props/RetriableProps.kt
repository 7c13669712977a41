/*
 * Holds nullable data together with a retry callback.
 */
package com.galrotro.presentation.props

@Deprecated("Use either `AsyncProps.Failure` or `ClickableControlProps.Failed`.")
data class RetriableProps<out T>(val data: T?, val retry: () -> Unit)
