/*
 * Builds the side effects the transactions screen runs. Each method returns a suspending block
 * that receives a message callback. Loading fetches one page from the repository and reports the
 * result or a mapped failure back as a message. Logging out hands off to the auth logout
 * controller. All other provided effects come from the helper's proxy through interface
 * delegation.
 */
package com.galrotro.android.transactions.presentation

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.transactions.core.repository.TransactionsRepository
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

@Inject
class TransactionsEffects(
    helper: ProvidedEffectsHelper<TransactionsProvidedEffects>,
    private val repository: TransactionsRepository,
    private val authLogoutController: AuthLogoutController,
) : TransactionsProvidedEffects by helper.proxied() {

    /**
     * Requests the given page with a fixed size of 10. An Unauthorized failure becomes
     * OnUnauthorized and any General failure becomes OnTransactionsError. Success wraps the items
     * and the next-page flag together with isRefresh, so the receiver can tell a refresh from an
     * appended page.
     */
    fun loadTransactions(
        page: Int,
        isRefresh: Boolean,
    ): suspend CoroutineScope.((TransactionsMessage) -> Unit) -> Unit = { onMessage ->
        repository.getTransactions(page, 10)
            .fold(
                ifLeft = {
                    when(it) {
                        GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> onMessage(TransactionsMessage.OnUnauthorized)
                        is GalroTroRestrictedApiFailureDomain.Failure.General -> onMessage(TransactionsMessage.OnTransactionsError)
                    }
                },
                ifRight = {
                    onMessage(
                        TransactionsMessage.OnTransactionsLoaded(
                            TransactionsPageResult(
                                transactions = it.transactions,
                                hasNextPage = it.hasNextPage,
                                isRefresh = isRefresh
                            )
                        )
                    )
                }
            )
    }

    /**
     * Unlike loadTransactions, this block never calls its message callback; it only passes false
     * to the controller's logOut.
     */
    fun logOut(): suspend CoroutineScope.((TransactionsMessage) -> Unit) -> Unit = {
        authLogoutController.logOut(false)
    }
}
