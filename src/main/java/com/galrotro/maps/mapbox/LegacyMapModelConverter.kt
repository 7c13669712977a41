/*
 * Declares LegacyMapModelConverter, an interface with no members, which LegacyModelConverterCache
 * implements.
 */
package com.galrotro.maps.mapbox

interface LegacyMapModelConverter
