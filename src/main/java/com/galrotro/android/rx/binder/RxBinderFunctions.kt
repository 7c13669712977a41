/*
 * Every interface method here switches on the constructor index, so one instance serves one
 * purpose. Indexes not listed in a method fall through to its last branch. Arguments arrive
 * untyped and are cast to what the chosen branch expects, so input of the wrong shape throws
 * ClassCastException. accept folds a value into a mutable map or stats object, the one-argument
 * apply maps a single value, the three-argument apply combines three values, and test filters
 * pause states; onInfoWindowClick ignores the index.
 */
package com.galrotro.android.rx.binder

import arrow.core.Option
import arrow.core.toOption

import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.analytics.Attribution
import com.galrotro.android.buzzfeed.api.buzzfeedLambda
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.rx.Request2
import com.galrotro.android.rx.asObservable
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.api.model.AuthUser
import com.galrotro.maps.mapbox.hybrid.MapAndGeoJsonSource
import com.galrotro.maps.mapbox.hybrid.MarkerAndFeatures
import com.galrotro.maps.mapbox.hybrid.MarkerOptionsTriple
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.response.MapGeometryResponse
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import com.galrotro.maps.util.MapStats
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.collections.toSet

import retrofit2.Response

// Bundles several unrelated callbacks; the index selects which one each method runs
@Suppress("UNCHECKED_CAST")
class RxBinderFunctions(private val index: Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any>, io.reactivex.functions.BiConsumer<Any, Any>, MapboxMap.OnInfoWindowClickListener, io.reactivex.functions.Function3<Any, Any, Any, Any> {


  /**
   * Mutates o1 in place and returns nothing, which fits reducers such as collectInto, where o1 is
   * the shared accumulator.
   */
  override fun accept(o1: Any, o2: Any) {
    when (index) {
      0 -> {
        val bucketMapMeta = o1 as HashMap<String, HybridListingBucketMeta>
        val meta = o2 as HybridListingBucketMeta

        // Each bucket variant is keyed by its own field, so rows, sections and zones can share one
        // map; a repeated key makes put replace the earlier entry.
        var key = when (meta) {
          is HybridListingBucketMeta.Row -> meta.mapKey
          is HybridListingBucketMeta.Section -> meta.sectionKey
          is HybridListingBucketMeta.Zone -> meta.zoneKey
        }

        bucketMapMeta.put(key, meta)
      }

      else -> {
        val stats = o1 as MapStats
        val fps = o2 as Double

        // Min and max widen only when the new sample lies outside the current range, so the order
        // of samples does not change them.
        stats.maxFps = if (stats.maxFps < fps) fps else stats.maxFps
        stats.minFps = if (stats.minFps > fps) fps else stats.minFps
        // Each sample is averaged with the previous mean, which halves the weight of older values:
        // a mean of 60 and a sample of 30 give 45.
        stats.meanFps = (stats.meanFps + fps) / 2.0
      }
    }
  }

  override fun apply(t: Any): Any {

    when (index) {
      0 -> return ChatFeatureDelegate.ShowChatBar.Hide
      1 -> {
        // The first cast requires an Attribution; the safe cast gives null for any other kind,
        // which leaves the map empty.
        val analyticsParams1 = (t as Attribution as? Attribution.AvailableAttribution)?.attributionParams
        // Only non-null ids get a key, so an affiliate id of "x" with null product and placement
        // ids yields the map {aid=x}.
        return mutableMapOf<String, String?>()
            .also { params ->
              analyticsParams1?.affiliateId?.let { params["aid"] = it }
              analyticsParams1?.productId?.let { params["rid"] = it }
              analyticsParams1?.placementId?.let { params["pid"] = it }
            }
            .toMap()
      }
      2 -> {
        val eventTicketData = t as Throwable?
        return ""
      }
      3 -> {
        val feedResponse = t as BuzzfeedResponse
        (feedResponse.data as? BuzzfeedContent?)?.assignTypes()
        // assignTypes runs only when data is BuzzfeedContent, while assignContentTypes runs on
        // every response; the same response object is returned.
        feedResponse.data.assignContentTypes()
        return feedResponse
      }
      4 -> {
        val allReactions = t as BuzzfeedOutput
        return allReactions.buzzfeedLambda()
      }
      5 -> {
        // Only the Show variant carries a flag; every other ShowChatBar value maps to false.
        return when(t) {
            is ChatFeatureDelegate.ShowChatBar.Show -> (t as ChatFeatureDelegate.ShowChatBar.Show).isNewMessage
    else -> false
        }
      }
      6 -> {
        val eventData = t as EventTicketsViewModel
        return eventData.widgetData
      }
      7 -> {
        val eventData = t as EventTicketsViewModel
        // A null header or null header data both become an empty Option.
        return eventData.header?.data.toOption()
      }
      8 -> {
        val eventData = t as EventTicketsViewModel
        return eventData.eventTicketsData
      }
      9 -> {
        val pair = t as Pair<String, AuthUser>
        return pair.second.id.toString()
      }
      // Index 10 returns an observable, while index 11 returns the request's state, so their
      // callers expect different types.
      10 -> return (t as Request2<*>).asObservable()
      11 -> return (t as Request2<*>).requestState()
      12 -> return (t as VenueCommercePresentation.Props).sessionInitializationProgress
      13 -> return (t as NetworkStatus).isConnected
      14 -> {
        val data2 = t as BuzzfeedOutput
        // toUrl is deferred until the Maybe is subscribed, so the work runs on the subscriber's
        // scheduler.
        return Maybe.fromCallable<String> { data2.toUrl() }

      }
      15 -> {
        val areVenuesOn = t as Option<Boolean>
        // Present true selects MY_TICKETS, while present false and an empty Option both select
        // MY_TICKETS_VENUES.
        return areVenuesOn.mapAndGetOrElse({ hasAccess ->
          if (hasAccess) {
            BuzzfeedCollection.MY_TICKETS
          } else {
            BuzzfeedCollection.MY_TICKETS_VENUES
          }
        }, BuzzfeedCollection.MY_TICKETS_VENUES)

      }
      16 -> {
        val authUser = t as AuthUser
        return authUser.id.toString()
      }
      17 -> {
        val buzzfeedOutput = t as BuzzfeedOutput
        return buzzfeedOutput.duration.millis.toString()
      }
      18 -> {
        val updateActive = t as Boolean
        // true gives ticks after 5 seconds and then every 10 seconds; false gives an observable
        // that completes at once without emitting.
        return if (updateActive) Observable.interval(5L, 10L, TimeUnit.SECONDS) else Observable.empty<Long>()

      }
      // An empty Option stays empty; a present holder is replaced by its data.
      19 -> return (t as Option<BuzzfeedOutputHolder>).map { holder: BuzzfeedOutputHolder -> holder.data }
      20 -> return (t as Option<*>).isDefined()

      21 -> {
        // Yields the distinct items of second that are absent from first: first {a} and second [a,
        // b, b] give {b}.
        val (first, second) = t as Pair<MutableSet<String>, MutableCollection<String>>
        return second.filter { it !in first }.toSet()

      }
      22 -> {
        val requestOption = t as Option<TicketsResponse>
        // An empty input stays empty, as does an unsuccessful response; only a successful response
        // yields its tickets.
        return requestOption.flatMap({ tickets ->
          if (tickets.isSuccess) {
            Option.just(tickets.tickets)
          } else {
            Option.empty<List<Ticket>>()
          }

        })
      }
      23 -> {
        val error = t as Throwable?
        return MyTicketsBuzzfeedDelegate.noTickets(MyTicketsBuzzfeedState.ErrorReloading(error=error))
      }
      24 -> {
        val tickets = t as BuzzfeedOutput
        // Takes the output's data holder, converts it to venues data, and keeps that data as an
        // Option.
        return tickets.getDataOption().map({ obj: BuzzfeedOutputHolder -> obj.asVenuesData() }).flatMap { response: MyTicketsVenuesData? -> response!!.data.toOption() }
      }
      25 -> {
        val statuses = t as List<Boolean>
        // An empty list counts as all true; otherwise the first false stops the scan, so [true,
        // false] gives false.
        if (statuses.isEmpty()) {
          return true
        }

        for (status in statuses) {
          if (!status) {
            return false
          }

        }
        return true;
      }
      26 -> {
        val response = t as Response<*>
        // A response passes only when it is successful and also has a body; otherwise the Single
        // fails with IllegalStateException.
        return if (response.isSuccessful && response.body() != null) {
          Single.just(response)
        } else {
          Single.error<Response<*>>(IllegalStateException("Unsuccessful PDF fetch"))
        }
      }
      27 -> return (t as Pair<*, Any>).second
      // Returns the map's key set, not a copy of the keys.
      28 -> return (t as Map<String, HybridListingBucketMeta?>).keys
    }
    // Unlike index 25, null entries count as false here, so [true, null] gives false while an
    // empty list still gives true.
    val statuses = t as List<Boolean?>
    if (statuses.isEmpty()) {
      return true
    }

    for (status in statuses) {
      if (status != true) {
        return false
      }

    }
    return true;
  }

  /**
   * Index 0 keeps the argument order. The other branch takes the map source from the second
   * argument and the response from the third, and the first argument's Option becomes null when
   * empty.
   */
  override fun apply(listingType: Any, currentListingType: Any, seatingChartType: Any): Any {
    when (index) {
      0 -> return Triple(listingType as Map<String, HybridListingBucketMeta>,
                currentListingType as Option<HybridListingBucketMeta>,
        seatingChartType as HybridSeatingChartType)
    else -> {
      val mapAndGeoJson = currentListingType as MapAndGeoJsonSource
      return MarkerOptionsTriple(
          mapAndGeoJson,
          (listingType as Option<MarkerAndFeatures>).orNull(),
          seatingChartType as MapGeometryResponse)
    }
      }
  }

  /**
   * Same rule as PauseStateMatcher: index 0 passes RESUMED, any other index passes PAUSED.
   */
  override fun test(pauseState: Any): Boolean {
    when (this.index) {
      0 -> {
        val state = pauseState as PauseState
        return state === PauseState.RESUMED
      }
    }
    val state = pauseState as PauseState
    return state === PauseState.PAUSED
  }

  override fun onInfoWindowClick(marker: Marker): Boolean {
    // Info window clicks are ignored, and not reported as consumed
    return false
  }
}
