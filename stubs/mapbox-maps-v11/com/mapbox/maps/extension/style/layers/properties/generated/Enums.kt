// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers.properties.generated

/*
 * Style-spec enumerations. In style JSON each constant is written in lower case with dashes,
 * e.g. LINE_CENTER as "line-center".
 */

enum class Visibility { VISIBLE, NONE }

enum class LineCap { BUTT, ROUND, SQUARE }

enum class LineJoin { BEVEL, ROUND, MITER }

enum class IconAnchor { CENTER, LEFT, RIGHT, TOP, BOTTOM, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

enum class IconTextFit { NONE, WIDTH, HEIGHT, BOTH }

enum class IconTranslateAnchor { MAP, VIEWPORT }

enum class TextTranslateAnchor { MAP, VIEWPORT }

enum class SymbolPlacement { POINT, LINE, LINE_CENTER }

enum class CirclePitchAlignment { MAP, VIEWPORT }
