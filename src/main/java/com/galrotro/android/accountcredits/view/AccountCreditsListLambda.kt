/*
 * Fills the account credits LazyColumn in order: a header row, an optional incentive program card,
 * then a years title row when any transaction years exist. After that, each year adds an optional
 * keyed heading row followed by one row per transaction. Rows appear in this order because they
 * are added to the LazyListScope one after another.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.aldabex.mobile.fortersdk.`F2$$ExternalSyntheticLambda11`
import com.galrotro.android.about.view.AboutComposablesContentLambda
import com.galrotro.android.accountcredits.presentation.AccountCreditsProps

class AccountCreditsListLambda(
    private val props: AccountCreditsProps,
) : Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`.item(content = ComposableLambdaImpl(-616033411, true, AccountCreditsItemLambda(4, props)))

        val incentiveProgramCard = props.incentiveProgramCard
        val transactionYears = props.transactionYears
        if (incentiveProgramCard != null) {
            `$this$LazyColumn`.item(
                content =
                    ComposableLambdaImpl(
                        -695616645,
                        true,
                        AboutComposablesContentLambda(incentiveProgramCard, props, 5),
                    ),
            )
        }
        if (!transactionYears.isEmpty()) {
            `$this$LazyColumn`.item(content = AccountCreditsComposableSingletons.transactionYearsLambda)
        }
        // A year without headingText still lists its transactions, just with no heading row above
        // them.
        transactionYears.forEach { yearProps ->
            val heading = yearProps.headingText
            if (heading != null) {
                // Heading keys are built from the year, and lazy list keys must be unique, so each
                // year may appear only once in transactionYears.
                `$this$LazyColumn`.item(
                    key = "transaction-year-" + yearProps.year,
                    content = ComposableLambdaImpl(1694978231, true, AccountCreditsSectionLambda(heading, 1)),
                )
            }

            `$this$LazyColumn`.items(
                count = yearProps.transactions.size,
                key = TransactionItemKey(`F2$$ExternalSyntheticLambda11`(27), yearProps.transactions),
                contentType = TransactionItemContentType(yearProps.transactions),
                itemContent = ComposableLambdaImpl(802480018, true, TransactionItemContent(yearProps.transactions, yearProps)),
            )
        }
    }
}
