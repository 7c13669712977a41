/*
 * Collects many unrelated one-argument functions in one class: each instance holds a classId, and
 * invoke casts its argument to the type that branch needs and runs only that branch. Several
 * branches read PriceGraphController.InternalValues, for example to clamp the current prices into
 * the absolute range, to check that neither bound is zero, or to pull out the prices and bounds.
 * Others reset PerformerModel filters, build a PerformerNavDestination from fragment arguments,
 * pick a Compose cross-fade, or format CSS text. An argument of the wrong type throws
 * ClassCastException.
 */
package com.galrotro.pricegraph

import android.view.View
import android.webkit.WebView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.contract.navigation.destination.PerformerNavDestination
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.domain.common.presentation.GalroTroApiFailurePropsOnly
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.parties.presentation.PartiesOverviewProps
import com.galrotro.performer.di.PerformerDagger_PerformerScreen_FeatureComponent
import com.galrotro.performer.di.PerformerFragmentDagger_PerformerFragment_FeatureComponent
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.props.AllEventsView
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.view.fragment.PerformerFragmentArgs
import com.galrotro.presentation.Async
import java.math.BigDecimal
import java.util.Optional
import kotlinx.collections.immutable.persistentListOf

/**
 * Shared single-argument function whose behaviour is selected by [classId].
 */
