// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.viewannotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.AnnotatedFeature
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions

/** Builds view annotation options with [block]. */
fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit): ViewAnnotationOptions =
    ViewAnnotationOptions.Builder().apply(block).build()

/** Attaches the annotation to [geometry]. */
fun ViewAnnotationOptions.Builder.geometry(geometry: Geometry): ViewAnnotationOptions.Builder =
    annotatedFeature(AnnotatedFeature.valueOf(geometry))

/** Adds one allowed anchor, built with [block], after those already set. */
fun ViewAnnotationOptions.Builder.annotationAnchor(block: ViewAnnotationAnchorConfig.Builder.() -> Unit): ViewAnnotationOptions.Builder =
    variableAnchors(anchors.orEmpty() + ViewAnnotationAnchorConfig.Builder().apply(block).build())
