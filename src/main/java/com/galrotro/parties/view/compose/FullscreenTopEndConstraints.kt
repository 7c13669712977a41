/*
 * Anchors a child to the parent's top-end corner by linking only its top and end edges.
 */
package com.galrotro.parties.view.compose

import androidx.constraintlayout.compose.ConstrainScope

private object FullscreenTopEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
