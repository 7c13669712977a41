/*
 * Places a child vertically between the close button's bottom and the list's top, centered between
 * the parent's sides.
 */
package com.galrotro.parties.view.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class FullscreenCloseAndListConstraints(
    private val closeButton: ConstrainedLayoutReference,
    private val listItems: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(closeButton.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(listItems.top)
        // The weight matters only if the child is in a vertical chain, where it sets its share of
        // the leftover space.
        scope.verticalChainWeight = 1f
    }
}
