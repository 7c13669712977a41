/*
 * Builds the Mapbox style layers for a seating-chart map: circle layers for hybrid seat points,
 * symbol layers for price markers, and extension helpers that set zoom-scaled line widths and
 * circle radii. A PriceMarkerLayerType object bundles the flags for one marker kind and state, and
 * the public createPriceMarkerLayer unpacks it into the private overload that does the styling.
 * Every selected layer is built with a filter matching no feature ids, so it draws nothing until
 * that filter is replaced.
 */
package com.galrotro.android.maps.view

import android.graphics.Color
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.CirclePitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.IconTextFit
import com.mapbox.maps.extension.style.layers.properties.generated.IconTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.layers.properties.generated.TextTranslateAnchor

/**
 * Holds no state, so each call returns a new, independent layer.
 */
internal object LayerFactory {

  // Each price marker kind (bare, deal score, custom image) gets its own default and selected layer.
  internal sealed interface PriceMarkerLayerType {

    data object Default : PriceMarkerLayerType {
      override val layerId: String = "price-marker-bare-layer"
      override val isSelected: Boolean = false
      override val isDealScore: Boolean = false
      override val textColorProperty: String = "price_marker_text_color"
    }

    data object Selected : PriceMarkerLayerType {
      override val layerId: String = "price-marker-bare-selected-layer"
      override val isSelected: Boolean = true
      override val isDealScore: Boolean = false
      override val textColorProperty: String = "price_marker_text_color_selected"
    }

    data object DealScoreDefault : PriceMarkerLayerType {
      override val layerId: String = "price-marker-dealscore-layer"
      override val isSelected: Boolean = false
      override val isDealScore: Boolean = true
      override val textColorProperty: String = "price_marker_text_color"
    }

    data object DealScoreSelected : PriceMarkerLayerType {
      override val layerId: String = "price-marker-dealscore-selected-layer"
      override val isSelected: Boolean = true
      override val isDealScore: Boolean = true
      override val textColorProperty: String = "price_marker_text_color_selected"
    }

    data object CustomImageDefault : PriceMarkerLayerType {
      override val layerId: String = "price-marker-customimage-layer"
      override val isSelected: Boolean = false
      override val isDealScore: Boolean = false
      override val textColorProperty: String = "price_marker_text_color"
      override val isCustomImage: Boolean = true
    }

    data object CustomImageSelected : PriceMarkerLayerType {
      override val layerId: String = "price-marker-customimage-selected-layer"
      override val isSelected: Boolean = true
      override val isDealScore: Boolean = false
      override val textColorProperty: String = "price_marker_text_color_selected"
      override val isCustomImage: Boolean = true
    }

    /**
     * Mapbox needs layer ids to be unique within a style, so each type object carries its own id.
     */
    val layerId: String
    val isSelected: Boolean
    val isDealScore: Boolean
    /**
     * Selected types read their text colour from a separate feature property, so one feature can
     * carry both colours.
     */
    val textColorProperty: String
    /**
     * Only the two CustomImage objects override this; all other types keep false.
     */
    val isCustomImage: Boolean get() = false
  }

  fun createHybridSeatPointLayer(
    layerId: String,
    radiusMultiplier: Double,
    minZoomLevel: Double,
  ): CircleLayer {
    // Selection is decided by an exact match on the layer id, so any other id gets default
    // styling.
    val isSelected = layerId == "hybrid-seat-points-selected"
    return CircleLayer(layerId, "hybrid-seat-points").apply {
      // Selected points are drawn slightly larger relative to the multiplier.
      val radiusDivisor = if (isSelected) 2.5 else 3.0
      circleRadius(
        Expression.interpolate {
          // Base-2 exponential interpolation grows the radius faster at higher zoom, which tracks
          // the doubling of map scale per zoom level.
          exponential {
            literal(2.0)
          }
          zoom()
          stop {
            literal(minZoomLevel)
            literal(0.875 * (radiusMultiplier / radiusDivisor))
          }
          stop {
            literal(9.0)
            literal(radiusMultiplier / radiusDivisor * 35.0)
          }
        },
      )
      groundAligned()
      circleColor(Color.WHITE)
      circleOpacity(if (isSelected) 1.0 else 0.5)
      minZoom(minZoomLevel)

      // The selected layer starts out matching no ids.
      if (isSelected) {
        // An "in" test against an empty list is false for every feature.
        filter(
          Expression.inExpression {
            id()
            literal(emptyList<String>())
          },
        )
      }
    }
  }

  fun createPriceMarkerLayer(type: PriceMarkerLayerType): SymbolLayer {
    return createPriceMarkerLayer(
      layerId = type.layerId,
      isSelected = type.isSelected,
      textColorProperty = type.textColorProperty,
      isDealScore = type.isDealScore,
      isCustomImage = type.isCustomImage,
    )
  }

