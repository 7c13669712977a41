/*
 * Holds many small Compose UI fragments and one value builder behind a single three-argument
 * function type, and picks the body to run from the id given at construction. For most ids, invoke
 * casts the first argument to the receiver that body expects: a span builder, modifier, lazy item
 * scope, row scope, animated visibility scope or action bar props. It then hands that receiver,
 * with the second and third arguments, to invokeComposable, which runs the body as a composable
 * using that composer and changed-flags value. Id 23 instead builds and returns a gallery row from
 * its three plain arguments. The id is the only state, and it never changes after construction.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.transfers.view.compose.ticketselection.TicketSelectionComposables
import com.galrotro.android.trustsignals.view.TrustSignalsComposables
import com.galrotro.android.ui.views.tracking.compose.EmptyText
import com.galrotro.android.ui.views.tracking.compose.LoadingRow
import com.galrotro.android.ui.views.tracking.compose.SectionDivider
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.listingdetail.presentation.props.AssetGalleryRowType
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryItem
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryRow
import com.galrotro.listingdetail.view.compose.AssetGalleryComposables
import com.galrotro.listingdetail.view.compose.ListingDetailExpandableTextSectionComposables
import com.valentinilk.shimmer.shimmer

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

// Several lambdas share this class; the id selects which body runs.
public class PromoCodeToastLambda9(
    private val `$id`: Byte,
) : Function3<Any, Any, Any, Any> {
  /**
   * The id is widened to Int before matching, so ids 0 through 28 each pick a fixed body and any
   * other byte value, negatives included, falls to the else branch. A first argument of the wrong
   * type fails with a ClassCastException at the cast, before any body runs.
   */
  public override operator fun invoke(p1: Any, p2: Any, p3: Any): Any = when (`$id`.toInt()) {
    // With the span builder as receiver, the result is the localized tap-to-claim text. The else
    // branch takes the same receiver type but returns a two-space string instead.
    0 -> invokeComposable(p1 as DesignSystemSpan.Builder, p2, p3) {
      stringResource(R.string.promo_code_toast_tap_to_claim)
    }
    1 -> invokeComposable(p1 as Modifier, p2, p3) {
      // Nothing is drawn here. The modifier passed as p1 comes back with the shimmer effect
      // chained onto it.
      this.shimmer()
    }
    2 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      // A centred, full-width spinner padded by the standard vertical spacing. Id 4 draws exactly
      // the same thing.
      Box(Modifier.fillMaxWidth().padding(
              DesignSystemTheme.dimensions.contentVerticalSpacingStandard), contentAlignment =
          Alignment.Center) {
        DesignSystemCircularProgressIndicator()
      }
    }
    3 -> invokeComposable(p1 as AnimatedVisibilityScope, p2, p3) {
      // The small spacer sits above the critical-coloured text, so the warning appears a little
      // below whatever it animates in after.
      Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment =
          Alignment.Start) {
        DesignSystemSpacer(Spacing.Vertical.Small)
        DesignSystemText(text = stringResource(R.string.sell_transfer_confirmation_required), style =
            DesignSystemTypography.Style.Text4, color = DesignSystemTypography.Color.Critical)
      }
    }
    4 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      Box(Modifier.fillMaxWidth().padding(
              DesignSystemTheme.dimensions.contentVerticalSpacingStandard), contentAlignment =
          Alignment.Center) {
        DesignSystemCircularProgressIndicator()
      }
    }
    5 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      // A full-width heading, a small vertical gap and a divider are emitted in that order into
      // the same lazy item.
      DesignSystemText(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.sg_sent_tickets),
          style = DesignSystemTypography.Style.Heading3)
      DesignSystemSpacer(Spacing.Vertical.Small)
      DesignSystemDivider()
    }
    6 -> invokeComposable(p1 as RowScope, p2, p3) {
      // A skeleton row: a shimmering 48 dp circle beside a column of two 16 dp pill-shaped bars at
      // 60% and 80% of the width. The bars are separated by the grouped vertical spacing.
      Box(modifier = Modifier.size(48.dp).clip(CircleShape).background(color =
          DesignSystemTheme.colors.backgroundSecondary, shape = RectangleShape).shimmer())
      Column(Modifier, verticalArrangement = Arrangement.spacedBy(
              DesignSystemTheme.dimensions.contentVerticalSpacingGrouped), horizontalAlignment =
          Alignment.Start) {
        Box(modifier = Modifier.fillMaxWidth(fraction = 0.6f).height(16.dp).clip(CircleShape).background(color =
            DesignSystemTheme.colors.backgroundSecondary, shape = RectangleShape).shimmer())
        Box(modifier = Modifier.fillMaxWidth(fraction = 0.8f).height(16.dp).clip(CircleShape).background(color =
            DesignSystemTheme.colors.backgroundSecondary, shape = RectangleShape).shimmer())
      }
    }
    7 -> invokeComposable(p1 as AnimatedVisibilityScope, p2, p3) {
      DesignSystemCircularProgressIndicator()
    }
    8 -> invokeComposable(p1 as AnimatedVisibilityScope, p2, p3) {
      // An 80 dp success check. Its contentDescription is null, so accessibility services treat it
      // as decorative.
      Image(painter = painterResource(id = R.drawable.sg_ic_transfers_successful_check),
          contentDescription = null, modifier = Modifier.size(80.dp))
    }
    9 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      TicketSelectionComposables.TicketSelectionTicketGroupLoading()
    }
    10 -> invokeComposable(p1 as Modifier, p2, p3) {
      // Here "this" is the modifier passed as p1, so the caller's modifier gains navigation-bar
      // insets before the column uses it.
      Column(modifier = this.navigationBarsPadding(), verticalArrangement = Arrangement.Top, horizontalAlignment =
          Alignment.Start) {
        TrustSignalsComposables.VerifiedByGalroTroContent(null)
      }
    }
    // Ids 11, 15 and 18 draw the same loading row, and ids 13 and 17 draw the same section
    // divider. Ids 12, 16 and 19 differ only in their empty message, which names venues, events or
    // performers.
    11 -> invokeComposable(p1 as LazyItemScope, p2, p3) { LoadingRow() }
    12 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      EmptyText(text = stringResource(id = R.string.tracking_venues_empty))
    }
    13 -> invokeComposable(p1 as LazyItemScope, p2, p3) { SectionDivider() }
    14 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      Spacer(modifier = Modifier.height(8.dp))
    }
    15 -> invokeComposable(p1 as LazyItemScope, p2, p3) { LoadingRow() }
    16 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      EmptyText(text = stringResource(id = R.string.tracking_events_empty))
    }
    17 -> invokeComposable(p1 as LazyItemScope, p2, p3) { SectionDivider() }
    18 -> invokeComposable(p1 as LazyItemScope, p2, p3) { LoadingRow() }
    19 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      EmptyText(text = stringResource(id = R.string.tracking_performers_empty))
    }
    20 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      // A hairline that is 1 dp times 0.5, so 0.5 dp tall, filled with the primary border colour
      // across the full width. It has the standard vertical spacing above and below it.
      Box(modifier = Modifier.padding(vertical =
          DesignSystemTheme.dimensions.contentVerticalSpacingStandard).fillMaxWidth().height(1.dp.times(
              0.5F)).background(color = DesignSystemTheme.colors.borderPrimary, shape = RectangleShape))
    }
    21 -> invokeComposable(p1 as AnimatedVisibilityScope, p2, p3) {
      TicketsCarouselTicketCardComposables.SavedToDevice(modifier = Modifier.padding(top = 4.dp))
    }
    22 -> invokeComposable(p1 as TicketsActionBarComposables.Props, p2, p3) {
      // "this" is the props object passed as p1, so the action bar renders exactly what the caller
      // supplied.
      TicketsActionBarComposables.TicketsActionBar(this, null)
    }
    23 -> {
      // This body is not composable, so p2 and p3 are not a composer and flags here. Instead, p2
      // must be an ImmutableList of gallery items and p3 a String, which becomes the tint value.
      // Each item is copied with url, assetUuid, row, seats and metadata kept, but rowType is
      // replaced by p1. For example, two items tagged with another row type both come back tagged
      // with p1. The mapped list is converted back to an immutable list, and an empty input gives
      // a row with no assets.
      UgcAssetGalleryRow(rowType = p1 as AssetGalleryRowType,
          assets = (p2 as ImmutableList<UgcAssetGalleryItem>).map(transform = {
        UgcAssetGalleryItem(url = it.url,
            assetUuid = it.assetUuid,
            row = it.row,
            seatStart = it.seatStart,
            seatEnd = it.seatEnd,
            rowType = p1,
            metadata = it.metadata)
      }).toImmutableList(), tintForAssetUrl = p3 as String)
    }
    24 -> invokeComposable(p1 as LazyItemScope, p2, p3) {
      // A section header with the title and body strings, medium vertical spacing above it and 8
      // dp below.
      AssetGalleryComposables.SectionHeader(titleText = stringResource(R.string.ugc_title), subtitleText =
          stringResource(R.string.ugc_body), modifier = Modifier.padding(top =
          DesignSystemTheme.dimensions.contentVerticalSpacingMedium, bottom = 8.dp))
    }
    25 -> invokeComposable(p1 as RowScope, p2, p3) {
      // A close label in the strong Text2 style, drawn inside the caller's row.
      DesignSystemText(text = stringResource(R.string.sg_close), style =
          DesignSystemTypography.Style.Text2Strong)
    }
    26 -> invokeComposable(p1 as AnimatedVisibilityScope, p2, p3) {
      ListingDetailExpandableTextSectionComposables.ListingDetailExpandableTextSection(
          title = stringResource(R.string.listing_detail_your_listing_title),
          text = stringResource(R.string.listing_detail_your_listing_subtitle))
    }
    27 -> invokeComposable(p1 as RowScope, p2, p3) {
      // The icon uses the same close string that id 25 shows as text, here as its content
      // description, so screen readers announce it.
      Icon(painter = painterResource(id = R.drawable.sg_ic_close_rounded_24dp), contentDescription =
          stringResource(id = R.string.sg_close), tint = DesignSystemTheme.colors.iconPrimary)
    }
    28 -> invokeComposable(p1 as RowScope, p2, p3) {
      // Full-width, centred, strong learn-more text. It fills the row it is placed in, so the
      // centring is relative to that whole row.
      DesignSystemText(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.sg_learn_more),
          style = DesignSystemTypography.Style.Text1Strong, textAlign = TextAlign.Companion.Center)
    }
    else -> invokeComposable(p1 as DesignSystemSpan.Builder, p2, p3) { "  " }
  }

  // A composable lambda with a receiver compiles to Function3<receiver, Composer, changed flags, result>,
  // so it is run here with the composer and flags handed to this function.
  @Suppress("UNCHECKED_CAST")
  private fun <T, R> invokeComposable(receiver: T, composer: Any, changed: Any, content: @Composable T.() -> R): R =
      (content as Function3<T, Composer, Int, R>).invoke(receiver, composer as Composer, changed as Int)
}
