package com.galrotro.maps.mapbox

/**
 * Declares no members, so instances carry no state or behaviour.
 */
class LegacyListingGeojsonHelper
