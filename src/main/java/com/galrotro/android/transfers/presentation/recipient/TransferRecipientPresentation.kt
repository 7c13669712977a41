/*
 * Connects the recipient search screen to the Oolong loop. Query text from the props callback
 * becomes a FetchUserSuggestions message, which update stores as the model's query before asking
 * the effects for suggestions. Each reply carries its own query, and update accepts it only if
 * that query still matches the model, so only the latest search is shown. View then turns the
 * model's Async suggestions into AsyncProps.
 */
package com.galrotro.android.transfers.presentation.recipient

import com.galrotro.android.di.application.ApplicationGraphModule
import com.galrotro.android.transfers.core.model.Recipient
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import dev.zacsweers.metro.Provider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import oolong.effect.none

/**
 * The class keeps only the effects and the window-insets config. All screen state lives in the
 * model passed through init, update and view.
 */
class TransferRecipientPresentation(
    private val effects: TransferRecipientEffects,
    private val windowInsetsConfig: WindowInsetsConfig,
) : OolongPresentation<TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps> {

    /**
     * Fetches suggestions for the empty query without changing the model's query. The reply is
     * therefore accepted only if the starting model's query is also empty: a starting query "ab"
     * would make update drop the reply for "".
     */
    override val init = { _: TransferRecipientModel ->
        effects.fetchUserSuggestions("")
    }

    /**
     * A new query keeps the current suggestions, so earlier results stay until a reply arrives. A
     * reply to an earlier query than the latest is dropped; a reply to the latest replaces the
     * suggestions. Only friends become suggestions, and null suggestions give an empty list.
     */
    override val update = { message: TransferRecipientMessage, model: TransferRecipientModel ->
        when (message) {
            is TransferRecipientMessage.FetchUserSuggestions -> model.copy(query = message.query) to effects.fetchUserSuggestions(message.query)

            is TransferRecipientMessage.OnUserSuggestionsError if message.query != model.query -> model to none<TransferRecipientMessage>()
            is TransferRecipientMessage.OnLocalRecipient if message.query != model.query -> model to none<TransferRecipientMessage>()
            is TransferRecipientMessage.OnUserSuggestionsResult if message.query != model.query -> model to none<TransferRecipientMessage>()

            is TransferRecipientMessage.OnUserSuggestionsError ->
                TransferRecipientModel(Async.Failure(message.failure), message.query) to none<TransferRecipientMessage>()

            is TransferRecipientMessage.OnLocalRecipient ->
                TransferRecipientModel(Async.Success(message.result), message.query) to none<TransferRecipientMessage>()

            is TransferRecipientMessage.OnUserSuggestionsResult -> TransferRecipientModel(
                Async.Success(
                    message.result.suggestions?.friends.orEmpty().map { user ->
                        Recipient.User(user)
                    }
                ),
                message.query,
            ) to none<TransferRecipientMessage>()
        }
    }

    /**
     * Both Uninitialized and Loading show as loading. A failure's cause is replaced by Unit. On
     * success the list is copied into a persistent list, with an empty one when there is no value,
     * so three users become a three-item AsyncProps.Success. Every onQueryUpdated call dispatches
     * a new fetch.
     */
    override val view = { model: TransferRecipientModel, dispatch: (TransferRecipientMessage) -> Unit ->
        TransferRecipientProps(
            onQueryUpdated = { query -> dispatch(TransferRecipientMessage.FetchUserSuggestions(query)) },
            suggestions = when (val suggestions = model.suggestions) {
                is Async.Uninitialized, Async.Loading -> AsyncProps.Loading
                is Async.Failure -> AsyncProps.Failure(Unit)
                is Async.Success -> AsyncProps.Success(
                    suggestions.successOrNull()?.toPersistentList() ?: persistentListOf<Recipient>()
                )
            },
            shouldApplyWindowInsets = windowInsetsConfig.shouldApplyWindowInsets,
        )
    }

    /**
     * Dependencies are resolved only when invoke is called.
     */
    class MetroFactory(
        private val effects: Provider<TransferRecipientEffects>,
        private val windowInsetsConfig: ApplicationGraphModule.ProvideWindowInsetsConfigMetroFactory,
    ) : Provider<TransferRecipientPresentation> {
        /**
         * Each call builds a new presentation with fresh provider results.
         */
        override fun invoke(): TransferRecipientPresentation {
            return TransferRecipientPresentation(
                effects = effects(),
                windowInsetsConfig = windowInsetsConfig()
            )
        }
    }
}
