/*
 * Describes a clickable control as activated, disabled, enabled with a click handler, or failed
 * with a retry; Failed delegates its FailureDomain members to the wrapped domain.
 */
package com.galrotro.presentation.props

import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

sealed interface ClickableControlProps<out Failure : DomainFailure> {

    data object Activated : ClickableControlProps<Nothing>

    data object Disabled : ClickableControlProps<Nothing>

    data class Enabled(val onClick: () -> Unit) : ClickableControlProps<Nothing>

    data class Failed<out Failure : DomainFailure>(
        val domain: FailureDomain<Failure>,
        val retry: () -> Unit,
    ) : ClickableControlProps<Failure>,
        FailureDomain<Failure> by domain

    companion object {

        /**
         * Gives the action a click should run: the handler when enabled, retry when failed, and
         * null otherwise.
         */
        fun ClickableControlProps<*>.onClickOrNull(): (() -> Unit)? {
            return when (this) {
                Activated, Disabled -> null
                is Enabled -> onClick
                is Failed -> retry
            }
        }
    }
}
