/*
 * Adapts a plain callback to Compose's link listener, calling it on every click whichever link
 * fires.
 */
package com.galrotro.android.design.compose.component.text

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal data class ActionLinkListener(
    val action: () -> Unit,
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        action.invoke()
    }
}
