/*
 * Fetches account credits from the API and turns the reply into an AccountCreditResult. A present
 * balance gives Available, an absent balance gives NoWallet, and an exception from the call or
 * from the mapping gives Failed. Coroutine cancellation is rethrown in both stages, so it
 * propagates instead of being reported as a failure.
 */
package com.galrotro.android.accountcredits.data.repository

import com.galrotro.android.accountcredits.core.repository.AccountCreditRepository
import com.galrotro.android.accountcredits.core.repository.AccountCreditResult
import com.galrotro.android.accountcredits.data.api.AccountCreditsApi
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.core.CurrencyValue
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.util.concurrent.CancellationException

@Inject
public class AccountCreditRepositoryImpl(
    private val api: AccountCreditsApi,
) : AccountCreditRepository {

  override suspend fun getAccountCredits(forceRefresh: Boolean): AccountCreditResult {
    val response = try {
      api.getAccountCredits(forceRefresh)
    } catch (cancellation: CancellationException) {
      throw cancellation
    } catch (_: Exception) {
      return AccountCreditResult.Failed
    }

    // Mapping has its own try, so an exception while building the result also becomes Failed
    // instead of escaping to the caller.
    return try {
      val balance = response.balance
      if (balance != null) {
        // A missing currency code falls back to USD.
        AccountCreditResult.Available(
          balance = CurrencyValue(
            value = balance,
            currencyCode = response.currencyCode ?: CurrencyCode.USD,
          ),
          expiringSoonText = response.expiringSoonText,
          transactionYears = response.transactions.toTransactionYears(),
        )
      } else {
        AccountCreditResult.NoWallet
      }
    } catch (cancellation: CancellationException) {
      throw cancellation
    } catch (_: Exception) {
      AccountCreditResult.Failed
    }
  }

  /**
   * Provider that builds the repository, resolving the API provider again on each invoke.
   */
  class MetroFactory(
      @JvmField val api: Provider<AccountCreditsApi>,
  ) : Provider<AccountCreditRepositoryImpl> {
      override fun invoke(): AccountCreditRepositoryImpl = AccountCreditRepositoryImpl(api())
  }
}
