/*
 * Holds one text string and an id, and acts as a three-argument composable lambda whose body is
 * chosen by lambdaId. Id 0 and the else branch draw the text with the design system text component
 * inside a row or lazy item scope, and skip to the group end when shouldExecute declines. Ids 1 to
 * 8 run inside a span builder: each opens a replace group under its own key, closes it with
 * end(false), and returns the text, with id 6 adding a dot separator in front. Trace events
 * bracket each body only while tracing is active.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText_8zvpuuA

/**
 * invoke returns Unit from the drawing branches and a String from the span branches, so a caller
 * must know which id it holds before it uses the result.
 */
class PayoutComposablesExternalSyntheticLambda1(
    val text: String,
    val lambdaId: Byte
) : Function3<Any?, Any?, Any?, Any?> {

    // Runs the captured composable lambda body selected by lambdaId.
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        when (lambdaId.toInt()) {
            0 -> {
                receiver as RowScope
                val dirty = changed as Int
                // skipCheck is false only when the 0x10 bit of changed is set and the 0x01 bit is
                // clear: changed 16 gives false, while 0 or 17 give true.
                val skipCheck = (dirty and 0x11) != 16
                // Only the lowest bit of changed goes to shouldExecute, together with skipCheck.
                val flags = dirty and 1
                val gapComposer = composer as GapComposer
                // When shouldExecute returns false, nothing is drawn and the composer jumps past
                // the rest of this group instead.
                if (gapComposer.shouldExecute(flags, skipCheck)) {
                    // The trace calls are made only while tracing is active, so without tracing
                    // this costs two checks and nothing more.
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.payout.view.PayoutComposables.CountryDropDownMenuItem.<anonymous> (PayoutComposables.kt:420)")
                    }
                    // Draws the text in the Text2Strong style with no color argument, unlike the
                    // else branch, which also passes the Secondary color.
                    DesignSystemText_8zvpuuA(
                        null, text, DesignSystemTypography.Style.Text2Strong, null, null, 0, false, 0, 0, 0L,
                        null, null, gapComposer, 384, 0, 4089
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                receiver as DesignSystemSpan.Builder
                // changed is cast but never read, and a value that is not an Int throws
                // ClassCastException here, before any group is opened.
                changed as Int
                val gapComposer = composer as GapComposer
                // The group opened here is closed by end(false) before the return, so the
                // composer's groups stay balanced for this branch.
                gapComposer.startReplaceGroup(-1954447010)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables.Footer.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UgcUploadSheetComposables.kt:706)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                // Returns the captured text unchanged as the span content; ids 2 to 5, 7 and 8 do
                // the same under different group keys.
                return text
            }
            2 -> {
                receiver as DesignSystemSpan.Builder
                changed as Int
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(84716707)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables.Footer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UgcUploadSheetComposables.kt:711)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                return text
            }
            3 -> {
                receiver as DesignSystemSpan.Builder
                changed as Int
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-1447813474)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.android.sellactivitylist.view.SellActivityListingCardComposables.ListingCardPriceSection.<anonymous>.<anonymous>.<anonymous> (SellActivityListingCardComposables.kt:363)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                return text
            }
            4 -> {
                receiver as DesignSystemSpan.Builder
                changed as Int
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-960905068)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.listingdetail.view.compose.ListingDetailAffirmComposables.AffirmPromotionText.<anonymous>.<anonymous> (ListingDetailAffirmComposables.kt:53)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                return text
            }
            5 -> {
                receiver as DesignSystemSpan.Builder
                changed as Int
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(1534353085)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.listingdetail.view.compose.ListingDetailAffirmComposables.AffirmPromotionText.<anonymous>.<anonymous> (ListingDetailAffirmComposables.kt:70)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                return text
            }
            6 -> {
                receiver as DesignSystemSpan.Builder
                changed as Int
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(1970179105)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.listingdetail.view.compose.ListingDetailsAdditionalInfoComposables.AdditionalInfoRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ListingDetailsAdditionalInfoComposables.kt:198)")
                }
                // Example: text "Row 3" yields " · Row 3", with a space on each side of the dot.
                val result = " · " + text
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                // The concatenated string is built before the trace ends and the group closes, and
                // it is what this branch returns.
                return result
            }
            7 -> {
                receiver as DesignSystemSpan.Builder
                changed as Int
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(-1624311)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.listingdetail.view.compose.ListingDetailsAdditionalInfoComposables.AdditionalInfoRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ListingDetailsAdditionalInfoComposables.kt:193)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                return text
            }
            8 -> {
                receiver as DesignSystemSpan.Builder
                changed as Int
                val gapComposer = composer as GapComposer
                gapComposer.startReplaceGroup(792181674)
                if (isTraceInProgress()) {
                    traceEventStart("com.galrotro.rally.view.legacy.widgets.genericlist.util.appendDisplayString.<anonymous>.<anonymous> (GenericListUtil.kt:63)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                gapComposer.end(false)
                return text
            }
            else -> {
                receiver as LazyItemScope
                val dirty = changed as Int
                // The same skip test as id 0: changed 16 makes skipCheck false, and any value
                // whose 0x11 bits differ from 16 makes it true.
                val skipCheck = (dirty and 0x11) != 16
                val flags = dirty and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(flags, skipCheck)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.wallet.view.manager.groupLabel.<anonymous> (WalletManagerComposables.kt:207)")
                    }
                    // Like id 0, this draws the text in Text2Strong, but it also passes the
                    // Secondary color and a different pair of trailing integers.
                    DesignSystemText_8zvpuuA(
                        null, text, DesignSystemTypography.Style.Text2Strong, DesignSystemTypography.Color.Secondary,
                        null, 0, false, 0, 0, 0L, null, null, gapComposer, 3456, 0, 4081
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the content drawn on the previous pass in place instead of
                    // calling the text component again.
                    gapComposer.skipToGroupEnd()
                }
                // Returns Unit whether the text was drawn or skipped.
                return Unit
            }
        }
    }
}
