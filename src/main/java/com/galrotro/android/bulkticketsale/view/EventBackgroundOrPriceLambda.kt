/*
 * Draws one of two composable bodies, chosen by the variant byte fixed at construction, from three
 * untyped arguments: the page or span builder, the composer and the changed flags, in that order.
 * Both branches first settle the changed bits for their first argument, then either skip the group
 * or run the body. In the background branch, the load state and the page's event info decide which
 * background composable is called. Each branch casts the captured value and number to its own
 * meaning, so a wrong pairing fails with a ClassCastException.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.material.`TabRowKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventInfoProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.payout.view.PayoutLambda1
import com.galrotro.presentation.props.AsyncProps

// Variant 0 draws one page of the event background, any other variant draws the price span
// of a listing card.
internal class EventBackgroundOrPriceLambda(
  private val number: Int,
  private val captured: Any?,
  private val variant: Byte
) : (Any?, Any?, Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(first: Any?, second: Any?, third: Any?) {
    when(variant) {
      0.toByte() -> {
        // In this branch, captured must be the screen's AsyncProps and number is used as the
        // background height.
        val props = captured as AsyncProps<*, *>
        val page = first as Int
        val composer = second as Composer
        var flags = third as Int
        // When the flags say nothing yet about page, the composer is asked whether page differs
        // from the last composition, and the result is recorded as 4 for changed or 2 for
        // unchanged.
        if((flags and 6) == 0) {
          flags = flags or if((composer as GapComposer).changed(page)) 4 else 2
        }
        val composer1 = composer as GapComposer
        // The body is skipped only when the masked flags equal 18 and the composer allows it;
        // skipToGroupEnd keeps the composer positioned past the skipped content.
        if(composer1.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
          if(isTraceInProgress()) {
            traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventComposables.EventBackground.<anonymous>.<anonymous> (BulkTicketSaleEventComposables.kt:336)")
          }
          val height = number
          // A height of zero or less emits an empty replace group instead, so the group structure
          // still exists on that path.
          if(height > 0) {
            composer1.startReplaceGroup(-950382677)
            // The overlay colour fades to transparent over the top quarter of the height; for
            // example, a height of 800 ends the gradient at y 200.
            val gradient = Brush.verticalGradient(
              listOf(DesignSystemTheme.Companion.getColors(composer1).backgroundOverlay, Color.Transparent),
              endY = height / 4.0f
            ) as LinearGradient
            // While loading there is no event info yet, so the background without a logo is drawn
            // with null info.
            if(props == AsyncProps.Loading) {
              composer1.startReplaceGroup(-1806108025)
              BulkTicketSaleEventComposables.EventBackgroundWithoutLogo(null,height,gradient,composer1,3078)
              composer1.end(false)
            } else {
              if(props !is AsyncProps.Success) {
                if(props is AsyncProps.Failure) {
                  error("AsyncGuaranteedProps broke its guarantee")
                }
                throw NoWhenBranchMatchedException()
              }
              val data = props.data as BulkTicketSaleEventScreenProps.AsyncData
              composer1.startReplaceGroup(1118739064)
              // The page number indexes eventsProps directly, so a page beyond the list size
              // throws.
              val eventInfoProps = data.eventsProps[page].eventInfoProps
              if(eventInfoProps is BulkTicketSaleEventInfoProps.Default) {
                composer1.startReplaceGroup(1366422468)
                BulkTicketSaleEventComposables.EventBackgroundWithoutLogo(eventInfoProps,height,gradient,composer1,3072)
                composer1.end(false)
              } else {
                // Any info type other than the two handled ones opens and closes an empty group,
                // then throws.
                if(eventInfoProps !is BulkTicketSaleEventInfoProps.WithVisitingTeamLogo) {
                  composer1.startReplaceGroup(1366418264)
                  composer1.end(false)
                  throw NoWhenBranchMatchedException()
                }
                composer1.startReplaceGroup(1366433889)
                BulkTicketSaleEventComposables.EventBackgroundWithLogo(eventInfoProps,height,gradient,composer1,3072)
                composer1.end(false)
              }
              composer1.end(false)
            }
            // Every startReplaceGroup in this branch is closed by exactly one end(false), and
            // removing either call would unbalance the composer's groups.
            composer1.end(false)
          } else {
            composer1.startReplaceGroup(-948741289)
            composer1.end(false)
          }
          if(isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer1.skipToGroupEnd()
        }
      }
      else -> {
        // Here captured is the text shown in semibold, and number is handed to the colour lambda.
        val text = captured as String
        val builder = first as DesignSystemSpan.Builder
        val composer = second as Composer
        val flags = third as Int
        // Bit 8 picks changedInstance over changed for the builder check; the outcome is recorded
        // as 4 or 2, as in the page check above.
        val updatedFlags = if((flags and 6) == 0) {
          flags or if(if((flags and 8) == 0) (composer as GapComposer).changed(builder) else (composer as GapComposer).changedInstance(builder)) 4 else 2
        } else {
          flags
        }
        val composer1 = composer as GapComposer
        if(composer1.shouldExecute(updatedFlags and 1, (updatedFlags and 0x13) != 18)) {
          if(isTraceInProgress()) {
            traceEventStart("com.galrotro.android.sellactivitylist.view.SellActivityListingCardComposables.ListingCardPriceSection.<anonymous>.<anonymous> (SellActivityListingCardComposables.kt:362)")
          }
          // The shifted flags carry the builder's changed bits into the position each builder call
          // expects for that argument.
          builder.color(
            DesignSystemTheme.Companion.getColors(composer1).textTertiary,
            `TabRowKt$$ExternalSyntheticLambda2`(1.toByte(), number),
            composer1,
            0x200 or (updatedFlags shl 6 and 0x380)
          )
          builder.semibold(PayoutLambda1(text, 3.toByte()),composer1,0x40 or (updatedFlags shl 3 and 0x70))
          if(isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer1.skipToGroupEnd()
        }
      }
    }
  }
}