  /**
   * Reads the sources and image names from fixed feature property names, so features must carry
   * those properties to render.
   */
  private fun createPriceMarkerLayer(layerId: String, isSelected: Boolean, textColorProperty: String, isDealScore: Boolean, isCustomImage: Boolean): SymbolLayer {
    return SymbolLayer(layerId, "price-marker-bare-source").apply {
      // Icon
      iconAllowOverlap(isSelected)
      iconIgnorePlacement(isSelected)
      iconAnchor(IconAnchor.BOTTOM)

      // For a selected deal-score marker whose price_marker_name_suffix is "a", the image name
      // resolves to "price-marker-selected-a".
      val iconImageExpression = when {
        isCustomImage -> Expression.get(if (isSelected) "price_marker_custom_image_name_selected" else "price_marker_custom_image_name")
        isDealScore -> Expression.concat(Expression.literal(if (isSelected) "price-marker-selected-" else "price-marker-"), Expression.get("price_marker_name_suffix"))
        else -> Expression(if (isSelected) "price-marker-selected-bare" else "price-marker-bare")
      }

      iconImage(iconImageExpression)
      iconOffset(listOf(0.0, -1.0))
      // BOTH stretches the icon to the text bounds; the padding order is top, right, bottom, left,
      // so deal-score and custom markers get 4 extra pixels on the left.
      iconTextFit(IconTextFit.BOTH)
      iconTextFitPadding(if (isDealScore || isCustomImage) listOf(0.0, 0.0, 0.0, 4.0) else listOf(0.0, 0.0, 0.0, 0.0))
      // Both the icon and the text shift 8 pixels right for those kinds; the text also moves 0.7
      // down, where bare markers move it 1.5.
      iconTranslate(if (isDealScore || isCustomImage) listOf(8.0, 0.0) else listOf(0.0, 0.0))
      iconTranslateAnchor(IconTranslateAnchor.VIEWPORT)

      // Markers are drawn in the order of their z index.
      symbolSortKey(Expression.get("price_marker_z_index"))

      // Symbols
      symbolPlacement(SymbolPlacement.POINT)

      // Text
      textColor(Expression.get(textColorProperty))
      textSize(12.0)
      textAllowOverlap(isSelected)
      // The second font is a fallback for glyphs the first does not contain.
      textFont(listOf("Roobert SemiBold", "Arial Unicode MS Regular"))
      textField(Expression.get("price_marker_price"))
      textIgnorePlacement(isSelected)
      textOffset(listOf(0.0, -1.5))
      textTranslate(if (isDealScore || isCustomImage) listOf(8.0, 0.7) else listOf(0.0, 1.5))
      textTranslateAnchor(TextTranslateAnchor.VIEWPORT)

      // Filters
      val typeFilter = when {
        isCustomImage -> Expression.eq(Expression.get("price_marker_type"), Expression("customImage"))
        isDealScore -> Expression.eq(Expression.get("price_marker_type"), Expression("dealScore"))
        else -> Expression.eq(Expression.get("price_marker_type"), Expression("bare"))
      }

      // The selected layer additionally starts out matching no ids.
      if (isSelected) {
        // all() requires both the type match and the id match, so the selected layer can only show
        // features of its own kind.
        filter(
          Expression.all(
            typeFilter,
            Expression.inExpression {
              id()
              literal(emptyList<String>())
            },
          ),
        )
      } else {
        filter(typeFilter)
      }
    }
  }

  /**
   * Keeps circles lying flat on the map plane when the camera is tilted.
   */
  fun CircleLayer.groundAligned() {
    circlePitchAlignment(CirclePitchAlignment.MAP)
  }

  /**
   * Width rises from 2 at zoom 0 to 4 at gridModeStartZoom, then to 16 times zoomMultiplier at
   * zoom 9; a multiplier of 1 gives 16.
   */
  fun LineLayer.rowLineWidth(
    zoomMultiplier: Double,
    gridModeStartZoom: Double,
  ) {
    lineWidth(
      Expression.interpolate {
        exponential {
          literal(2.0)
        }
        zoom()
        stop {
          literal(0L)
          literal(2L)
        }
        stop {
          literal(gridModeStartZoom)
          literal(4L)
        }
        stop {
          literal(9L)
          literal(16.0 * zoomMultiplier)
        }
      },
    )
  }

  /**
   * Radius rises from 1.6 at zoom 0 to 2.4 at gridModeStartZoom, then to 32 times radiusMultiplier
   * at zoom 9; a multiplier of 0.5 gives 16.
   */
  fun CircleLayer.seatCircleRadius(
    radiusMultiplier: Double,
    gridModeStartZoom: Double,
  ) {
    circleRadius(
      Expression.interpolate {
        exponential {
          literal(2.0)
        }
        zoom()
        stop {
          literal(0L)
          literal(1.6)
        }
        stop {
          literal(gridModeStartZoom)
          literal(2.4)
        }
        stop {
          literal(9.0)
          literal(32.0 * radiusMultiplier)
        }
      },
    )
  }
}
