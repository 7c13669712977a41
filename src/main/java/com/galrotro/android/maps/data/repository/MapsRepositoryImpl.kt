/*
 * Fetches map styles, venue configuration and map, row-line and seat geometry through injected API
 * interfaces, returning Arrow Either values whose Left side comes from the shared failure mapper.
 * The two suspend methods wrap one call each in runCatching and fold the outcome into Right or
 * Left. The three geometry methods return cold flows that read the HTTP cache first and then the
 * network. Coroutine cancellation is rethrown rather than turned into a Left, so cancelling the
 * caller stops the work.
 */
package com.galrotro.android.maps.data.repository

import android.net.Uri
import arrow.core.Either
import com.galrotro.android.maps.core.repository.MapsRepository
import com.galrotro.android.maps.data.api.MapsApi
import com.galrotro.android.maps.data.api.RowLinesApi
import com.galrotro.android.maps.data.api.RowLinesGeometryApiResponse
import com.galrotro.android.maps.data.api.SeatsApi
import com.galrotro.android.maps.data.api.SeatsGeometryApiResponse
import com.galrotro.android.maps.data.api.VenueConfigApi
import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import dev.zacsweers.metro.Inject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.CacheControl

@Inject
public class MapsRepositoryImpl(
    private val mapsApi: MapsApi,
    private val venueConfigApi: VenueConfigApi,
    private val rowLinesApi: RowLinesApi,
    private val seatsApi: SeatsApi,
    private val failureMapper: GalroTroApiFailureMapper,
) : MapsRepository {

    override suspend fun getMapStyleByUrl(url: String): Either<GalroTroApiFailureDomain.Failure, String> {
        // runCatching also catches CancellationException, so the onFailure branch rethrows it
        // before mapping anything else to a Left.
        return runCatching {
            // Two fixed query parameters are appended to the caller's URL, keeping any parameters
            // it already has.
            val spriteUrl = Uri.parse(url).buildUpon()
                .appendQueryParameter("sprite_version", "13")
                .appendQueryParameter("glyphs_version", "2")
                .build()
            // On success the response body is read into a String in the fold below.
            mapsApi.mapStyleByUrl(spriteUrl.toString())
        }.fold(
            onSuccess = { Either.right(it.string()) },
            onFailure = {
                if (it is CancellationException) throw it
                Either.left(failureMapper.mapFromThrowable(it))
            },
        )
    }

    /**
     * EventId.fromLegacy runs inside runCatching, so a failure converting the legacy id is
     * returned as a Left just like a network failure.
     */
    override suspend fun getVenueConfig(legacyEventId: Long): Either<GalroTroApiFailureDomain.Failure, VenueConfigsResponse> = runCatching {
        val eventId = EventId.fromLegacy(legacyEventId)
        venueConfigApi.venueConfig(eventId.value, null, 1)
    }.fold(
        onSuccess = { Either.right(it) },
        onFailure = {
            if (it is CancellationException) throw it
            Either.left(failureMapper.mapFromThrowable(it))
        },
    )

    // Emits the cached response first (if any), then the network response unless it equals the cached one.
    override fun mapGeometry(url: String): Flow<Either<GalroTroApiFailureDomain.Failure, MapGeometryResponse>> = flow {
        // This is a cache-only read, and any failure here becomes null, so nothing is emitted for
        // it and the live result is later emitted unconditionally.
        val cachedResult = try {
            mapsApi.mapByUrl(
                url,
                CacheControl.FORCE_CACHE.toString(),
                1,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        cachedResult?.let {
            emit(Either.right(it))
        }
        // A network failure becomes a Left but is still emitted after valid cached data. For
        // example, with a cached Right(A) and a network error, collectors see Right(A) followed by
        // the Left.
        val liveResult = try {
            Either.right(
                mapsApi.mapByUrl(
                    url,
                    CacheControl.FORCE_NETWORK.toString(),
                    1,
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.left(failureMapper.mapFromThrowable(e))
        }

        // The comparison uses the response type's equals, and a live Right equal to the cached
        // value is dropped. Collectors therefore get one or two emissions and never the same value
        // twice in a row.
        if (cachedResult == null || liveResult != Either.right(cachedResult)) {
            emit(liveResult)
        }
    }

    /**
     * Follows the same cache-then-network sequence as mapGeometry, keyed by mapConfigId. A cache
     * failure is silent and a network failure is emitted as a Left.
     */
    override fun rowLinesGeometry(mapConfigId: Long): Flow<Either<GalroTroApiFailureDomain.Failure, RowLinesGeometryApiResponse>> = flow {
        val cachedResult = try {
            rowLinesApi.rowLines(mapConfigId, cacheControl = CacheControl.FORCE_CACHE.toString())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        cachedResult?.let {
            emit(Either.right(it))
        }

        val liveResult = try {
            Either.right(rowLinesApi.rowLines(mapConfigId, cacheControl = CacheControl.FORCE_NETWORK.toString()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.left(failureMapper.mapFromThrowable(e))
        }

        if (cachedResult == null || liveResult != Either.right(cachedResult)) {
            emit(liveResult)
        }
    }

    /**
     * Follows the same cache-then-network sequence for seats, with the same handling of cache
     * failures, network failures and equal results.
     */
    override fun seatsGeometry(mapConfigId: Long): Flow<Either<GalroTroApiFailureDomain.Failure, SeatsGeometryApiResponse>> = flow {
        val cachedResult = try {
            seatsApi.seats(mapConfigId, cacheControl = CacheControl.FORCE_CACHE.toString())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        cachedResult?.let {
            emit(Either.right(it))
        }

        val liveResult = try {
            Either.right(seatsApi.seats(mapConfigId, cacheControl = CacheControl.FORCE_NETWORK.toString()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Either.left(failureMapper.mapFromThrowable(e))
        }

        if (cachedResult == null || liveResult != Either.right(cachedResult)) {
            emit(liveResult)
        }
    }
}
