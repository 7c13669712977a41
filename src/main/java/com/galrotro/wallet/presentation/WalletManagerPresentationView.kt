/*
 * Maps the wallet manager model to render props and wires user actions back through dispatch.
 * Loaded manageable data becomes content props whose groups and items are built with dispatch, so
 * item clicks can reach the update function. A loading failure passes through as a failure prop.
 * The unwrap operation state is copied through unchanged, so the view can react to its loading and
 * failure states.
 */
package com.galrotro.wallet.presentation

import com.galrotro.presentation.props.AsyncProps
import com.galrotro.wallet.presentation.WalletManagerPresentation.Message
import com.galrotro.wallet.presentation.WalletManagerPresentation.Model
import com.galrotro.wallet.presentation.WalletManagerPresentation.Props

internal class WalletManagerPresentationView(
    private val presentation: WalletManagerPresentation
) : (WalletManagerPresentation.Model, (WalletManagerPresentation.Message) -> Unit) -> WalletManagerPresentation.Props {
    override fun invoke(model: Model, dispatch: (Message) -> Unit): Props {
        return with(presentation) {
            // onDismiss dispatches OnDismissed, which the update function answers by navigating
            // back with the model unchanged.
            Props(
                content = model.manageableData.flatMapToProps(
                    transformSuccess = {
                        AsyncProps.Success(
                            WalletManagerPresentation.Props.ContentProps(
                                groupsAndItemsList = it.toContentProps(dispatch)
                            )
                        )
                    },
                    transformFailure = { AsyncProps.Failure(it) },
                ),
                onDismiss = { dispatch(Message.OnDismissed) },
                unwrapWalletUriOperation = model.unwrapWalletUriOperation,
            )
        }
    }
}
