// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

import com.mapbox.geojson.Geometry

/** Where a view annotation's view is attached to its geometry. */
enum class ViewAnnotationAnchor { CENTER, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

/** One allowed placement of a view annotation. */
class ViewAnnotationAnchorConfig private constructor(val anchor: ViewAnnotationAnchor) {
    class Builder {
        private var anchor = ViewAnnotationAnchor.CENTER

        fun anchor(anchor: ViewAnnotationAnchor): Builder = apply { this.anchor = anchor }

        fun build(): ViewAnnotationAnchorConfig = ViewAnnotationAnchorConfig(anchor)
    }
}

/** The feature a view annotation is attached to. */
class AnnotatedFeature private constructor(val geometry: Geometry) {
    companion object {
        @JvmStatic
        fun valueOf(geometry: Geometry): AnnotatedFeature = AnnotatedFeature(geometry)
    }
}

/** Placement of a view annotation: the feature it is attached to and its allowed anchors. */
class ViewAnnotationOptions private constructor(
    val annotatedFeature: AnnotatedFeature?,
    val variableAnchors: List<ViewAnnotationAnchorConfig>?,
) {
    class Builder {
        private var annotatedFeature: AnnotatedFeature? = null
        internal var anchors: List<ViewAnnotationAnchorConfig>? = null

        fun annotatedFeature(annotatedFeature: AnnotatedFeature?): Builder = apply { this.annotatedFeature = annotatedFeature }

        fun variableAnchors(variableAnchors: List<ViewAnnotationAnchorConfig>?): Builder = apply { anchors = variableAnchors }

        fun build(): ViewAnnotationOptions = ViewAnnotationOptions(annotatedFeature, anchors)
    }
}
