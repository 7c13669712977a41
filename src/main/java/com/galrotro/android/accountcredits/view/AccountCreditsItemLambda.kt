/*
 * Holds the bodies of several account credits composable lambdas in one class, picking one by
 * classId and reading its input from the captured value and, for some bodies, from the receiver.
 * Branch 0 returns a transaction title prefix. Branch 1 switches the screen between loading,
 * failed, logged-out and loaded views. Branches 2 and 3 fill a column with an error state that
 * offers retry or login. Any other value draws the list header with a balance card and explanatory
 * copy. Most bodies first use the change flags and the composer to decide whether to skip, and
 * every group they start is ended before they return or throw.
 */
package com.galrotro.android.accountcredits.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.accountcredits.presentation.AccountCreditsProps
import com.galrotro.android.accountcredits.presentation.AccountCreditsScreenProps
import com.galrotro.android.accountcredits.presentation.TransactionHistoryItemProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The type of the captured value depends on classId: a title for 0, a click handler for 1, failed
 * or logged-out props for 2 and 3, and content props otherwise. A mismatch fails at the cast.
 */
class AccountCreditsItemLambda(
    // Selects which composable body this lambda runs.
    private val classId: Byte,
    private val captured: Any?,
) : Function3<Any?, Composer, Int, Any?> {
    override fun invoke(
        receiver: Any?,
        composer: Composer,
        `$composer`: Int,
    ): Any? {
        // Every branch needs the GapComposer API, so any other Composer implementation throws
        // ClassCastException here.
        val gapComposer = composer as GapComposer
        return when (classId.toInt()) {
            0 -> {
                val title = captured as TransactionHistoryItemProps.Title
                // The replace group only brackets the prefix read, so the slot table sees a
                // matching start and end even though nothing is drawn.
                gapComposer.startReplaceGroup(-975352842)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.accountcredits.view.AccountCreditsComposables.transactionTitle.<anonymous>.<anonymous> (AccountCreditsComposables.kt:496)",
                    )
                }
                val prefix = title.prefix

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.endReplaceGroup()
                // The prefix is the lambda's result, so callers get the string back rather than
                // Unit.
                prefix
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onMonetaryAccountClick = captured as () -> Unit
                val props = receiver as AccountCreditsScreenProps
                // When bits 2 and 4 are both clear, the caller gave no answer on whether props
                // changed. The composer is then asked, with changed when bit 8 is clear and
                // changedInstance when it is set. The answer is recorded as 4 for changed or 2 for
                // unchanged.
                var changed = `$composer`
                if ((changed and 6) == 0) {
                    val propsChanged =
                        if ((changed and 8) == 0) gapComposer.changed(props) else gapComposer.changedInstance(props)
                    changed = changed or (if (propsChanged) 4 else 2)
                }
                // The second argument is false only when the masked bits equal 18. For example,
                // unchanged props (2) plus bit 16 give 18 and allow a skip, while changed props
                // (4) plus bit 16 give 20 and force the body to run.
                if (gapComposer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.accountcredits.view.AccountCreditsComposables.AccountCreditsScreen.<anonymous>.<anonymous> (AccountCreditsComposables.kt:127)",
                        )
                    }
                    when {
                        // Loading is compared with ==, but Failed, LoggedOut and Loaded are
                        // matched by type, because they carry onRetry, onLogin or inner props that
                        // the branches below use.
                        props == AccountCreditsScreenProps.Loading -> {
                            gapComposer.startReplaceGroup(304186307)
                            AccountCreditsComposables.LoadingScreen(onMonetaryAccountClick, gapComposer, 0x30)
                            gapComposer.endReplaceGroup()
                        }

                        props is AccountCreditsScreenProps.Failed -> {
                            gapComposer.startReplaceGroup(304189649)
                            AccountCreditsComposables.FailedScreen(props, onMonetaryAccountClick, gapComposer, (changed and 0xe) or 0x180)
                            gapComposer.endReplaceGroup()
                        }

                        props is AccountCreditsScreenProps.LoggedOut -> {
                            gapComposer.startReplaceGroup(304193524)
                            AccountCreditsComposables.LoggedOutScreen(props, onMonetaryAccountClick, gapComposer, (changed and 0xe) or 0x180)
                            gapComposer.endReplaceGroup()
                        }

                        props is AccountCreditsScreenProps.Loaded -> {
                            gapComposer.startReplaceGroup(304197400)
                            // The loaded state unwraps its inner props for ContentScreen, the same
                            // composable that AccountCreditsContentLambda re-runs for classId 0.
                            AccountCreditsComposables.ContentScreen(props.props, onMonetaryAccountClick, gapComposer, 384)
                            gapComposer.endReplaceGroup()
                        }

                        else -> {
                            // Any other subtype opens and closes an empty group before throwing
                            // NoWhenBranchMatchedException, so group starts and ends stay
                            // balanced.
                            gapComposer.startReplaceGroup(304184460)
                            gapComposer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On a skip the composer jumps past this group, keeping what was composed
                    // before.
                    gapComposer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val failed = captured as AccountCreditsScreenProps.Failed
                // Branches 2 and 3 are column content: the receiver is the ColumnScope, and only a
                // change to it is recorded in the flags, not a change to the captured props.
                val scope = receiver as ColumnScope
                var changed = `$composer`
                if ((changed and 6) == 0) {
                    changed = changed or (if (gapComposer.changed(scope)) 4 else 2)
                }
                if (gapComposer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.accountcredits.view.AccountCreditsComposables.FailedScreen.<anonymous> (AccountCreditsComposables.kt:157)",
                        )
                    }

                    // weight(1F) comes from the ColumnScope, so the error state takes the column's
                    // remaining height, then fills the width inside the layout margins.
                    val modifier = with(scope) { Modifier.weight(1F) }
                        .fillMaxWidth(1F)
                        .paddingLayoutMargins()
                    // The button calls the failed props' onRetry. The title and button label are
                    // string resources read through this composer.
                    DesignSystemErrorState(
                        null,
                        0L,
                        stringResource(gapComposer, R.string.sg_something_went_wrong),
                        null,
                        modifier,
                        DesignSystemErrorStateAction(
                            stringResource(gapComposer, R.string.sg_retry),
                            failed.onRetry,
                        ),
                        gapComposer,
                        3078,
                        2,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                // Same layout as branch 2, but with logged-out copy and a login button wired to
                // onLogin.
                val loggedOut = captured as AccountCreditsScreenProps.LoggedOut
                val scope = receiver as ColumnScope
                var changed = `$composer`
                if ((changed and 6) == 0) {
                    changed = changed or (if (gapComposer.changed(scope)) 4 else 2)
                }
                if (gapComposer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.accountcredits.view.AccountCreditsComposables.LoggedOutScreen.<anonymous> (AccountCreditsComposables.kt:179)",
                        )
                    }

                    val modifier = with(scope) { Modifier.weight(1F) }
                        .fillMaxWidth(1F)
                        .paddingLayoutMargins()
                    DesignSystemErrorState(
                        null,
                        0L,
                        stringResource(gapComposer, R.string.account_credits_logged_out_title),
                        null,
                        modifier,
                        DesignSystemErrorStateAction(
                            stringResource(gapComposer, R.string.account_credits_log_in),
                            loggedOut.onLogin,
                        ),
                        gapComposer,
                        3078,
                        2,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // This branch runs for any classId above 3, such as the 4 that
                // AccountCreditsListLambda passes for its header row.
                val props = captured as AccountCreditsProps
                // No flags are computed here. The second argument is false only when bit 16 is set
                // and bit 1 is clear.
                if (gapComposer.shouldExecute(`$composer` and 1, (`$composer` and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.accountcredits.view.AccountCreditsComposables.ContentList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AccountCreditsComposables.kt:235)",
                        )
                    }

                    AccountCreditsComposables.AvailableBalanceCard(props, gapComposer, 48)

                    // A fixed 20.dp gap separates the balance card from the subcopy text, which
                    // uses the secondary style.
                    Spacer(gapComposer, Modifier.height(20.dp))
                    DesignSystemText(
                        null,
                        stringResource(gapComposer, R.string.account_credits_subcopy),
                        DesignSystemTypography.Style.Text2,
                        DesignSystemTypography.Color.Secondary,
                        null,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        gapComposer,
                        3456,
                        0,
                        4081,
                    )

                    // A trailing margin is added only when more rows follow, meaning an incentive
                    // card or at least one transaction year, which are the same conditions
                    // AccountCreditsListLambda uses to append those rows. With neither, the header
                    // ends at the subcopy.
                    if (props.incentiveProgramCard != null || props.transactionYears.isNotEmpty()) {
                        gapComposer.startReplaceGroup(144433105)
                        Spacer(gapComposer, Modifier.height(DesignSystemTheme.getDimensions(gapComposer).contentVerticalMargin))
                        gapComposer.endReplaceGroup()
                    } else {
                        // Each branch opens its own group with a distinct key, so toggling the
                        // margin on or off replaces one group with the other.
                        gapComposer.startReplaceGroup(144544581)
                        gapComposer.endReplaceGroup()
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
