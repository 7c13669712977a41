/*
 * Runs the transactions screen as a message loop. `init` subscribes to auth-user updates, `update`
 * turns each message into a new model plus an effect, and `view` maps the model to one
 * `TransactionsProps` state. Paging state lives in the model: `nextPage`, `hasNextPage` and the
 * loading flags decide whether another page is requested. `handleLoadMore` refuses to start while
 * a load-more or refresh is in flight. A sign-in with nothing loaded starts the first page, and
 * losing a signed-in user resets everything and leaves the screen.
 */
package com.galrotro.android.transactions.presentation

import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.Next
import oolong.effect.batch
import oolong.effect.none

class TransactionsPresentation @Inject constructor(
    private val effects: TransactionsEffects,
    private val authUserEffects: AuthUserEffects,
    private val priceDisplayHelper: PriceDisplayHelper,
) : OolongPresentation<TransactionsMessage, TransactionsModel, TransactionsProps> {

    /**
     * The starting model is ignored and no load is issued here; loading waits until an
     * `OnAuthUserUpdated` message carries a non-null user.
     */
    override val init: (TransactionsModel) -> Effect<TransactionsMessage> = { _ ->
        authUserEffects.observeAuthUserUpdates(
            transform = TransactionsMessage::OnAuthUserUpdated,
        )
    }

    override val update: (TransactionsMessage, TransactionsModel) -> Next<TransactionsModel, TransactionsMessage> =
        { message, model ->
            when (message) {
                // Without a user this is a no-op. With one, it flags `isRefreshing` rather than
                // `isLoading`, so `view` keeps showing the current list while page 1 is fetched
                // with `isRefresh = true` and later replaces it.
                TransactionsMessage.Refresh -> {
                    if (model.authUser == null) {
                        model to none()
                    } else {
                        val updatedModel = model.copy(
                            isRefreshing = true,
                            hasError = false,
                        )
                        updatedModel to effects.loadTransactions(
                            page = 1,
                            isRefresh = true,
                        )
                    }
                }

                TransactionsMessage.LoadMore -> {
                    handleLoadMore(model)
                }

                // A non-empty list means a later page failed, and `nextPage` was not advanced on
                // error, so `handleLoadMore` asks for that same page again. An empty list means
                // page 1 failed, so it is reloaded with `isLoading` set, which makes `view` show
                // `Loading`.
                TransactionsMessage.Retry -> {
                    if (model.transactions.isNotEmpty()) {
                        handleLoadMore(model)
                    } else if (model.authUser == null) {
                        model to none()
                    } else {
                        val updatedModel = model.copy(
                            isLoading = true,
                            hasError = false,
                        )
                        updatedModel to effects.loadTransactions(
                            page = 1,
                            isRefresh = true,
                        )
                    }
                }

                TransactionsMessage.SignIn -> {
                    model to effects.navigateToAuth()
                }

                is TransactionsMessage.OnAuthUserUpdated -> {
                    val authUser = message.authUser
                    when {
                        authUser != null -> {
                            // First sign-in with nothing loaded yet starts the initial page load
                            val shouldLoad = model.authUser == null && model.transactions.isEmpty()
                            val updatedModel = model.copy(
                                authUser = authUser,
                                isLoading = shouldLoad || model.isLoading,
                            )
                            if (shouldLoad) {
                                updatedModel to effects.loadTransactions(
                                    page = 1,
                                    isRefresh = false,
                                )
                            } else {
                                updatedModel to none()
                            }
                        }

                        else -> {
                            // Losing a previously signed-in user resets the state and leaves the screen
                            val hadAuthUser = model.authUser != null
                            // The defaults restart paging from page 1 with `hasNextPage` true, so
                            // a later sign-in begins a fresh first load.
                            val cleared = TransactionsModel(
                                authUser = null,
                                transactions = emptyList(),
                                isLoading = false,
                                isLoadingMore = false,
                                hasNextPage = true,
                                nextPage = 1,
                                hasError = false,
                                isRefreshing = false,
                            )
                            // If there was no user before, for example a null first emission, no
                            // navigation happens and `view` shows `NotLoggedIn`.
                            if (hadAuthUser) {
                                cleared to effects.goBack()
                            } else {
                                cleared to none()
                            }
                        }
                    }
                }

                is TransactionsMessage.OnTransactionsLoaded -> {
                    val page = message.page
                    // A refresh result replaces the list and sets `nextPage` to 2, since page 1
                    // was just loaded. An appended result adds to the list: with `nextPage` 3, 40
                    // items plus 20 give 60 and `nextPage` 4. `nextPage` is advanced from the
                    // model, not from the page, so it assumes each result answers the page that
                    // was requested.
                    val updatedTransactions = if (page.isRefresh) {
                        page.transactions
                    } else {
                        model.transactions + page.transactions
                    }
                    val updatedModel = model.copy(
                        transactions = updatedTransactions,
                        isLoading = false,
                        isLoadingMore = false,
                        isRefreshing = false,
                        hasError = false,
                        hasNextPage = page.hasNextPage,
                        nextPage = if (page.isRefresh) 2 else model.nextPage + 1,
                    )
                    updatedModel to none()
                }

                is TransactionsMessage.OnTransactionsError -> {
                    // The list and `nextPage` are kept, so the error shows over existing content
                    // and `Retry` can re-request the failed page.
                    val updatedModel = model.copy(
                        isLoading = false,
                        isLoadingMore = false,
                        isRefreshing = false,
                        hasError = true,
                    )
                    updatedModel to none()
                }

                TransactionsMessage.OnUnauthorized -> {
                    // The model is left unchanged here; the logout and the back navigation are
                    // both emitted as one batched effect.
                    model to batch(
                        effects.logOut(),
                        effects.goBack(),
                    )
                }
            }
        }

    fun handleLoadMore(model: TransactionsModel): Next<TransactionsModel, TransactionsMessage> {
        // This is a no-op while another page or a refresh is loading, once the last page has been
        // reached, or when nobody is signed in. Otherwise it requests `model.nextPage` for
        // appending.
        return if (model.isLoadingMore || model.isRefreshing || !model.hasNextPage || model.authUser == null) {
            model to none()
        } else {
            val updatedModel = model.copy(
                isLoadingMore = true,
                hasError = false,
            )
            updatedModel to effects.loadTransactions(
                page = model.nextPage,
                isRefresh = false,
            )
        }
    }

    /**
     * The branches are checked in order, and each one assumes the earlier ones failed. An empty
     * list with `hasError` falls through to `Content`, so the retry control is still reachable
     * when the first page fails.
     */
    override val view: (TransactionsModel, (TransactionsMessage) -> Unit) -> TransactionsProps =
        { model, messages ->
            val transactions = model.transactions
            when {
                model.authUser == null && !model.isLoading -> {
                    TransactionsProps.NotLoggedIn(
                        onSignIn = { messages(TransactionsMessage.SignIn) },
                    )
                }

                model.isLoading && transactions.isEmpty() -> {
                    TransactionsProps.Loading
                }

                transactions.isEmpty() && !model.hasError -> {
                    TransactionsProps.Empty
                }

                else -> {
                    TransactionsProps.Content(
                        transactions = model.transactions,
                        authUser = model.authUser,
                        qualifyCurrencySymbols = priceDisplayHelper.isCanadianUser(),
                        isLoadingMore = model.isLoadingMore,
                        isRefreshing = model.isRefreshing,
                        hasError = model.hasError,
                        onRefresh = { messages(TransactionsMessage.Refresh) },
                        onLoadMore = { messages(TransactionsMessage.LoadMore) },
                        onRetry = { messages(TransactionsMessage.Retry) },
                    )
                }
            }
        }

}