class PriceGraphControllerImplLambda0(val classId: Byte) : (Any?) -> Any? {
    /**
     * Returns whatever the chosen branch produces; branches that only check the argument's type
     * return Unit or a fixed false.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val values = (p1 as PriceGraphController.InternalValues)

                // Sorts the absolute bounds so that a reversed pair still gives a valid range,
                // since coerceIn throws when min exceeds max; for example, bounds 200 and 50 give
                // the range 50..200.
                val (minValue, maxValue) = minOf(values.absoluteMinValue, values.absoluteMaxValue) to
                    maxOf(values.absoluteMinValue, values.absoluteMaxValue)

                // A missing current price falls back to the matching bound, and a price outside
                // the range is clamped; for example, a current min of 10 in the range 50..200
                // becomes 50.
                val initialMinPrice = (values.currentMinPrice ?: minValue).coerceIn(minValue, maxValue)
                val initialMaxPrice = (values.currentMaxPrice ?: maxValue).coerceIn(minValue, maxValue)
                // Min and max are taken again over the two clamped prices, so crossed values come
                // out in order; for example, 180 and 70 give minPrice 70 and maxPrice 180. Seek
                // bar values pass through unchanged.
                return PriceGraphController.CurrentValuesOutput(
                    minPrice = listOf(initialMinPrice, initialMaxPrice).minOf { it },
                    maxPrice = listOf(initialMinPrice, initialMaxPrice).maxOf { it },
                    seekBarMinValue = values.currentSeekbarMin,
                    seekBarMaxValue = values.currentSeekbarMax
                )
            }
            1 -> {
                // The scope is only cast; the same fade-in and fade-out pair is returned whatever
                // it holds.
                p1 as AnimatedContentTransitionScope<*>
                return fadeIn() togetherWith fadeOut()
            }
            2 -> {
                val props = p1 as PartiesOverviewProps.ManageableItemsProps
                return props.partyUsers
            }
            3 -> {
                // Explicit and implicit acknowledgements both yield their id; any other subtype
                // yields Unit.
                return when (val acknowledgement = p1 as Acknowledgement) {
                    is Acknowledgement.Explicit -> acknowledgement.id
                    is Acknowledgement.Implicit -> acknowledgement.id
                    else -> Unit
                }
            }
            4 -> {
                p1 as AnimatedContentTransitionScope<*>
                return fadeIn() togetherWith fadeOut()
            }
            5 -> {
                // Identity on an Int; any other type throws ClassCastException.
                return p1 as Int
            }
            6 -> {
                val factory = p1 as PerformerDagger_PerformerScreen_FeatureComponent.Factory
                return factory.providePerformerDagger_PerformerScreen_FeatureComponent()
            }
            7 -> {
                val component = p1 as PerformerFragmentDagger_PerformerFragment_FeatureComponent
                // Reads the fragment held by the component.
                return component.fragment
            }
            8 -> {
                val factory = p1 as PerformerFragmentDagger_PerformerFragment_FeatureComponent.Factory
                return factory.providePerformerFragmentDagger_PerformerFragment_FeatureComponent()
            }
            9 -> {
                val model = p1 as PerformerModel
                // Clears the agenda filter selections; other hierarchies are kept as they are
                val eventsHierarchy = when (val hierarchy = model.eventsHierarchy) {
                    is PerformerModel.EventsHierarchy.Agenda -> {
                        // Standard filters lose their selected categories and reset to the
                        // home-and-away location, and World Cup filters lose their selected
                        // filters; every other field is kept by copy.
                        val filters = when (val agendaFilters = hierarchy.filters) {
                            is PerformerModel.AgendaFilters.Standard -> agendaFilters.copy(
                                selectedCategories = persistentListOf(),
                                locationFilter = EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway
                            )
                            is PerformerModel.AgendaFilters.WorldCup -> agendaFilters.copy(
                                selectedFilters = persistentListOf()
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                        hierarchy.copy(filters = filters)
                    }
                    is PerformerModel.EventsHierarchy.Traditional,
                    is PerformerModel.EventsHierarchy.Uninitialized -> hierarchy
                    else -> throw NoWhenBranchMatchedException()
                }
                return model.copy(eventsHierarchy = eventsHierarchy)
            }
            10 -> {
                return GalroTroApiFailurePropsOnly(p1 as GalroTroApiFailureProps.Props)
            }
            11 -> {
                val model = p1 as PerformerModel
                // Only an Agenda hierarchy is accepted; any other hierarchy throws
                // ClassCastException here.
                val eventsHierarchy = model.eventsHierarchy as PerformerModel.EventsHierarchy.Agenda
                // Both filter kinds get their events set to a failure with no payload.
                val filters = when (val agendaFilters = eventsHierarchy.filters) {
                    is PerformerModel.AgendaFilters.Standard -> agendaFilters.copy(events = Async.Failure(Unit))
                    is PerformerModel.AgendaFilters.WorldCup -> agendaFilters.copy(events = Async.Failure(Unit))
                    else -> throw NoWhenBranchMatchedException()
                }
                // The pending request is set to null in the same copy that stores the failure.
                return model.copy(
                    eventsHierarchy = eventsHierarchy.copy(pendingRequest = null, filters = filters)
                )
            }
            12 -> {
                return GalroTroApiFailurePropsOnly(p1 as GalroTroApiFailureProps.Props)
            }
            13 -> {
                // Wraps the failure props as the failed state of the last page.
                return AllEventsView.LastPage.Failure(p1 as GalroTroApiFailureProps.Props)
            }
            14 -> {
                // Rejects every event, whatever its fields; branch 15 does the same.
                p1 as Event
                return false
            }
            15 -> {
                p1 as Event
                return false
            }
            16 -> {
                val args = p1 as PerformerFragmentArgs
                // Destination args that are already set are used as given; only when they are null
                // is a destination built from the separate fields.
                val destinationArgs = args.destinationArgs ?: run {
                    val withPerformer = args.withPerformer
                    val slug = args.slug
                    val withPass = args.withPass
                    // A pass type carried by the pass itself takes precedence over the argument
                    val passType = withPass?.passType ?: args.passType
                    val id = args.id
                    // A performer object wins first, then an id other than -1, then a non-empty
                    // slug; for example, id 42 with a slug also set gives ById(42, passType). With
                    // none of them, error throws IllegalStateException.
                    when {
                        withPerformer != null -> PerformerNavDestination.PerformerArgs.ByPerformerObject(
                            withPerformer,
                            withPass,
                            args.imageOverride
                        )
                        id != -1L -> PerformerNavDestination.PerformerArgs.ById(id, passType)
                        // The non-null assertion relies on the isNotNullOrEmpty check just before
                        // it.
                        slug.isNotNullOrEmpty() -> PerformerNavDestination.PerformerArgs.BySlug(slug!!, passType)
                        else -> error("Navigating without navigable components: $args")
                    }
                }
                return PerformerNavDestination(destinationArgs)
            }
            17 -> {
                // Presence test that pairs with branch 21, whose Optional.get throws
                // NoSuchElementException when the value is empty.
                return (p1 as Optional<*>).isPresent
            }
            18 -> {
                val values = p1 as PriceGraphController.InternalValues
                // True only when neither absolute bound equals BigDecimal.ZERO.
                return !(values.absoluteMinValue == BigDecimal.ZERO || values.absoluteMaxValue == BigDecimal.ZERO)
            }
            19 -> {
                return (p1 as ListingsResponse).listings
            }
            20 -> {
                val filters = p1 as ListingFilters
                // Replaces the current min and max price with a default CurrentMinMaxPrice and
                // keeps every other filter.
                return filters.copy(currentMinMaxPrice = CurrentMinMaxPrice())
            }
            21 -> {
                return (p1 as Optional<*>).get() as CurrentMinMaxPrice
            }
            22 -> {
                val values = p1 as PriceGraphController.InternalValues
                // Current prices are passed on as stored, without the clamping done in branch 0.
                return CurrentMinMaxPrice(values.currentMinPrice, values.currentMaxPrice)
            }
            23 -> {
                val values = p1 as PriceGraphController.InternalValues
                // Bounds are returned in stored order, not sorted as in branch 0.
                return values.absoluteMinValue to values.absoluteMaxValue
            }
            24 -> {
                p1 as Long
                return Unit
            }
            25 -> {
                val view = p1 as View
                (view as? WebView)?.destroy()
                return Unit
            }
            26 -> {
                // No semantics are set; the receiver is only cast.
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            27 -> {
                val pair = p1 as Pair<*, *>
                // Formats a name and value as a CSS declaration, for example ("color", "red")
                // gives color: red; and both parts must be Strings.
                return "${pair.first as String}: ${pair.second as String};"
            }
            28 -> {
                val pair = p1 as Pair<*, *>
                // Builds a JavaScript statement that sets a property on root.style, for example
                // ("--gap", "4px") gives root.style.setProperty('--gap', '4px');
                return "root.style.setProperty('${pair.first as String}', '${pair.second as String}');"
            }
            else -> {
                // Any id without its own branch lands here, including negative ids and ids of 29
                // and above; the argument must be a Long.
                p1 as Long
                return Unit
            }
        }
    }
}
