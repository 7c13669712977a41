/*
 * Render states: Loading, or Done with or without a destination URI string.
 */
package com.galrotro.third_party_deeplink_resolver.presentation.resolver

sealed class Props {
    object Loading : Props()

    sealed class Done : Props() {
        object WithoutDestination : Done()

        data class WithDestination(val destination: String) : Done()
    }
}
