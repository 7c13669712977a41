/*
 * Update function for the wallet manager screen, returning the next model together with any effect
 * for each message. Dismissal leaves the model unchanged and navigates back. Ticket update results
 * are stored in manageableData. Clicking an item starts turning its URI into an external wallet
 * link, and the unwrap result either hands over to a third-party wallet or records the failure in
 * unwrapWalletUriOperation.
 */
package com.galrotro.wallet.presentation

import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import com.galrotro.wallet.presentation.WalletManagerPresentation.Message
import com.galrotro.wallet.presentation.WalletManagerPresentation.Model

internal class WalletManagerPresentationUpdate(
    private val presentation: WalletManagerPresentation
) : (Message, Model) -> Next<Model, Message> {
    override fun invoke(message: Message, model: Model): Next<Model, Message> {
        return when (message) {
            is Message.OnDismissed -> model to presentation.effects.navigateBack()
            is Message.OnEventTicketsUpdate.Failure -> {
                return presentation.commit(model) {
                    // The failure message itself becomes the stored failure value.
                    copy(manageableData = Async.Failure(failure = message))
                }
            }
            is Message.OnEventTicketsUpdate.Success -> {
                return presentation.commit(model) {
                    copy(manageableData = Async.Success(value = message))
                }
            }
            is Message.OnManageableItemClicked -> {
                // The unwrap effect starts while the operation is marked Loading, until an
                // OnUnwrapWalletUriResult message arrives.
                return presentation.commit(
                    model = model,
                    effect = presentation.effects.unwrapUriToExternalWalletLink(uri = message.uri)
                ) {
                    copy(unwrapWalletUriOperation = Async.Loading)
                }
            }
            is Message.OnUnwrapWalletUriResult.Success -> presentation.commit(
                model = model,
                effect = presentation.effects.handoverToThirdPartyWallet(message.walletLink)
            ) {
                // Success resets the operation to Uninitialized rather than Success, so it is
                // ready for the next click.
                copy(unwrapWalletUriOperation = Async.Uninitialized)
            }
            is Message.OnUnwrapWalletUriResult.Failure -> presentation.commit(model) {
                // Unlike the ticket failure case, only the message's inner failure is kept.
                copy(unwrapWalletUriOperation = Async.Failure(failure = message.failure))
            }
        }
    }
}
