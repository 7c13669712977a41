/*
 * Implements one callable object that holds a captured target and a numeric selector, and sends
 * each call to one of thirty behaviours covering discovery, day-of-event tickets, transfers,
 * listing filters, geofencing and Compose UI state. Each branch casts target and arg to the types
 * it expects, so a selector paired with the wrong target or argument fails with
 * ClassCastException. Some branches run only for their side effects and return Unit. Others return
 * a value, or an Rx stream that the caller must subscribe to before anything happens. A few
 * branches create further function objects of sibling classes, each with its own selector number.
 */
package com.galrotro.android.discovery

import android.view.Window

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType

import arrow.core.Either
import arrow.core.Option

import com.google.common.collect.ImmutableSet
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.repository.eventtickets.header.urlForType
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotTicketMeta
import com.galrotro.android.dayofevent.repository.pdf.PdfCacheImplExternalSyntheticLambda2
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImplExternalSyntheticLambda2
import com.galrotro.android.dayofevent.repository.venue.EventVenueLinkRepositoryImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcherImpl
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptExplicitAcknowledgementView
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptImplicitAcknowledgementView
import com.galrotro.android.db.history.search.RecentsDtoStoreSqldelightImpl
import com.galrotro.android.db.tracking.QueryTrackedCount
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.epoxy.view.GalroTroApiFailureFullSpanView
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelperImpl
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionsInteractorImpl
import com.galrotro.android.event.ui.filters.ListingFiltersSwitchType
import com.galrotro.android.event.ui.listing.filters.ComposeListingFilters
import com.galrotro.android.event.ui.listing.filters.ComposeListingFiltersController
import com.galrotro.android.event.ui.listing.filters.ComposePerksFilterBottomSheet
import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarouselComposablesKtScheduleBrightnessEffectOnDispose
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.android.utilities.datetime.between
import com.galrotro.api.model.TrackedCounts
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.discovery.DiscoveryFilterType
import com.galrotro.api.model.discovery.DiscoveryListOption
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.listings.legacy.LegacyPresale
import com.galrotro.domain.common.model.rally.Images
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.squareup.sqldelight.Query

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableMergeIterable

import java.util.Date

/**
 * Shared function object whose body is chosen by [classId]; [target] is the captured value
 * that the chosen body works on.
 */
