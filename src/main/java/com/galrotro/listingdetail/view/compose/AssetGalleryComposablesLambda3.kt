/*
 * Fills a LazyListScope with items for one of two lists, chosen by the classId that each public
 * constructor fixes: 0 for the asset gallery and 1 for the popular events carousel. The private
 * constructor keeps both shapes in untyped fields, and invoke casts them back to the types the
 * matching constructor stored. For the gallery it emits a seat header, the seat rows, each perk
 * section header with its rows, and a ugc header with its rows.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.galrotro.android.about.view.AboutComposablesExternalSyntheticLambda10
import com.galrotro.android.venue.view.fragment.VenueEventsComposablesPopularEventsCarouselItemsDefault2
import com.galrotro.android.venue.view.fragment.VenueEventsComposablesPopularEventsCarouselItemsDefault3
import com.galrotro.android.venue.view.fragment.VenueEventsComposablesPopularEventsCarouselItemsDefault4
import com.galrotro.android.venue.view.fragment.VenueFragmentExternalSyntheticLambda0
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.listingdetail.presentation.props.AssetGalleryItems
import kotlinx.coroutines.channels.`BufferedChannel$$ExternalSyntheticLambda0`

@Suppress("UNCHECKED_CAST")
class AssetGalleryComposablesLambda3 private constructor(
  private val classId: Byte,
  private val data: Any?,
  private val detail: Any?,
  private val firstAction: (Any?) -> Unit,
  private val secondAction: (Any?) -> Unit,
  private val thirdAction: (Any?) -> Unit,
  private val extra: Any?,
) : Function1<LazyListScope, Unit> {
  /**
   * Arguments land in data, detail, firstAction, secondAction, thirdAction and extra in order, so
   * the value read back as expandShippingInfo in showAssetGalleryItems is the
   * onUgcPrimaryButtonClick argument.
   */
  constructor(
    assetGalleryItems: AssetGalleryItems,
    seatLocation: SeatLocation,
    navigateToBuyerGuaranteePage: (Any?) -> Unit,
    showBottomSheet: (Any?) -> Unit,
    expandShippingInfo: (Any?) -> Unit,
    onUgcPrimaryButtonClick: (Any?) -> Unit,
  ) : this(
    0, assetGalleryItems, seatLocation, navigateToBuyerGuaranteePage, showBottomSheet,
        expandShippingInfo, onUgcPrimaryButtonClick
  )

  /**
   * Reorders its arguments: the three click handlers fill the action fields, and focusedSet goes
   * last into extra, where showPopularEvents casts it back to a Map.
   */
  constructor(
    printables: List<*>,
    set: Set<*>,
    focusedSet: Map<*, *>,
    onEditTicketTransferClick: (Any?) -> Unit,
    onRemoveTicketTransferClick: (Any?) -> Unit,
    onContactSellerClick: (Any?) -> Unit,
  ) : this(
    1, printables, set, onEditTicketTransferClick, onRemoveTicketTransferClick, onContactSellerClick,
        focusedSet
  )

  override fun invoke(lazyListScope: LazyListScope) {
    when (this.classId.toInt()) {
      0 -> showAssetGalleryItems(lazyListScope)
      else -> showPopularEvents(lazyListScope)
    }
  }

  private fun showAssetGalleryItems(lazyListScope: LazyListScope) {
    val assetGalleryItems = data as AssetGalleryItems
    val seatLocation = detail as SeatLocation
    val expandShippingInfo = extra as (Any?) -> Unit
    lazyListScope.item(
      key = "your_seat_header",
      content = composableLambdaInstance(-45506718, true,
          `BufferedChannel$$ExternalSyntheticLambda0`(2, seatLocation)) as @Composable LazyItemScope.() -> Unit
    )
    // Each row is keyed by its rowId; lazy list keys must be unique across every item added here,
    // so rowIds must not repeat across seat, perk and ugc rows or clash with the fixed header
    // keys.
    for (row in assetGalleryItems.yourSeatRows) {
      lazyListScope.item(
        key = row.rowId,
        content = composableLambdaInstance(679947105, true,
            AssetGalleryComposablesLambda7(row, firstAction, secondAction, thirdAction, expandShippingInfo, 0))
            as @Composable LazyItemScope.() -> Unit
      )
    }
    // index counts every perk section, including empty ones that are skipped, so
    // perk_section_header_2 names the third section even if the first two produced nothing.
    var index = 0
    for (feature in assetGalleryItems.perkSections) {
      // A section with no entry in perkSectionRows is treated as empty and gets no header.
      val list = assetGalleryItems.perkSectionRows[feature.key] ?: emptyList()
      if (list.isNotEmpty()) {
        lazyListScope.item(
          key = "perk_section_header_$index",
          content = composableLambdaInstance(489822377, true,
              `BufferedChannel$$ExternalSyntheticLambda0`(3, feature)) as @Composable LazyItemScope.() -> Unit
        )
        for (row in list) {
          lazyListScope.item(
            key = row.rowId,
            content = composableLambdaInstance(1549865866, true,
                AssetGalleryComposablesLambda7(row, firstAction, secondAction, thirdAction, expandShippingInfo, 1))
                as @Composable LazyItemScope.() -> Unit
          )
        }
      }
      index++
    }
    // The ugc header is added only when at least one ugc row exists.
    if (assetGalleryItems.ugcRows.isNotEmpty()) {
      lazyListScope.item(
        key = "ugc_section_header",
        content = ComposableSingletonsAssetGalleryComposablesKt.`lambda$850087591`
      )
      for (row in assetGalleryItems.ugcRows) {
        lazyListScope.item(
          key = row.rowId,
          content = composableLambdaInstance(-169663645, true,
              AboutComposablesExternalSyntheticLambda10(row, firstAction, 23))
              as @Composable LazyItemScope.() -> Unit
        )
      }
    }
  }

  private fun showPopularEvents(lazyListScope: LazyListScope) {
    val printables = data as List<*>
    val set = detail as Set<*>
    val focusedSet = extra as Map<*, *>
    // items receives the count, a key function built from keySelector and printables, a
    // content-type function and the per-index content, all reading the same printables list.
    val keySelector = VenueFragmentExternalSyntheticLambda0(2)
    lazyListScope.items(
      printables.size,
      VenueEventsComposablesPopularEventsCarouselItemsDefault2(keySelector, printables),
      VenueEventsComposablesPopularEventsCarouselItemsDefault3(printables),
      composableLambdaInstance(802480018, true,
          VenueEventsComposablesPopularEventsCarouselItemsDefault4(printables, set, focusedSet, firstAction,
              secondAction, thirdAction)) as @Composable LazyItemScope.(Int) -> Unit
    )
  }
}
