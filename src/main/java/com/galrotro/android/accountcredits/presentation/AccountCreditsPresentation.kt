/*
 * Drives the account credits screen as an Oolong model, update and view loop. At start it observes
 * the login state and the incentive program status, and refreshes the program. A logged-in result
 * triggers the credit fetch, and reduce turns the fetch result into a balance and per-year history
 * rows. update runs reduce and adds card-shown analytics on every transition, and view maps the
 * model to one of four screen states whose callbacks dispatch messages back. Enrollment state
 * lives in the model: an enroll tap records the program being enrolled, the finish message folds
 * in the outcome, and dismissing the toast clears only the error.
 */
package com.galrotro.android.accountcredits.presentation

import com.galrotro.android.accountcredits.core.model.AccountCreditTransaction
import com.galrotro.android.accountcredits.core.repository.AccountCreditResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import com.galrotro.android.incentiveprogram.presentation.props.toCardProps
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollState
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.android.utilities.CurrencyFormatting
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * Built by the Metro graph; effects supplies every command the reducer returns, and the analytics
 * object supplies tracking effects that are batched alongside them.
 */
@Inject
class AccountCreditsPresentation(
    private val effects: AccountCreditsEffects,
    private val incentiveProgramAnalytics: IncentiveProgramAnalytics,
) : OolongPresentation<AccountCreditsMessage, AccountCreditsModel, AccountCreditsScreenProps> {

    /**
     * The incoming model is ignored; the credit balance is not fetched here but only once
     * OnLoggedInResolved reports a signed-in user.
     */
    override val init = { _: AccountCreditsModel ->
        batch(
            effects.observeLoggedIn(),
            effects.observeIncentiveProgram(),
            effects.refreshIncentiveProgram(),
        )
    }

    /**
     * Compares the visible program before and after each message, so card-shown tracking sees
     * every transition, including ones where reduce changed nothing; what it emits for an
     * unchanged card is up to trackCardShown.
     */
    override val update = { message: AccountCreditsMessage, model: AccountCreditsModel ->
        val result = reduce(message, model)
        val mergedEffects = batch(
            result.second,
            incentiveProgramAnalytics.trackCardShown(
                previous = model.visibleIncentiveProgram,
                current = result.first.visibleIncentiveProgram,
                origin = IncentiveProgramAnalytics.CardOrigin.AccountCredits,
            ),
        )
        Pair(result.first, mergedEffects)
    }

    /**
     * Signed out: the log-in prompt; a failed fetch: retry; no balance yet: loading; else the
     * balance, its history and the incentive program card.
     */
    override val view = { model: AccountCreditsModel, dispatch: Dispatch<AccountCreditsMessage> ->
        val balance = model.balance
        when {
            // Order matters: signed-out is checked before failure, so a failed fetch while signed
            // out still shows the log-in prompt rather than retry.
            model.isLoggedIn == false -> AccountCreditsScreenProps.LoggedOut { dispatch(AccountCreditsMessage.OnLoginClicked) }
            // Set by a Failed result and cleared by retry, login or any later successful result.
            model.hasFetchFailed -> AccountCreditsScreenProps.Failed { dispatch(AccountCreditsMessage.OnRetryClicked) }
            // Covers both a model with no balance yet and a balance without a value; a NoWallet
            // result sets a zero balance, so it reaches Loaded and shows zero instead of spinning
            // here.
            balance?.value == null -> AccountCreditsScreenProps.Loading
            else -> AccountCreditsScreenProps.Loaded(
                AccountCreditsProps(
                    balanceText = CurrencyFormatting.newCurrencyFormatter(balance.currencyCode, true)(balance.value),
                    currencyCode = balance.currencyCode.code,
                    expiringSoonText = model.expiringSoonText,
                    transactionYears = model.transactionYears.filterIsInstance<TransactionHistoryYearProps>().toImmutableList(),
                    incentiveProgramCard = model.visibleIncentiveProgram?.toCardProps(
                        onTap = { dispatch(AccountCreditsMessage.OnIncentiveProgramDetailsClicked) },
                        onEnroll = { dispatch(AccountCreditsMessage.OnIncentiveProgramEnrollClicked) },
                        onCardTap = { dispatch(AccountCreditsMessage.OnIncentiveProgramDetailsClicked) },
                    ),
                    incentiveProgramEnrollErrorToast = model.incentiveProgramEnroll.error?.let {
                        // The toast only exists inside the Loaded state, and dismissing it removes
                        // the error while keeping any held enroll program.
                        IncentiveProgramEnrollErrorToastProps(it) { dispatch(AccountCreditsMessage.OnIncentiveProgramEnrollErrorDismissed) }
                    },
                ),
            )
        }
    }

    @Deprecated("")
    class MetroFactory(
        private val effects: Provider<AccountCreditsEffects>,
        private val incentiveProgramAnalytics: Provider<IncentiveProgramAnalytics>,
    ) : Provider<AccountCreditsPresentation> {
        /**
         * Resolves both providers again on each invoke, so every call builds a fresh presentation.
         */
        override fun invoke(): AccountCreditsPresentation = AccountCreditsPresentation(effects(), incentiveProgramAnalytics())
    }

    /**
     * Produces the next model and effect for one message; update calls it only when invoked after
     * construction, so declaring this property below update does not leave it uninitialized at
     * use.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private val reduce: (AccountCreditsMessage, AccountCreditsModel) -> Pair<AccountCreditsModel, Effect<AccountCreditsMessage>> =
        { message, model ->
            val incentiveProgram = model.incentiveProgram
            when (message) {
                is AccountCreditsMessage.OnAccountCreditResolved -> commit(model) { model ->
                    when (val result = message.result) {
                        is AccountCreditResult.Available -> {
                            // One Calendar snapshot is shared by all rows, so every transaction is
                            // compared against the same instant and the same year in the device's
                            // default time zone.
                            val calendar = Calendar.getInstance()
                            // Milliseconds since the epoch, the same unit as expiry.date.time in
                            // the expiring-soon comparison.
                            val now = calendar.timeInMillis
                            // Example: with the current year 2024, a 2024 group gets a null label
                            // while a 2023 group gets "2023".
                            val currentYear = calendar.get(Calendar.YEAR)
                            // Replaces balance, expiring text and the whole history with the
                            // fetched data and clears the failure flag, so a stale error never
                            // survives a good result.
                            model.copy(
                                balance = result.balance,
                                hasFetchFailed = false,
                                expiringSoonText = result.expiringSoonText,
                                transactionYears = result.transactionYears.map { transactionYear ->
                                    TransactionHistoryYearProps(
                                        transactionYear.year,
                                        // The current year is shown without a year label
                                        if (transactionYear.year == currentYear) null else transactionYear.year.toString(),
                                        transactionYear.transactions.map { transaction ->
                                            TransactionHistoryItemProps(
                                                transaction.id,
                                                TransactionHistoryItemProps.Title(
                                                    transaction.title.prefix,
                                                    transaction.title.eventTitle,
                                                    transaction.title.deeplink,
                                                ),
                                                transaction.date,
                                                transaction.dateFormat,
                                                transaction.amount,
                                                transaction.currency,
                                                when (val expiry = transaction.expiry) {
                                                    // A transaction with no expiry data gets no expiry
                                                    // row at all, distinct from Never.
                                                    null -> null
                                                    // The ordinal depends on the declaration order of
                                                    // the transaction type enum, so reordering or
                                                    // inserting entries changes which type is shown as
                                                    // resetting quarterly.
                                                    AccountCreditTransaction.Expiry.Never -> when (transaction.type.ordinal) {
                                                        // The transaction type at ordinal 6 resets quarterly instead of never expiring
                                                        6 -> TransactionHistoryItemProps.Expiry.ResetsQuarterly
                                                        else -> TransactionHistoryItemProps.Expiry.Never
                                                    }
                                                    is AccountCreditTransaction.Expiry.ExpiresAt -> TransactionHistoryItemProps.Expiry.ExpiryDate(
                                                        expiry.date,
                                                        expiry.dateFormat,
                                                        when {
                                                            // isExpired is checked first, so a flagged expired
                                                            // credit never reads as expiring soon; a past date
                                                            // not flagged expired has a negative difference and
                                                            // falls into ExpiringSoon. Example: a date ten days
                                                            // ahead gives 864000000 ms, under the threshold, so
                                                            // ExpiringSoon; thirty-one days ahead exceeds it and
                                                            // gives Upcoming.
                                                            expiry.isExpired -> TransactionHistoryItemProps.Expiry.Status.Expired
                                                            // Expires within 30 days
                                                            expiry.date.time - now <= 2592000000L -> TransactionHistoryItemProps.Expiry.Status.ExpiringSoon
                                                            else -> TransactionHistoryItemProps.Expiry.Status.Upcoming
                                                        },
                                                    )
                                                },
                                                transaction.iconUrl,
                                            )
                                        }.toImmutableList(),
                                    )
                                }.toImmutableList(),
                            )
                        }
                        is AccountCreditResult.NoWallet -> model.copy(
                            balance = CurrencyValue(
                                BigDecimal.ZERO,
                                model.balance?.currencyCode ?: CurrencyCode.USD,
                            ),
                            hasFetchFailed = false,
                            expiringSoonText = null,
                            transactionYears = persistentListOf(),
                        )
                        is AccountCreditResult.Failed -> model.copy(hasFetchFailed = true)
                    }
                }

                is AccountCreditsMessage.OnRetryClicked -> Pair(
                    model.copy(hasFetchFailed = false),
                    effects.fetchAccountCredit(),
                )

                is AccountCreditsMessage.OnLoggedInResolved -> {
                    // The branches are tried in order, so a signed-in report always wins over the
                    // login-opened flag.
                    when {
                        // Signing in clears a previous failure and starts the credit fetch, which
                        // later arrives as OnAccountCreditResolved.
                        message.isLoggedIn -> Pair(
                            model.copy(hasFetchFailed = false, isLoggedIn = true),
                            effects.fetchAccountCredit(),
                        )
                        // hasOpenedLogin makes the automatic redirect happen once per model: the
                        // first signed-out report opens login, and a later one, such as after the
                        // user backs out, only shows the prompt.
                        model.hasOpenedLogin -> commit(model) {
                            it.copy(isLoggedIn = false)
                        }
                        else -> Pair(
                            model.copy(isLoggedIn = false, hasOpenedLogin = true),
                            effects.navigateToLogin(),
                        )
                    }
                }

                is AccountCreditsMessage.OnLoginClicked -> commit(
                    model,
                    effect = effects.navigateToLogin(),
                )

                is AccountCreditsMessage.OnIncentiveProgramChanged -> commit(model) {
                    // The safe cast turns any non-actionable status into null, which hides the
                    // card and makes the click handlers skip analytics.
                    it.copy(incentiveProgram = message.status as? IncentiveProgramStatus.Actionable)
                }

                is AccountCreditsMessage.OnIncentiveProgramDetailsClicked -> {
                    // incentiveProgram is read from the model as it was before this message, at
                    // the top of reduce.
                    val action = IncentiveProgramAnalytics.CardAction.Details
                    commit(
                        model,
                        effect = batch(
                            listOf(
                                effects.openIncentiveProgramDetails(),
                                if (incentiveProgram != null) {
                                    // A click is tracked only when a program is held; the details
                                    // screen opens either way.
                                    incentiveProgramAnalytics.trackCardClicked(
                                        incentiveProgram = incentiveProgram,
                                        origin = IncentiveProgramAnalytics.CardOrigin.AccountCredits,
                                        action = action,
                                    )
                                } else {
                                    none()
                                },
                            ),
                        ),
                    )
                }

                is AccountCreditsMessage.OnIncentiveProgramEnrollClicked -> {
                    // Only an eligible, not yet enrolled program can start enrollment; for any
                    // other status the model is passed to commit with no change and no effect.
                    val eligibleProgram = incentiveProgram as? IncentiveProgramStatus.Actionable.EligibleNotEnrolled
                    if (eligibleProgram == null) {
                        commit(model)
                    } else {
                        // The enrollment request reports back through
                        // OnIncentiveProgramEnrollFinished.
                        val enrollEffect = effects.enrollInIncentiveProgram()
                        val action = IncentiveProgramAnalytics.CardAction.Enroll
                        val mergedEffects = batch(
                            listOf(
                                enrollEffect,
                                if (incentiveProgram != null) {
                                    incentiveProgramAnalytics.trackCardClicked(
                                        incentiveProgram = incentiveProgram,
                                        origin = IncentiveProgramAnalytics.CardOrigin.AccountCredits,
                                        action = action,
                                    )
                                } else {
                                    none()
                                },
                            ),
                        )
                        // Stores the program being enrolled and a null error, so an earlier error
                        // toast disappears while the new request runs.
                        Pair(
                            model.copy(
                                incentiveProgramEnroll = IncentiveProgramEnrollState(
                                    eligibleProgram,
                                    null,
                                ),
                            ),
                            mergedEffects,
                        )
                    }
                }

                is AccountCreditsMessage.OnIncentiveProgramEnrollFinished -> commit(model) {
                    // Enrolled clears the enroll state; a refusal keeps the held program with its
                    // error, a failure only the error.
                    it.copy(incentiveProgramEnroll = model.incentiveProgramEnroll.finished(message.result))
                }

                is AccountCreditsMessage.OnIncentiveProgramEnrollErrorDismissed -> commit(model) {
                    // Keeps the held program and any other enroll state, removing only the error
                    // so the toast goes away.
                    it.copy(incentiveProgramEnroll = model.incentiveProgramEnroll.copy(error = null))
                }
            }
        }
}