public class ReleaseDiscoveryApiImplExternalSyntheticLambda0(
    val target: Any?,
    val classId: Int
) : (Any?) -> Any? {

    /**
     * Any selector outside 0 through 28, negatives included, falls through to the Google Wallet
     * branch at the end.
     */
    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            // Does the same as the success handler in ReleaseDiscoveryApiImpl.discoveryList: a
            // response without a city location leaves the relay untouched.
            0 -> {
                val cityLocation = (arg as DefaultPaginatedGalroTroResponse).meta.cityLocation
                if (cityLocation != null) {
                    (target as ReleaseDiscoveryApiImpl).responseLocationUpdates.accept(cityLocation)
                }
                Unit
            }
            // Ignores its argument and returns the captured refetch data, so any emission can be
            // mapped to that fixed value.
            1 -> target as EventTicketsRefetcher.RefetchData
            2 -> {
                val pair = arg as Pair<*, *>
                // The header image types are tried in this fixed order. A fetch starts for every
                // type whose URL is non-blank, so one image set can start up to seven loads. The
                // pair's first element is not used.
                val types = listOf<HeaderImageType>(
                    HeaderImageType.Performer,
                    HeaderImageType.EventTickets,
                    HeaderImageType.FlattenedLayeredImage,
                    HeaderImageType.LayeredImage,
                    HeaderImageType.Compact,
                    HeaderImageType.Primary,
                    HeaderImageType.Secondary
                )
                for (type in types) {
                    val url = urlForType(pair.second as Images, type).takeIf { it.isNotNullOrBlank() }
                    if (url != null) {
                        (target as HeaderImagePrefetcherImpl).dayOfEventImageLoader.load(url).fetch()
                    }
                }
                Unit
            }
            // Expects a pair with the ticket group first and the ticket second, and returns
            // whatever screenshotUriForTicket gives for them.
            3 -> {
                val pair = arg as Pair<*, *>
                val ticketGroup = pair.first as EventTicketGroup
                val ticket = pair.second as EventTicket
                (target as ScreenshotImageCacheImpl).screenshotUriForTicket(ticket, ticketGroup)
            }
            4 -> {
                val screenshotMeta = arg as ScreenshotTicketMeta
                // If the screenshot URI source fails, it switches to a fallback built around the
                // captured ticket with selector 9 instead of passing the error on.
                screenshotMeta.screenshotUri.onErrorResumeNext(
                    PdfCacheImplExternalSyntheticLambda2(target as EventTicket, 9)
                )
            }
            // Builds a pair with the incoming output first and the captured output second.
            5 -> Pair(arg as BuzzfeedOutput, target as BuzzfeedOutput)
            6 -> {
                val newEvents = arg as Set<*>
                @Suppress("UNCHECKED_CAST")
                val purgers = (target as ImmutableSet<DayOfEventCachePurger>).toTypedArray()
                // Emits each captured purger and flat-maps it through a function built around the
                // new events, so the work of all purgers merges into one Observable. An empty
                // purger set gives a stream that completes without emitting.
                Observable.fromArray(*purgers).flatMap(
                    PdfCacheImplExternalSyntheticLambda2(PrefetchManagerImplExternalSyntheticLambda2(0, newEvents), 22)
                )
            }
            7 -> {
                val throwable = arg as Throwable
                val failure = (target as EventVenueLinkRepositoryImpl).errorMapper.mapFromThrowable(throwable)
                // Turns an error into a successful Single holding Either.Left of the mapped
                // failure, so downstream code sees the failure as a value instead of an error
                // signal.
                Single.just(Either.Left(failure))
            }
            8 -> {
                val image = ((arg as Pair<*, *>).second as GenericContent.Item.ItemImage).value
                // A null image, or a null or blank URL, skips the fetch. As in selector 2, the
                // pair's first element is unused.
                val url = image?.url?.takeIf { it.isNotNullOrBlank() }
                if (url != null) {
                    (target as WidgetsImagePrefetcherImpl).dayOfEventImageLoader.load(url).fetch()
                }
                Unit
            }
            9 -> {
                val link = arg as String
                (target as TransferAcceptExplicitAcknowledgementView).linkLauncher?.launchLink(link)
                Unit
            }
            10 -> {
                val link = arg as String
                (target as TransferAcceptImplicitAcknowledgementView).linkLauncher?.launchLink(link)
                Unit
            }
            // Ignores the argument and returns the store's stream of non-expired recents.
            11 -> (target as RecentsDtoStoreSqldelightImpl).observeNonExpiredRecents()
            12 -> {
                // executeAsOne expects exactly one row and throws if the query returns none or
                // several. The counts are then passed to TrackedCounts in the order performers,
                // events, venues.
                val count = (arg as Query<*>).executeAsOne() as QueryTrackedCount
                TrackedCounts(count.performersCount, count.eventsCount, count.venuesCount)
            }
            13 -> {
                (arg as SemanticsPropertyReceiver).contentType = target as ContentType
                Unit
            }
            14 -> {
                val focusState = arg as FocusState
                val configuration = target as DesignSystemControlConfiguration
                // Gaining focus sets Active from any state. Losing focus demotes Active to
                // Inactive but leaves any state other than Active unchanged.
                if (focusState.hasFocus) {
                    configuration.value = DesignSystemControlConfiguration.State.Active
                } else if (configuration.value == DesignSystemControlConfiguration.State.Active) {
                    configuration.value = DesignSystemControlConfiguration.State.Inactive
                }
                Unit
            }
            15 -> {
                val entry = arg as Map.Entry<*, *>
                // Works as a predicate on filter map entries: it is true when the key's list
                // option equals one of the captured options. The entry's value is ignored.
                val discoveryListOption = (entry.key as DiscoveryFilterType).discoveryListOption
                @Suppress("UNCHECKED_CAST")
                (target as Array<DiscoveryListOption>).contains(discoveryListOption)
            }
            16 -> {
                val filter = arg as DiscoveryFilter
                val context = (target as DiscoveryBrandToolbarHeaderView).context
                // Resolves the filter's description text using the context of the captured view.
                filter.getDescription(context)
            }
            17 -> {
                (target as GalroTroApiFailureFullSpanView).listener?.onPaymentMethodsRetryClicked()
                Unit
            }
            18 -> {
                val option = arg as Option<*>
                val listener = (target as EventActivityDeeplinkAccessCodeHelperImpl).listener
                // An empty Option makes orNull return null, and the !! then throws
                // NullPointerException. This branch therefore needs a filled Option holding an
                // AppliedCode.
                listener.onAccessCodeValidationSuccess(option.orNull()!! as AppliedCode)
                Unit
            }
            19 -> {
                val presale = arg as LegacyPresale
                // Both presale dates must be non-null, or !! throws. The result is whatever the
                // between extension returns for the captured date and these two bounds.
                val startDate = presale.startDate!!
                val endDate = presale.endDate!!
                (target as Date).between(startDate, endDate)
            }
            20 -> {
                (target as PresalesContract.PresalesView).dismiss()
                Unit
            }
            // Stores the argument, including null, as the interactor's current promotions.
            21 -> {
                (target as EventPromotionsInteractorImpl).promotions = arg as EventPromotions?
                Unit
            }
            22 -> {
                val filterSwitch = arg as ComposeListingFilters.Props.FilterItem.FilterSwitch
                val switchType = filterSwitch.switchType
                // Matches a filter switch against the captured accessible seat meta. It is true
                // only for an accessibility switch with an equal adaSubtype, and false for every
                // other switch type.
                if (switchType is ListingFiltersSwitchType.SeatType.Accessibility) {
                    switchType.meta.adaSubtype == (target as SeatTypeMeta.Accessible).adaSubtype
                } else {
                    false
                }
            }
            23 -> {
                (target as ComposeListingFiltersController.Dependencies).filtersController
                    .toggleSectionSelection(arg as PillSection)
                Unit
            }
            24 -> {
                (target as ComposePerksFilterBottomSheet.Props).onSelectPerk.invoke(arg as SeatFeature)
                Unit
            }
            25 -> {
                val geofences = arg as List<*>
                val geofencingPlatformRepository = (target as GeofenceRegistrationControllerImpl).geofencingPlatformRepository
                // Builds one upsert Completable per geofence and merges them. The result completes
                // once every upsert completes and fails on the first error. An empty list
                // completes at once.
                CompletableMergeIterable(geofences.map { geofencingPlatformRepository.upsert(it as Geofence) })
            }
            26 -> {
                val selectedGeofencesByTag = arg as List<*>
                val completables = ArrayList<Completable>()
                for (item in selectedGeofencesByTag) {
                    val geofence = item as Geofence
                    val controller = target as GeofenceRemovalControllerImpl
                    // For each geofence, queues both the deletion of its stored data and tags and
                    // its removal from the platform. The merge subscribes to all of them together,
                    // so there is no ordering between the data and platform steps.
                    completables.addAll(
                        listOf(
                            controller.geofencingDataRepository.deleteGeofenceAndTagsByGeofenceId(geofence.id),
                            controller.geofencingPlatformRepository.remove(geofence.id)
                        )
                    )
                }
                CompletableMergeIterable(completables)
            }
            27 -> {
                val throwable = arg as Throwable
                (target as GeofencingPlatformRepository.Impl).logger.e("GeofencingPlatformRepo", throwable.message, throwable)
                Unit
            }
            // Ignores the argument and returns a new brightness dispose object bound to the
            // captured window.
            28 -> GlowupTicketsCarouselComposablesKtScheduleBrightnessEffectOnDispose(target as Window)
            else -> {
                val ticket = arg as EventTicket
                val onGoogleWalletClicked = (target as Props).onGoogleWalletClicked
                // A ticket with no Google Wallet URL still triggers the callback, with an empty
                // string in place of the URL.
                onGoogleWalletClicked.invoke(ticket.googleWalletUrl ?: "")
                Unit
            }
        }
    }
}
