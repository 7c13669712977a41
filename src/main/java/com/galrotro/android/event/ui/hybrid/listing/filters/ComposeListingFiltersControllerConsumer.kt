/*
 * Turns values from the controller's Rx streams into updates of the controller's filter-screen
 * state. A single accept method picks its handling from the classId fixed at construction. Each
 * branch casts the untyped value to the shape its stream emits, so pairing a consumer with the
 * wrong stream ends in a ClassCastException. Most branches either copy one field into
 * controller.props or call updateSwitchState/updateButtonText with a predicate that picks the
 * affected item. Branch 8 rebuilds the whole sections list from a listings response, and the other
 * branches then adjust the switches and buttons it created.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import arrow.core.Option
import arrow.core.Tuple5
import arrow.core.extensions.list.foldable.exists
import arrow.core.extensions.set.foldable.exists
import arrow.core.toOption
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.event.ui.legacy.ListingSortOptionDeterminer
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFilterButtonType
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFiltersSwitchType
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridSeatTypeGroup
import com.galrotro.maps.hybrid.HybridSeatTypeMeta
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.pricegraph.PriceGraphController
import io.reactivex.functions.Consumer

/**
 * Consumer for the controller's Rx subscriptions; [classId] selects which stream is handled.
 */
class ComposeListingFiltersControllerConsumer(
  val controller: ComposeListingFiltersController,
  private val classId: Int
) : Consumer<Any> {

  /**
   * Every branch except 8 reads controller.props when it runs and writes back a copy. Branch 8
   * copies from the props it read at its start, so fields changed meanwhile by other branches are
   * not carried over.
   */
  override fun accept(value: Any) {
    when (classId) {
      0 -> {
        // The Long emitted on this stream becomes selectedQuantity as is.
        val listingCount = value as Long
        controller.props = controller.props.copy(selectedQuantity = listingCount)
      }
      1 -> {
        val promoCodeEligibleOnly = value as Boolean
        // The predicate selects only the PromoCodes switch, which branch 8 adds only when promo
        // codes apply.
        controller.updateSwitchState(promoCodeEligibleOnly) { it.switchType is HybridListingFiltersSwitchType.PromoCodes }
      }
      2 -> {
        val group = value as HybridSeatTypeGroup
        val obstructedView = group.obstructedView
        // A group without an obstructed-view entry (null) leaves the switch off, the same as an
        // entry that is present but not enabled.
        controller.updateSwitchState(obstructedView != null && obstructedView.enabled) {
          it.switchType is HybridListingFiltersSwitchType.SeatType.ObstructedView
        }
        // Accessibility switches are matched by adaSubtype. The safe cast yields null for switches
        // of any other type, so those never equal a subtype.
        for (accessible in group.adaSeatTypes) {
          controller.updateSwitchState(accessible.enabled) {
            ((it.switchType as? HybridListingFiltersSwitchType.SeatType.Accessibility)?.meta?.adaSubtype == accessible.adaSubtype)
          }
        }
      }
      3 -> {
        val positiveButtonText = value as String
        controller.props = controller.props.copy(positiveButtonText = positiveButtonText)
      }
      4 -> {
        // The pair carries the chosen price filter and the current slider values. This branch only
        // tracks the change and leaves props alone.
        val pair = value as Pair<*, *>
        val filterChoice = pair.first as TsmEnumEventListingsPriceFilterChoice
        val currentValues = pair.second as PriceGraphController.CurrentValuesOutput
        val currentMinPrice = currentValues.currentMinPrice
        val currentMaxPrice = currentValues.currentMaxPrice
        // Sends a PRICE filter event with the current min and max, so the tracked range is the
        // range after the change.
        controller.trackListingsFiltered(TsmEnumEventListingsFilterType.PRICE, TrackPriceFilterUpdate(filterChoice, currentMinPrice, currentMaxPrice))
      }
      5 -> {
        // orNull gives the applied code or null. With no code, fixed fallback text from context is
        // shown, the same text branch 8 uses, so the ACCESS_CODE button label is never null.
        val accessCode = value as Option<*>
        controller.updateButtonText(
          (accessCode.orNull() as AppliedCode?)?.code ?: controller.context.getString(2131952822),
          { it.buttonType == HybridListingFilterButtonType.ACCESS_CODE }
        )
      }
      6 -> {
        val histogramModel = value as PriceGraphController.HistogramModel
        controller.props = controller.props.copy(histogramModel = histogramModel)
      }
      7 -> {
        val currentValues = value as PriceGraphController.CurrentValuesOutput
        controller.props = controller.props.copy(currentPriceValues = currentValues)
      }
      8 -> {
        val tuple = value as Tuple5<*, *, *, *, *>
        // Tuple fields are read by position: a is the response, b the event, c a nullable sort
        // method, d an Option of the applied code.
        val response = tuple.a as ListingsResponse
        val event = tuple.b as Event
        val sortMethod = tuple.c as ListingSortMethod?
        val appliedCode = tuple.d as Option<*>
        // A null sort method becomes None through toOption. Only the first element of the pair
        // returned by determineSortOption is used, cast to ListingSortMethod.
        val initialSortOption = ListingSortOptionDeterminer
          .determineSortOption(controller.dependencies.listingSortOptions, sortMethod.toOption(), response)
          .first as ListingSortMethod
        // Props snapshot that the final copy builds on.
        val props = controller.props
        val context = controller.context
        val packagesController = controller.dependencies.listingsPackagesController
        val callbacks = controller.callbacks
        var accessCodeText = (appliedCode.orNull() as AppliedCode?)?.code

        // Sections are appended in a fixed order: inventory, options, promo/obstructed,
        // accessibility. Every group except options is dropped when it is empty.
        val sections = ArrayList<ComposeListingFilters.Props.FilterSection>()

        // Inventory section: packages, verified resale and prime
        val inventoryItems = ArrayList<ComposeListingFilters.Props.FilterItem>()
        // The packages button needs at least one non-Prime package. For example, packages [Prime,
        // Standard] yield both this button and the Prime switch below.
        if (response.packages.exists { it.packagePriceType != ListingsPackage.PackagePriceType.Prime }) {
          inventoryItems.add(
            ComposeListingFilters.Props.FilterItem.FilterButton(
              context.getString(2131952269),
              context.getString(2131952271),
              HybridListingFilterButtonType.PACKAGES,
              context.getString(2131953277),
              { callbacks.onPackagesClicked() }
            )
          )
        }
        // Only the first ShowOrHideResale pill counts; any further ones are ignored.
        val resalePill = response.pills
          .map { it.data }
          .filterIsInstance<PillData.ShowOrHideResale>()
          .firstOrNull()
        if (resalePill != null) {
          // defaultPrimaryOnly decides which one of the two resale switches exists: true builds
          // the Show switch, false the Hide switch. Both are built unchecked, and branch 11 later
          // sets their state.
          if (resalePill.defaultPrimaryOnly) {
            inventoryItems.add(
              ComposeListingFilters.Props.FilterItem.FilterSwitch(
                context.getString(2131953357),
                context.getString(2131953356),
                HybridListingFiltersSwitchType.ShowVerifiedResale,
                false,
                { checked -> callbacks.onShowVerifiedResaleChecked(checked) }
              )
            )
          } else {
            inventoryItems.add(
              ComposeListingFilters.Props.FilterItem.FilterSwitch(
                context.getString(2131952258),
                context.getString(2131953354),
                HybridListingFiltersSwitchType.HideVerifiedResale,
                false,
                { checked -> callbacks.onHideVerifiedResaleChecked(checked) }
              )
            )
          }
        }
        // The Prime switch appears only if some package is Prime, and its state is then driven by
        // branch 9.
        if (response.packages.exists { it.packagePriceType == ListingsPackage.PackagePriceType.Prime }) {
          inventoryItems.add(
            ComposeListingFilters.Props.FilterItem.FilterSwitch(
              context.getString(2131952272),
              context.getString(2131952273),
              HybridListingFiltersSwitchType.Prime,
              false,
              { checked -> callbacks.onPrimeChecked(checked) }
            )
          )
        }
        // A section without items is left out entirely, so no empty inventory heading is shown.
        if (inventoryItems.isNotEmpty()) {
          sections.add(ComposeListingFilters.Props.FilterSection(context.getString(2131952265), inventoryItems))
        }

        // Options section: sort order and access code
        val optionsTitle = context.getString(2131952268)
        val optionsItems = ArrayList<ComposeListingFilters.Props.FilterItem>()
        // Same option-to-text mapping as the last branch. If the two differ, the SORT_BY label
        // changes when the sort option is refined.
        val sortText = when (initialSortOption) {
          ListingSortMethod.SORT_BY_DEAL_SCORE -> context.getString(2131953073)
          ListingSortMethod.SORT_BY_BEST_SEAT -> context.getString(2131953071)
          ListingSortMethod.SORT_BY_PRICE -> context.getString(2131953075)
        }
        val sortByTitle = context.getString(2131953197)
        optionsItems.add(
          ComposeListingFilters.Props.FilterItem.FilterButton(
            title = sortByTitle,
            buttonType = HybridListingFilterButtonType.SORT_BY,
            buttonText = sortText,
            onButtonPressed = { callbacks.onSortByClicked() }
          )
        )
        // The access-code button is shown only for open events outside single-bundle mode. It
        // falls back to the same text as branch 5 when no code is applied.
        if (event.isOpenEvent && !packagesController.isInSingleBundleMode) {
          val accessCodeTitle = context.getString(2131951654)
          if (accessCodeText == null) {
            accessCodeText = context.getString(2131952822)
          }
          optionsItems.add(
            ComposeListingFilters.Props.FilterItem.FilterButton(
              title = accessCodeTitle,
              buttonType = HybridListingFilterButtonType.ACCESS_CODE,
              buttonText = accessCodeText,
              onButtonPressed = { callbacks.onAccessCodeClicked() }
            )
          )
        }
        // Added unconditionally because the sort button is always present.
        sections.add(ComposeListingFilters.Props.FilterSection(optionsTitle, optionsItems))

        // Promo code and obstructed view section
        val promoObstructedItems = ArrayList<ComposeListingFilters.Props.FilterItem>()
        // Both the response flag and at least one eligible listing are needed. Promo codes enabled
        // with no eligible listing gives no switch.
        if (response.promoCodesEnabled && response.listings.exists { it.eligibleForPromo }) {
          promoObstructedItems.add(
            ComposeListingFilters.Props.FilterItem.FilterSwitch(
              title = context.getString(2131953375),
              switchType = HybridListingFiltersSwitchType.PromoCodes,
              onCheckedChange = { checked -> callbacks.onSupportsPromoCodesChanged(checked) }
            )
          )
        }
        if (response.listings.exists { it.obstructedView != null }) {
          // The meta is built disabled; branch 2 later sets the switch from the real seat-type
          // group.
          val obstructedView = HybridSeatTypeMeta.ObstructedView(enabled = false)
          promoObstructedItems.add(
            ComposeListingFilters.Props.FilterItem.FilterSwitch(
              title = context.getString(2131953000),
              switchType = HybridListingFiltersSwitchType.SeatType.ObstructedView(obstructedView),
              onCheckedChange = { checked -> callbacks.onObstructedViewChecked(checked) }
            )
          )
        }
        // Sections with a null title; the promo and obstructed switches share one.
        if (promoObstructedItems.isNotEmpty()) {
          sections.add(ComposeListingFilters.Props.FilterSection(null, promoObstructedItems))
        }

        // Accessibility section, one switch per ADA subtype
        val accessibilityItems = ArrayList<ComposeListingFilters.Props.FilterItem>()
        // One switch per subtype string. The string serves as title, as both fields of the
        // Accessible meta, and as the callback key, so a duplicated subtype gives two switches
        // that branch 2 matches alike.
        for (subtype in response.adaSubtypes) {
          val accessible = HybridSeatTypeMeta.Accessible(subtype, false, subtype)
          accessibilityItems.add(
            ComposeListingFilters.Props.FilterItem.FilterSwitch(
              title = subtype,
              switchType = HybridListingFiltersSwitchType.SeatType.Accessibility(accessible),
              onCheckedChange = { checked -> callbacks.onAdaSubtypeChanged(subtype, checked) }
            )
          )
        }
        if (accessibilityItems.isNotEmpty()) {
          sections.add(ComposeListingFilters.Props.FilterSection(null, accessibilityItems))
        }

        // The sections list is replaced wholesale. Checked states set on the previous items are
        // dropped with them until the state streams emit again.
        controller.props = props.copy(sections = sections)
      }
      9 -> {
        @Suppress("UNCHECKED_CAST")
        val packageViewModels = value as Set<PackageViewModel>
        // Only Prime packages decide the Prime switch.
        val primes = packageViewModels.filter {
          it.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime
        }

        // The switch is checked only when every Prime package is selected: two Prime packages with
        // one selected gives false. With no Prime packages it is set to true.
        if (primes.isNotEmpty()) {
          controller.updateSwitchState(primes.all { it.selected }) { it.switchType is HybridListingFiltersSwitchType.Prime }
        } else {
          controller.updateSwitchState(true) { it.switchType is HybridListingFiltersSwitchType.Prime }
        }
      }
      10 -> {
        val pricingOption = value as PricingOption
        // Only AIP counts as checked. A null allInPricingSwitch stays null, so this has no effect
        // until that switch exists.
        val isAllInPricing = pricingOption == PricingOption.AIP
        controller.props = controller.props.copy(
          allInPricingSwitch = controller.props.allInPricingSwitch?.copy(
            checked = isAllInPricing
          )
        )
      }
      11 -> {
        val isPrimaryOnly = value as Boolean
        // Hide mirrors the primary-only value and Show mirrors its negation, which keeps either
        // switch consistent. Branch 8 builds only one of the two.
        controller.updateSwitchState(isPrimaryOnly) { it.switchType is HybridListingFiltersSwitchType.HideVerifiedResale }
        controller.updateSwitchState(!isPrimaryOnly) { it.switchType is HybridListingFiltersSwitchType.ShowVerifiedResale }
      }
      else -> {
        // Every classId outside 0–11 lands here and expects a Pair of a response and a nullable
        // sort method.
        val pair = value as Pair<*, *>
        val response = pair.first as ListingsResponse
        val sortMethod = pair.second as ListingSortMethod?
        val refinedSortOption = ListingSortOptionDeterminer
          .determineSortOption(controller.dependencies.listingSortOptions, sortMethod.toOption(), response)
          .first as ListingSortMethod

        // Re-derives the sort option from the new response and updates only the SORT_BY button's
        // text, leaving the sections unchanged.
        controller.updateButtonText(
          when (refinedSortOption) {
            ListingSortMethod.SORT_BY_DEAL_SCORE -> {
              controller.context.getString(2131953073)
            }
            ListingSortMethod.SORT_BY_BEST_SEAT -> {
              controller.context.getString(2131953071)
            }
            ListingSortMethod.SORT_BY_PRICE -> {
              controller.context.getString(2131953075)
            }
          },
          { it.buttonType == HybridListingFilterButtonType.SORT_BY }
        )
      }
    }
  }
}
