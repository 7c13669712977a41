/*
 * Supplies stateless Function1 objects that can stand wherever a one-argument function is
 * expected. Two of them emit a table name, so listeners of PersistableTag or PersistableGeofence
 * queries are told to refresh. The rest test listing filter items or pricing options, pick keys
 * from list items, extract price-filter bounds, build a fade transition, ask Dagger factories for
 * components, or reset and convert models. None of them holds fields, so one instance can be
 * reused for any number of calls.
 */
package com.galrotro.android.geofencing.data

import android.content.res.Resources

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith

import com.galrotro.android.event.ui.filters.ListingFilterButtonType
import com.galrotro.android.event.ui.filters.ListingFiltersSwitchType
import com.galrotro.android.event.ui.listing.filters.ComposeListingFilters
import com.galrotro.android.event.ui.listing.filters.ComposePerksFilterBottomSheet
import com.galrotro.android.event.ui.listing.filters.ComposeSectionsFilterBottomSheet
import com.galrotro.android.event.ui.listing.vertical.DisplayPriceProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposables
import com.galrotro.android.eventinfowindow.di.EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent
import com.galrotro.android.eventinfowindow.di.EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel
import com.galrotro.android.glowupticketscarousel.di.GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.event.presentation.quantityupfront.Model
import com.galrotro.event.presentation.quantityupfront.Props
import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.pricegraph.PriceGraphController

import java.math.BigDecimal

/** Notifies listeners that the PersistableTag table changed. */
class NotifyPersistableTag : Function1<Function1<String, Unit>, Unit> {
  /**
   * The string must equal the table name that TagQueries emits, or listeners keyed on
   * PersistableTag never hear of the change.
   */
  public override fun invoke(emit: Function1<String, Unit>): Unit {
    emit("PersistableTag")
  }
}

/** Notifies listeners that the PersistableGeofence table changed. */
class NotifyPersistableGeofence : Function1<Function1<String, Unit>, Unit> {
  /**
   * Emits exactly one name per call, so each invocation leads to one notification for the
   * PersistableGeofence table.
   */
  public override fun invoke(emit: Function1<String, Unit>): Unit {
    emit("PersistableGeofence")
  }
}

class FilterSwitchDisabled : Function1<ComposeListingFilters.Props.FilterItem.FilterSwitch, Boolean> {
  /**
   * Ignores its argument and returns false for every switch.
   */
  public override fun invoke(filterSwitch: ComposeListingFilters.Props.FilterItem.FilterSwitch): Boolean = false
}

class IsObstructedViewSwitch : Function1<ComposeListingFilters.Props.FilterItem.FilterSwitch, Boolean> {
  /**
   * Uses an is check, so any switch whose switchType is an ObstructedView instance matches, and
   * all other seat types or switch kinds return false.
   */
  public override fun invoke(filterSwitch: ComposeListingFilters.Props.FilterItem.FilterSwitch): Boolean =
    filterSwitch.switchType is ListingFiltersSwitchType.SeatType.ObstructedView
}

class IsAllInPricing : Function1<PricingOption, Boolean> {
  /**
   * Equality test: true only for PricingOption.AIP, false for every other option.
   */
  public override fun invoke(option: PricingOption): Boolean = option == PricingOption.AIP
}

class IsAccessCodeButton : Function1<ComposeListingFilters.Props.FilterItem.FilterButton, Boolean> {
  /**
   * Compares buttonType by equality, so only ACCESS_CODE buttons match.
   */
  public override fun invoke(button: ComposeListingFilters.Props.FilterItem.FilterButton): Boolean =
    button.buttonType == ListingFilterButtonType.ACCESS_CODE
}

class IsPrimeSwitch : Function1<ComposeListingFilters.Props.FilterItem.FilterSwitch, Boolean> {
  /**
   * True when switchType is a Prime instance, whatever state the switch is in.
   */
  public override fun invoke(filterSwitch: ComposeListingFilters.Props.FilterItem.FilterSwitch): Boolean =
    filterSwitch.switchType is ListingFiltersSwitchType.Prime
}

class ListSize : Function1<List<*>, Int> {
  /**
   * Counts every element, nulls included.
   */
  public override fun invoke(list: List<*>): Int = list.size
}

class PriceFilterValues :
  Function1<Pair<TsmEnumEventListingsPriceFilterChoice?, PriceGraphController.CurrentValuesOutput>,
    Triple<TsmEnumEventListingsPriceFilterChoice, BigDecimal?, BigDecimal?>> {
  public override fun invoke(
    pair: Pair<TsmEnumEventListingsPriceFilterChoice?, PriceGraphController.CurrentValuesOutput>
  ): Triple<TsmEnumEventListingsPriceFilterChoice, BigDecimal?, BigDecimal?> {
    // The pair's type allows a null choice, but !! throws NullPointerException when the choice is
    // null.
    val choice = pair.first!!
    val values = pair.second
    // currentMinPrice and currentMaxPrice pass through unchanged, so either bound may still be
    // null in the result.
    return Triple(choice, values.currentMinPrice, values.currentMaxPrice)
  }
}

class LongToInt : Function1<Long, Int> {
  /**
   * toInt keeps only the low 32 bits. For example, 4294967297L becomes 1, and values above
   * Int.MAX_VALUE can come out negative.
   */
  public override fun invoke(value: Long): Int = value.toInt()
}

