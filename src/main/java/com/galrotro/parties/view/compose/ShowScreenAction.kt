/*
 * Forwards each invocation to the props' onShowScreen callback, adapting it to a no-argument
 * function.
 */
package com.galrotro.parties.view.compose

import com.galrotro.parties.presentation.PartiesOverviewProps

private class ShowScreenAction(
    private val props: PartiesOverviewProps,
) : () -> Unit {
    override fun invoke() {
        props.onShowScreen()
    }
}
