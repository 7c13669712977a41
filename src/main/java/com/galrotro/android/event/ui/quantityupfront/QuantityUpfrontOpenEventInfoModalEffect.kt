/*
 * Effect that, when invoked with a scope, launches a coroutine on the main dispatcher to run the
 * banner-click callback.
 */
package com.galrotro.android.event.ui.quantityupfront

import com.galrotro.event.presentation.quantityupfront.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuantityUpfrontOpenEventInfoModalEffect(
    private val onEventInfoBannerClicked: () -> Unit
) : suspend (CoroutineScope, (Message) -> Unit) -> Any {
    /**
     * Returns the launched Job, which satisfies the Any result type.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope, post: (Message) -> Unit) = coroutineScope.launch(Dispatchers.Main) {
        onEventInfoBannerClicked()
    }
}