class PerkKey : Function1<ComposePerksFilterBottomSheet.PerkProps, Any> {
  public override fun invoke(props: ComposePerksFilterBottomSheet.PerkProps): Any = props.seatFeature.key
}

class SectionKey : Function1<ComposeSectionsFilterBottomSheet.SectionProps, Any> {
  public override fun invoke(props: ComposeSectionsFilterBottomSheet.SectionProps): Any = props.section.id
}

/** Fades the new content in after the old content has faded out. */
class FadeContentTransform : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
  /**
   * Fade-out runs from 0 to 200 ms. Fade-in waits 200 ms and then runs from 200 to 400 ms, so the
   * whole swap takes 400 ms and the two never overlap. The scope argument is not used.
   */
  public override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform =
    fadeIn(animationSpec = tween(durationMillis = 200, delayMillis = 200)) togetherWith
      fadeOut(animationSpec = tween(durationMillis = 200))
}

class ListingItemKey : Function1<EventListingsList.ListingItemProps, Any> {
  /**
   * Returns listingId as an opaque Any, so the key is whatever type listingId holds.
   */
  public override fun invoke(props: EventListingsList.ListingItemProps): Any = props.listingId
}

class DisplayPrice : Function1<DisplayPriceProps, Any?> {
  /**
   * The price is returned as it is, and a null displayPrice stays null.
   */
  public override fun invoke(props: DisplayPriceProps): Any? = props.displayPrice
}

class QuantityOptionsLabel : Function1<List<Props.QuantityOption>, String> {
  /**
   * joinToString uses its default ", " separator and each option's label. For example, options
   * whose values print as 1, 2 and 4 give "1, 2, 4", and an empty list gives "".
   */
  public override fun invoke(options: List<Props.QuantityOption>): String =
    options.joinToString(transform = QuantityOptionLabel())
}

class QuantityOptionLabel : Function1<Props.QuantityOption, CharSequence> {
  /**
   * Uses the value's toString, so the label is exactly how that value prints.
   */
  public override fun invoke(option: Props.QuantityOption): CharSequence = option.value.toString()
}

class QuantityUpfrontSavedState : Function1<Model, QuantityUpfrontComposables.SavedState?> {
  /**
   * When successOrNull() yields null, ?.let skips creation and the result is null. Otherwise the
   * success value is wrapped in a SavedState.
   */
  public override fun invoke(model: Model): QuantityUpfrontComposables.SavedState? =
    model.selection.successOrNull()?.let { QuantityUpfrontComposables.SavedState(it) }
}

class EventInfoWindowScreenComponent :
  Function1<EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent.Factory,
    EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent> {
  public override fun invoke(
    factory: EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent.Factory
  ): EventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent =
    factory.provideEventInfoWindowDagger_EventInfoWindowScreen_FeatureComponent()
}

class EventInfoWindowFragment :
  Function1<EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent, Any> {
  public override fun invoke(
    component: EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent
  ): Any = component.fragment
}

class EventInfoWindowFragmentComponent :
  Function1<EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent.Factory,
    EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent> {
  public override fun invoke(
    factory: EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent.Factory
  ): EventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent =
    factory.provideEventInfoWindowFragmentDagger_EventInfoWindowFragment_FeatureComponent()
}

class EventInfoWindowModelReset : Function1<EventInfoWindowModel, EventInfoWindowModel> {
  /**
   * Clears the loading flag and any error, and copy keeps every other field of the model as it
   * was.
   */
  public override fun invoke(model: EventInfoWindowModel): EventInfoWindowModel =
    model.copy(isLoading = false, error = null)
}

class PersistableGeofenceToGeofence : Function1<PersistableGeofence, Geofence> {
  /**
   * Copies all eight fields name for name with no conversion, so nullable expiresAt,
   * loiteringDelayMillis and jsonDocument stay null when they were null.
   */
  public override fun invoke(geofence: PersistableGeofence): Geofence =
    Geofence(
      id = geofence.id,
      radius = geofence.radius,
      latitude = geofence.latitude,
      longitude = geofence.longitude,
      expiresAt = geofence.expiresAt,
      loiteringDelayMillis = geofence.loiteringDelayMillis,
      responsivenessMillis = geofence.responsivenessMillis,
      jsonDocument = geofence.jsonDocument
    )
}

class GlowupTicketsCarouselComponent :
  Function1<GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent.Factory,
    GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent> {
  public override fun invoke(
    factory: GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent.Factory
  ): GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent =
    factory.provideGlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_FeatureComponent()
}

class TicketGroupKey : Function1<EventTicketGroup, Any> {
  /**
   * The group's id, typed as Any, serves as its key.
   */
  public override fun invoke(group: EventTicketGroup): Any = group.id
}

class TicketKey : Function1<EventTicket, Any> {
  /**
   * The ticket's id, typed as Any, serves as its key.
   */
  public override fun invoke(ticket: EventTicket): Any = ticket.id
}

class ResourcesDisabled : Function1<Resources, Boolean> {
  /**
   * Ignores the Resources it is given and returns false on every call.
   */
  public override fun invoke(resources: Resources): Boolean = false
}
