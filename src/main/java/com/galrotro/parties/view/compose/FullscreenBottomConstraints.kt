/*
 * Anchors a child to the parent's bottom, centered between the parent's start and end edges.
 */
package com.galrotro.parties.view.compose

import androidx.constraintlayout.compose.ConstrainScope

private object FullscreenBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
