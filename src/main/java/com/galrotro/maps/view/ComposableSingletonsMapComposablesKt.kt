/*
 * Three empty composable lambdas, each with a Mapbox ornament scope receiver, stored as top-level
 * vals so each is created once and reused.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope

// Empty ornament contents passed to MapboxMap, so these ornaments render nothing.
internal val `lambda-1`: @Composable() (MapScaleBarScope.() -> Unit) = @Composable {
}

/**
 * Logo ornament content: an empty body emits no UI.
 */
internal val `lambda-2`: @Composable() (MapLogoScope.() -> Unit) = @Composable {
}

/**
 * Attribution ornament content, also empty.
 */
internal val `lambda-3`: @Composable() (MapAttributionScope.() -> Unit) = @Composable {
}
