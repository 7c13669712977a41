// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.layers.properties

/** A raw style property: its style-spec name and value. */
class PropertyValue<T>(val propertyName: String, val value: T) {
    override fun toString(): String = "PropertyValue(propertyName=$propertyName, value=$value)"
}
