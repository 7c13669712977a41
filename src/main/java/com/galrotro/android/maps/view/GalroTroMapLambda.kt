/*
 * Holds every argument of one GalroTroMap call plus four flag words, so that invoking it with a
 * Composer repeats that call in that composer. The Int passed to invoke is never read; the stored
 * flags are passed on instead. The changed2 and defaults words are kept as Shorts and widened back
 * to Int at call time.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.contract.Logger
import com.galrotro.android.maps.core.PerspectiveCameraConfig
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.venueareas.core.VenueAreas
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.collections.immutable.ImmutableMap

// Recomposes GalroTroMap with the captured arguments and change flags.
internal class GalroTroMapLambda(
  private val mapState: GalroTroMapState,
  private val mapPadding: PaddingValuesImpl,
  private val buttonPositionPaddings: PaddingValuesImpl,
  private val buttonPaddings: PaddingValuesImpl,
  private val gestureListener: MapGestureListener,
  private val markerIconProvider: Function1<*, *>,
  private val markerImageProvider: Function1<*, *>,
  private val eventUuid: String,
  private val type: MapType,
  private val listingMarkers: ListingMarkers,
  private val shouldShowQuantitySelector: Boolean,
  private val logger: Logger,
  private val shouldShowSearchThisAreaButton: Boolean,
  private val geometry: MapGeometryResponse,
  private val immutableMap: ImmutableMap<*, *>,
  private val seatsGeometry: SeatsGeometryResponse,
  private val coroutineDispatcher: ParallelComputationDispatcher,
  private val items: List<*>,
  private val itemsByKey: Map<*, *>,
  private val priceMarkerIconProvider: PriceMarkerIconProvider,
  private val cameraConfig: PerspectiveCameraConfig,
  private val includePerspectiveCamera: Boolean,
  private val venueAreas: VenueAreas,
  private val longValue: Long?,
  private val changed: Int,
  private val changed1: Int,
  changed2: Int,
  defaults: Int,
  private val classId: Byte,
) : (Composer, Int) -> Unit {

  /**
   * toShort keeps only the low 16 bits and toInt sign-extends them, so only values from -32768 to
   * 32767 come back unchanged. For example, 0x10001 comes back as 1, and 0x8000 comes back as
   * -32768.
   */
  private val changed2: Short = changed2.toShort()
  /**
   * The same 16-bit narrowing applies to the defaults mask, which GalroTroMap receives as its last
   * argument.
   */
  private val defaults: Short = defaults.toShort()

  override fun invoke(composer: Composer, changedFlags: Int) {
    // Both branches make the identical call, so classId does not change what runs.
    when (classId.toInt()) {
      // The first flag word gets bit 0 set by the or before it goes through updateChangedFlags.
      // changed1 and changed2 go through updateChangedFlags as stored, and defaults is passed
      // without it.
      0 -> GalroTroMap(
        mapState,
        mapPadding,
        buttonPositionPaddings,
        buttonPaddings,
        gestureListener,
        markerIconProvider,
        markerImageProvider,
        eventUuid,
        type,
        listingMarkers,
        shouldShowQuantitySelector,
        logger,
        shouldShowSearchThisAreaButton,
        geometry,
        immutableMap,
        seatsGeometry,
        coroutineDispatcher,
        items,
        itemsByKey,
        priceMarkerIconProvider,
        cameraConfig,
        includePerspectiveCamera,
        venueAreas,
        longValue,
        composer,
        updateChangedFlags(changed or 1),
        updateChangedFlags(changed1),
        updateChangedFlags(changed2.toInt()),
        defaults.toInt(),
      )
      else -> GalroTroMap(
        mapState,
        mapPadding,
        buttonPositionPaddings,
        buttonPaddings,
        gestureListener,
        markerIconProvider,
        markerImageProvider,
        eventUuid,
        type,
        listingMarkers,
        shouldShowQuantitySelector,
        logger,
        shouldShowSearchThisAreaButton,
        geometry,
        immutableMap,
        seatsGeometry,
        coroutineDispatcher,
        items,
        itemsByKey,
        priceMarkerIconProvider,
        cameraConfig,
        includePerspectiveCamera,
        venueAreas,
        longValue,
        composer,
        updateChangedFlags(changed or 1),
        updateChangedFlags(changed1),
        updateChangedFlags(changed2.toInt()),
        defaults.toInt(),
      )
    }
  }
}
