/*
 * Composes the parking map's contents inside a Mapbox map scope: an optional label pinned to the
 * selected lot, plus a set of map effects. Each effect restarts only when its keys change, and
 * those keyed on Unit run once while the content stays composed. The style, map-key and lot-key
 * effects read styleState and rerun when its value changes. The reframe, pan and lot-reframing
 * effects share isReframing and panState.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.unit.IntSize
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.StyleLoaded
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMapScope
import com.mapbox.maps.extension.compose.annotation.ViewAnnotation
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions
import com.galrotro.domain.common.model.maps.MapPoint

@OptIn(MapboxExperimental::class)
internal class ParkingMapScopeContent(
    private val point: MapPoint?,
    private val labelText: String?,
    private val lotKey: String,
    private val gestureListener: MapGestureListener,
    private val cameraState: MutableState<StyleLoaded?>,
    private val mapKeys: Set<String>,
    private val lotPoints: List<MapPoint>,
    private val insets: EdgeInsets,
    private val selectionPanArea: EdgeInsets,
    private val reframePoints: List<MapPoint>,
    private val styleState: MutableState<StyleLoaded?>,
    private val isReframing: MutableState<Boolean>,
    private val panState: MutableState<Boolean>,
    private val sizeState: MutableState<IntSize>
) {

    @Composable
    fun MapboxMapScope.Content() {
        if (point != null && labelText != null) {
            // Keying on both the lot and the label rebuilds the annotation whenever either
            // changes, instead of updating the existing view.
            key(lotKey, labelText) {
                ViewAnnotation(
                    options = viewAnnotationOptions {
                        geometry(Point.fromLngLat(point.longitude, point.latitude))
                        // A single BOTTOM anchor places the label's bottom edge at the lot point,
                        // so the label sits above it.
                        variableAnchors(
                            listOf(
                                ViewAnnotationAnchorConfig.Builder().anchor(ViewAnnotationAnchor.BOTTOM).build()
                            )
                        )
                    },
                ) {
                    ParkingMapLabelContent(labelText)
                }
            }
        }

        MapEffect(Unit) {
            onMapLoadedEffect(styleState)
        }

        MapGestureEffects(gestureListener)

        MapEffect(Unit) {
            gestureSettingsEffect()
        }

        MapEffect(styleState.value) {
            styleEffect(styleState)
        }

        MapEffect(Unit) {
            reframeEffect(styleState, isReframing, cameraState)
        }

        MapEffect(styleState.value, mapKeys) {
            mapKeysEffect(mapKeys, styleState)
        }

        MapEffect(styleState.value, lotKey) {
            lotKeyEffect(lotKey, styleState)
        }

        MapEffect(lotPoints, insets) {
            panEffect(lotPoints, insets, panState)
        }

        // A new centering object is built on each change. A null point makes it do nothing.
        MapEffect(point, selectionPanArea) {
            ParkingMapCenterOnLot(point, selectionPanArea)(it)
        }

        // The map size is a key, so the lots are reframed again after the map is resized.
        MapEffect(reframePoints, insets, sizeState.value) {
            reframeLotsEffect(reframePoints, insets, isReframing, panState)
        }
    }
}
