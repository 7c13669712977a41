/*
 * Bundles many small composable bodies and one OkHttp header helper behind a single three-argument
 * function, and the byte given to the constructor picks the body that runs. Most branches take the
 * composer from the second argument and a change mask from the third, ask the composer whether to
 * run, and then either emit UI or skip to the end of the group. That UI is text, dividers,
 * spacers, an icon, an image or a progress box. Branches that resolve a string open a replace
 * group, read the string, close the group and return the string instead of Unit. One branch
 * ignores the composer and rewrites a request header instead.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.Image
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSizeKt
import androidx.compose.foundation.layout.getNavigationBars
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon_ww6aTOc_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.galrotro.android.R
import com.galrotro.android.accountcredits.view.AccountCreditsComposables
import com.galrotro.android.browse.view.ListLoadingMoreItem
import com.galrotro.android.browse.view.ShimmerCarouselCards
import com.galrotro.android.compose.extensions.rememberNavigationBarBottomInset
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator_6a0pyJM
import com.galrotro.android.design.compose.component.text.DesignSystemText_8zvpuuA
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider_WMci_g0

import okhttp3.Request

/**
 * Shared implementation of several composable lambdas; [classId] selects which one runs.
 */
class SignUpComposablesLambda0(val classId: Byte) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts the arguments by position, so the caller must pass the shape the selected branch
     * expects. A branch that uses the composer throws ClassCastException if p2 is not a
     * GapComposer. Composable branches also cast p3 to Int. The header branch needs a
     * Request.Builder and two Strings. The result is a String for the string branches and Unit for
     * every other branch, so callers of a string branch must cast it back.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Modifier chains in several branches start from this shared empty modifier.
        val companion = Modifier.Companion
        // classId is a Byte widened with its sign kept. Values 0 through 28 select a listed
        // branch, and anything else, including negative values such as -1 or values such as 29,
        // runs the final else branch.
        when (classId.toInt()) {

            0 -> {
                // "Have a promo code" span text on the sign-up screen
                val composer1 = p2 as GapComposer
                // Wraps the string lookup in its own replace group with a fixed key. The composer
                // can then match this slot on recomposition, and end(false) must close it before
                // returning.
                composer1.startReplaceGroup(1029654835)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:436)"
                    )
                }
                // Reads the resource through the composer so the lookup follows the current
                // configuration. p1 and p3 are not read in this branch.
                val s = stringResource(composer1, R.string.have_a_promo_code)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer1.end(false)
                // Returns the resolved text itself rather than Unit. The caller uses it as a
                // value, not as emitted UI.
                return s
            }

            1 -> {
                // Divider between context menu item groups
                val colors = p1 as ContextMenuColors
                // p3 is the caller's change mask. Bits in it are ORed in below before the skip
                // decision is made.
                var changed = p3 as Int
                val composer1 = p2 as GapComposer
                // When the two bits under mask 6 are both clear, nothing is yet known about
                // whether colors changed, so the composer is asked. It ORs in 4 when colors
                // differs from the last value and 2 when it matches. For example, changed 0 with
                // unchanged colors becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer1.changed(colors)) 4 else 2
                }
                // The body runs unless the masked flags equal 18. Traced: changed 16 with
                // unchanged colors becomes 18, 18 and 0x13 is 18, so the composer may skip. The
                // same input with changed colors becomes 20, 20 and 0x13 is 16, so the body runs.
                if (composer1.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "androidx.compose.foundation.contextmenu.ComposableSingletons\$ContextMenuUiKt.lambda\$-1455401925.<anonymous> (ContextMenuUi.kt:305)"
                        )
                    }
                    // Builds the divider from the inside out. Vertical padding comes first, with
                    // the horizontal padding left at its default. Then comes full width, then the
                    // fixed divider height, and last a rectangle filled with the menu's icon
                    // color. Because padding comes before height, the padding is added around the
                    // colored strip rather than inside it.
                    Box(
                        BackgroundKt.`background_bw27NRU`(
                            SizeKt.`height_3ABfNKs`(
                                SizeKt.fillMaxWidth(
                                    PaddingKt.`padding_VpY3zN4$default`(
                                        companion,
                                        0.0f,
                                        ContextMenuSpec.DividerVerticalPadding,
                                        1
                                    ),
                                    1.0f
                                ),
                                ContextMenuSpec.DividerHeight
                            ),
                            colors.iconColor,
                            RectangleShape
                        ),
                        composer1,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted box in place. This is only correct
                    // when the colors argument has not changed.
                    composer1.skipToGroupEnd()
                }
                // Composable branches return Unit because their output is the UI they emit, not
                // the return value.
                return Unit
            }

            2 -> {
                // Decoration box passthrough for BasicTextField
                @Suppress("UNCHECKED_CAST")
                val function = p1 as Function2<Any?, Any?, Any?>
                // p1 is the inner content lambda. It is tested by instance identity rather than by
                // equality when the change bits are filled in.
                var changed = p3 as Int
                val composer1 = p2 as GapComposer
                // changedInstance compares the lambda by reference. A new lambda object sets bit 4
                // and forces the body to run, while the same object sets bit 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer1.changedInstance(function)) 4 else 2
                }
                if (composer1.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$759698998.<anonymous> (BasicTextField.kt:814)"
                        )
                    }
                    // Forwards only the bits under 0xE to the inner lambda, dropping bit 0 and the
                    // higher flags. For example, changed 20 passes 4 and changed 18 passes 2.
                    function.invoke(composer1, changed and 0xE)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // Decoration box passthrough for BasicTextField
                @Suppress("UNCHECKED_CAST")
                val function = p1 as Function2<Any?, Any?, Any?>
                // Same passthrough as branch 2, used for a second decoration box. It applies the
                // identical mask handling to its content lambda.
                var changed = p3 as Int
                val composer1 = p2 as GapComposer
                if ((changed and 6) == 0) {
                    changed = changed or if (composer1.changedInstance(function)) 4 else 2
                }
                if (composer1.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "androidx.compose.foundation.text.ComposableSingletons\$BasicTextFieldKt.lambda\$486633673.<anonymous> (BasicTextField.kt:971)"
                        )
                    }
                    // As in branch 2, the inner lambda receives changed masked with 0xE.
                    function.invoke(composer1, changed and 0xE)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // Replaces a header; only Datadog tracing headers are added back
                val builder = p1 as Request.Builder
                val name = p2 as String
                val value = p3 as String
                // Removes every existing header with this name first. Any name outside the four
                // below is dropped from the request and not added back.
                builder.removeHeader(name)
                // The match is exact. For example, "x-datadog-tags" ends with exactly one header
                // carrying value, while a differently cased or unrelated name such as
                // "Authorization" is removed and never re-added.
                when (name) {
                    "x-datadog-origin" -> builder.addHeader(name, value)
                    "x-datadog-parent-id" -> builder.addHeader(name, value)
                    "x-datadog-tags" -> builder.addHeader(name, value)
                    "x-datadog-trace-id" -> builder.addHeader(name, value)
                }
                // The builder is changed as a side effect, and nothing useful is returned.
                return Unit
            }

            5 -> {
                // Spacer for the navigation bar inset at the end of the about list
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                // Traced: changed 16 gives 16 and 0x11 equal to 16, so the composer may skip.
                // Changed 17 or 0 gives a value other than 16, so the spacer is emitted.
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.about.view.ComposableSingletons\$AboutComposablesKt.lambda\$1999817426.<anonymous> (AboutComposables.kt:140)"
                        )
                    }
                    // Sizes the spacer to the bottom height of the navigation bar insets read from
                    // the composition. The height follows the insets as they change, rather than
                    // being computed once.
                    Spacer(
                        composer1,
                        WindowInsetsSizeKt.windowInsetsBottomHeight(
                            companion,
                            getNavigationBars(composer1)
                        )
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                // Separator in an account credits transaction title
                val composer1 = p2 as GapComposer
                composer1.startReplaceGroup(-653537135)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.accountcredits.view.AccountCreditsComposables.transactionTitle.<anonymous>.<anonymous> (AccountCreditsComposables.kt:499)"
                    )
                }
                // Returns the separator text used when the transaction title is assembled. Its
                // content comes only from resources.
                val s = stringResource(composer1, R.string.account_credits_transaction_title_separator)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer1.end(false)
                return s
            }

            7 -> {
                // Full-width weighted box with a centered progress indicator
                val scope = p1 as ColumnScope
                // p1 is the ColumnScope receiver. It is needed because weight is only available
                // inside a column.
                var changed = p3 as Int
                val composer1 = p2 as GapComposer
                if ((changed and 6) == 0) {
                    // The scope is checked for change like a normal parameter, so a different
                    // scope instance forces the body to run.
                    changed = changed or if (composer1.changed(scope)) 4 else 2
                }
                if (composer1.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.accountcredits.view.ComposableSingletons\$AccountCreditsComposablesKt.lambda\$840211980.<anonymous> (AccountCreditsComposables.kt:140)"
                        )
                    }
                    // Weight 1 makes the box take the column's remaining height, and fillMaxWidth
                    // makes it span the width. Without the weight, the box would shrink to the
                    // indicator's size.
                    val modifier = SizeKt.fillMaxWidth(ColumnScope.`weight$default`(scope, companion, 1.0f), 1.0f)
                    // Center alignment with propagateMinConstraints false lets the indicator keep
                    // its own size while it sits in the middle of the box.
                    val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                    // The composite key hash is captured before the node starts. It is stored on
                    // the node below so that saved state can be tied to this position.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer1).hashCode()
                    // Captures the composition locals in effect here. They are attached to the
                    // node so that its modifiers resolve against them.
                    val map: PersistentCompositionLocalMap = composer1.currentCompositionLocalScope()
                    // Materializes the modifier against the current composer before the node
                    // opens. Composed modifier elements are resolved in the scope of the caller.
                    val modifier1 = composer1.materializeModifier(modifier)
                    val function = ComposeUiNode.Companion.Constructor
                    // Opens a reusable node group. It must be paired with end(true) after the
                    // content, or the slot table becomes unbalanced.
                    composer1.startReusableNode()
                    // When the composer is inserting new slots, a fresh layout node is created.
                    // Otherwise the existing node at this position is reused and only updated
                    // below.
                    if (composer1.inserting) {
                        composer1.createNode(function)
                    } else {
                        composer1.useNode()
                    }
                    // set_impl writes a value only when it differs from the stored one, so
                    // recomposition with equal values leaves the node untouched.
                    Updater.set_impl(composer1, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.set_impl(composer1, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.set_impl(composer1, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                    // Runs this check on every pass, not only when a value changes. The modifier
                    // is set after this step.
                    Updater.reconcile_impl(composer1, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                    // Sets the modifier last, after the policy, locals and key hash are already on
                    // the node.
                    Updater.set_impl(composer1, modifier1, ComposeUiNode.Companion.SetModifier)
                    // Emits the indicator as the node's only child, using the default arguments
                    // selected by the trailing mask 7.
                    DesignSystemCircularProgressIndicator_6a0pyJM(null, null, 0.0f, composer1, 0, 7)
                    // end(true) closes the node group opened by startReusableNode, which ends the
                    // box's children.
                    composer1.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Transactions section heading
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.accountcredits.view.ComposableSingletons\$AccountCreditsComposablesKt.lambda\$-595974910.<anonymous> (AccountCreditsComposables.kt:266)"
                        )
                    }
                    // Resolves the heading text inside the composable body and passes it to the
                    // shared section heading. The text is looked up again whenever this body
                    // recomposes.
                    AccountCreditsComposables.SectionHeading(
                        stringResource(
                            composer1,
                            R.string.account_credits_transactions_title
                        ),
                        composer1,
                        0x30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                // Prefix of the SMS one-time password subtitle
                val composer1 = p2 as GapComposer
                // String branch for the one-time password screen. It has the same group structure
                // as branch 0 and a different key.
                composer1.startReplaceGroup(-1043862222)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.auth.view.OneTimePasswordComposables.OtpVerificationLanding.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OneTimePasswordComposables.kt:101)"
                    )
                }
                // Only the prefix is produced here, and the rest of the subtitle is joined by the
                // caller. p1 and p3 are not read.
                val s = stringResource(composer1, R.string.sms_otp_subtitle_prefix)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer1.end(false)
                return s
            }

            10 -> {
                // "Sign up without a promo code" span text
                val composer1 = p2 as GapComposer
                // String branch with its own group key. The distinct key stops this slot from
                // being confused with the neighbouring sign-up strings.
                composer1.startReplaceGroup(9816844)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:430)"
                    )
                }
                // Returns the text to the caller, which builds the span.
                val s = stringResource(composer1, R.string.sign_up_without_a_promo_code)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer1.end(false)
                return s
            }

            11 -> {
                // "Redeem now" span text
                val composer1 = p2 as GapComposer
                // Same pattern again, with a separate key for the redeem text.
                composer1.startReplaceGroup(-326359019)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:437)"
                    )
                }
                val s = stringResource(composer1, R.string.redeem_now)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer1.end(false)
                return s
            }

            12 -> {
                // "Already have an account" span text
                val composer1 = p2 as GapComposer
                // Separate group key for the existing-account prompt. This branch is used
                // alongside branch 13.
                composer1.startReplaceGroup(814216390)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:417)"
                    )
                }
                val s = stringResource(composer1, R.string.already_have_a_galrotro_account)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer1.end(false)
                return s
            }

            13 -> {
                // "Log in" span text
                val composer1 = p2 as GapComposer
                // Group key for the log-in text that follows the prompt from branch 12.
                composer1.startReplaceGroup(476225192)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.auth.view.SignUpComposables.SignUp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SignUpComposables.kt:420)"
                    )
                }
                val s = stringResource(composer1, R.string.auth_button_log_in)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer1.end(false)
                return s
            }

            14 -> {
                // "Use backup codes" span text on the two-factor screen
                val composer1 = p2 as GapComposer
                // String branch for the two-factor screen. p1 and p3 are not read.
                composer1.startReplaceGroup(2145787252)
                if (isTraceInProgress()) {
                    traceEventStart(
                        "com.galrotro.android.auth.view.TwoFactorAuthComposables.TwoFactorAuthScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TwoFactorAuthComposables.kt:205)"
                    )
                }
                val s = stringResource(composer1, R.string.sms_auth_use_backup_codes)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer1.end(false)
                return s
            }

            15 -> {
                // Divider item in the browse list
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                // With changed 16 the test fails and the divider from the previous pass is kept.
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.browse.view.ComposableSingletons\$BrowseListComposablesKt.lambda\$1142501953.<anonymous> (BrowseListComposables.kt:340)"
                        )
                    }
                    // Null modifier and zero sizes, with trailing mask 7, so the divider uses its
                    // defaults for all three leading arguments.
                    DesignSystemDivider_WMci_g0(
                        null, 0.0f, 0.0f, composer1, 0, 7
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                // Divider item in the browse list
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.browse.view.ComposableSingletons\$BrowseListComposablesKt.lambda\$2069049349.<anonymous> (BrowseListComposables.kt:403)"
                        )
                    }
                    // Same default divider as branch 15, emitted at a second place in the list.
                    DesignSystemDivider_WMci_g0(
                        null, 0.0f, 0.0f, composer1, 0, 7
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            17 -> {
                // "Loading more" item in the browse list
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.browse.view.ComposableSingletons\$BrowseListComposablesKt.lambda\$-157604423.<anonymous> (BrowseListComposables.kt:463)"
                        )
                    }
                    // Emits the loading-more row with a null modifier. No list state is passed in,
                    // so the row cannot react to the list's progress.
                    ListLoadingMoreItem(
                        null,
                        composer1,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                // Empty box content
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.browse.view.ComposableSingletons\$BrowseListComposablesKt.lambda\$86242126.<anonymous> (BrowseListComposables.kt:538)"
                        )
                    }
                    // The body emits nothing between the trace calls, so running it and skipping
                    // it produce the same empty output.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                // Shimmer placeholder cards while a performer loads
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.browse.view.ComposableSingletons\$BrowsePerformerComposablesKt.lambda\$545238305.<anonymous> (BrowsePerformerComposables.kt:77)"
                        )
                    }
                    // Placeholder cards with no parameters. The output depends only on the
                    // composer.
                    ShimmerCarouselCards(null, composer1, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                // Tracking heart icon; filled red when tracked, white outline otherwise
                val tracked = p1 as Boolean
                // p1 is the tracked flag. It decides the tint, the drawable and the description
                // below.
                var changed = p3 as Int
                val composer1 = p2 as GapComposer
                // Boolean change check: a toggle of tracked sets bit 4 and forces the icon to be
                // rebuilt, while an unchanged flag sets bit 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer1.changed(tracked)) 4 else 2
                }
                // Traced: changed 16 with tracked unchanged gives 18 and may skip. With tracked
                // toggled it gives 20, masked to 16, and the icon is rebuilt.
                if (composer1.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.browse.view.ComposableSingletons\$BrowseSharedComposablesKt.lambda\$1345331430.<anonymous> (BrowseSharedComposables.kt:76)"
                        )
                    }
                    val tint: Long
                    val resource: Int
                    // Picks all three values from the same flag. Traced, tracked true gives the
                    // red tint, the centered heart and the untrack description, and false gives
                    // white, the outline heart and the track description.
                    if (tracked) {
                        // Each branch reads the theme inside its own replace group with its own
                        // key. Toggling the flag swaps groups, so the slot table stays aligned.
                        composer1.startReplaceGroup(78356713)
                        tint = DesignSystemTheme.Companion.getColors(composer1).palette.red
                        composer1.end(false)
                        resource = R.drawable.sg_ic_tracking_heart_center
                    } else {
                        // The key differs from the tracked branch. Reusing one key for both
                        // branches would make the composer treat them as the same slot.
                        composer1.startReplaceGroup(78357483)
                        tint = DesignSystemTheme.Companion.getColors(composer1).palette.white
                        composer1.end(false)
                        resource = R.drawable.sg_ic_tracking_heart_outline
                    }
                    // Loads whichever drawable was chosen. Passing the resource id through the
                    // composer lets the painter be remembered for that id.
                    val painter = painterResource(
                        resource,
                        0,
                        composer1
                    )
                    // The icon is fixed at 26 dp and clipped to a circle, whatever the drawable's
                    // own size.
                    val modifier = ClipKt.clip(SizeKt.`size_3ABfNKs`(companion, 26.0f), CircleShape)
                    // The tint chosen above is applied over the painter, so the drawable's own
                    // colors are replaced by red or white.
                    Icon_ww6aTOc_2(
                        painter,
                        stringResource(
                            composer1,
                            if (tracked) R.string.browse_tracking_untrack else R.string.browse_tracking_track
                        ),
                        modifier,
                        tint,
                        composer1,
                        Painter.`$stable`,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                // Weighted spacer filling the remaining column height
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionSeatSetSelectionComposables.SeatSetSelection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:177)"
                        )
                    }
                    // weight 1 with fill true makes the spacer take all height left in the column.
                    // This pushes later items to the bottom.
                    Spacer(
                        composer1,
                        ColumnScopeInstance.INSTANCE.weight(companion, 1.0f, true)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                // Seat set selection subtitle
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons\$BulkEventSelectionSeatSetSelectionComposablesKt.lambda\$793865207.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:108)"
                        )
                    }
                    // Null modifier and tertiary Text1 style. The trailing masks leave the other
                    // text options at their defaults.
                    DesignSystemText_8zvpuuA(
                        null,
                        stringResource(
                            composer1,
                            R.string.bulk_ticket_group_selection_subtitle
                        ),
                        DesignSystemTypography.Style.Text1, DesignSystemTypography.Color.Tertiary, null, 0,
                        false, 0, 0, 0L, null, null, composer1, 3456, 0, 4081
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                // Warning about unavailable domains
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons\$BulkEventSelectionSeatSetSelectionComposablesKt.lambda\$1370957330.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:116)"
                        )
                    }
                    DesignSystemTheme.Companion.getDimensions(composer1)
                    // Adds 8 dp of top padding, with the other sides at default. This sets the
                    // warning apart from the text above it.
                    DesignSystemText_8zvpuuA(
                        PaddingKt.`padding_qDBjuR0$default`(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                        stringResource(
                            composer1,
                            R.string.bulk_ticket_group_selection_unavailable_domains
                        ),
                        DesignSystemTypography.Style.Text1, DesignSystemTypography.Color.Warning, null, 0,
                        false, 0, 0, 0L, null, null, composer1, 3456, 0, 4080
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                // Padded divider
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons\$BulkEventSelectionSeatSetSelectionComposablesKt.lambda\$-176731410.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:125)"
                        )
                    }
                    // Vertical padding comes from the theme's medium content spacing. The
                    // divider's other leading arguments stay at default under mask 6.
                    DesignSystemDivider_WMci_g0(
                        PaddingKt.`padding_VpY3zN4$default`(
                            companion,
                            0.0f,
                            DesignSystemTheme.Companion.getDimensions(composer1).contentVerticalSpacingMedium,
                            1
                        ),
                        0.0f,
                        0.0f,
                        composer1,
                        0,
                        6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                // Padded divider
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons\$BulkEventSelectionSeatSetSelectionComposablesKt.lambda\$1045057369.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:145)"
                        )
                    }
                    // Identical padded divider to branch 24, placed at a different point in the
                    // same screen.
                    DesignSystemDivider_WMci_g0(
                        PaddingKt.`padding_VpY3zN4$default`(
                            companion,
                            0.0f,
                            DesignSystemTheme.Companion.getDimensions(composer1).contentVerticalSpacingMedium,
                            1
                        ),
                        0.0f,
                        0.0f,
                        composer1,
                        0,
                        6
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                // Empty state illustration
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons\$BulkEventSelectionSeatSetSelectionComposablesKt.lambda\$358017609.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:151)"
                        )
                    }
                    // Full-width overlay background behind the illustration. The image is drawn
                    // over this fill.
                    val modifier = BackgroundKt.`background_bw27NRU`(
                        SizeKt.fillMaxWidth(companion, 1.0f),
                        DesignSystemTheme.Companion.getColors(composer1).backgroundOverlay,
                        RectangleShape
                    )
                    // The content description is null, so accessibility services get no text for
                    // this image. Apart from the modifier, the other options stay at default under
                    // mask 120.
                    Image(
                        painterResource(R.drawable.sg_generic_error, 0, composer1),
                        null,
                        modifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer1,
                        Painter.`$stable` or 0x30,
                        120
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                // Empty state header
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons\$BulkEventSelectionSeatSetSelectionComposablesKt.lambda\$-1945432384.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:160)"
                        )
                    }
                    // The modifier comes from the shared helper m, called with the composer, the
                    // empty modifier and the values 0, 8 and 1.
                    DesignSystemText_8zvpuuA(
                        `MessageSchema$$ExternalSyntheticOutline1`.m(composer1, companion, 0.0f, 8.0f, 1),
                        stringResource(
                            composer1,
                            R.string.bulk_ticket_group_selection_empty_state_header
                        ),
                        DesignSystemTypography.Style.Heading2,
                        DesignSystemTypography.Color.Primary,
                        null,
                        0,
                        false,
                        0,
                        0,
                        0L,
                        null,
                        null,
                        composer1,
                        3456,
                        0,
                        4080
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                // Empty state body
                val changed = p3 as Int
                val composer1 = p2 as GapComposer
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons\$BulkEventSelectionSeatSetSelectionComposablesKt.lambda\$506785665.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:170)"
                        )
                    }
                    // Same text setup as branch 22, but in the smaller Text2 style, for the empty
                    // state body.
                    DesignSystemText_8zvpuuA(
                        null,
                        stringResource(
                            composer1,
                            R.string.bulk_ticket_group_selection_empty_state_body
                        ),
                        DesignSystemTypography.Style.Text2, DesignSystemTypography.Color.Tertiary, null, 0,
                        false, 0, 0, 0L, null, null, composer1, 3456, 0, 4081
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Spacer for the navigation bar inset
                val changed = p3 as Int
                // Reached for every classId not matched above. The selector defaults here rather
                // than failing.
                val composer1 = p2 as GapComposer
                // This is the same no-parameter skip test used by branches 5, 8 and 15.
                if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.android.bulkeventselection.view.compose.ComposableSingletons\$BulkEventSelectionSeatSetSelectionComposablesKt.lambda\$-195933806.<anonymous> (BulkEventSelectionSeatSetSelectionComposables.kt:191)"
                        )
                    }
                    // Unlike branch 5, the height is a single value from
                    // rememberNavigationBarBottomInset. The spacer is sized by that value instead
                    // of by the window insets modifier.
                    Spacer(
                        composer1,
                        SizeKt.`height_3ABfNKs`(companion, rememberNavigationBarBottomInset(composer1))
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }

        }
    }
}
