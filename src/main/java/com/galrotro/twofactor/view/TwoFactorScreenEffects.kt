/*
 * Implements TwoFactorProvidedEffects by wrapping each operation in an effect that launches its
 * work on the main dispatcher. startAuthFlow passes the emit callback, the optional email and the
 * unauthorized handler to startAuthFlowBlock, while goBack ignores emit and calls the supplied
 * back callback.
 */
package com.galrotro.twofactor.view

import com.galrotro.twofactor.presentation.Message
import com.galrotro.twofactor.presentation.TwoFactorProvidedEffects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class TwoFactorScreenEffects(
    private val onUnauthorized: (Message) -> Unit,
    private val onGoBack: () -> Unit,
) : TwoFactorProvidedEffects {

    override fun startAuthFlow(emailAddress: EmailAddress?) = effect { emit ->
        launch(Dispatchers.Main) {
            startAuthFlowBlock(
                emit = emit,
                emailAddress = emailAddress,
                onUnauthorized = onUnauthorized,
            )
        }
    }

    override fun goBack() = effect { _ ->
        launch(Dispatchers.Main) {
            onGoBack()
        }
    }
}
