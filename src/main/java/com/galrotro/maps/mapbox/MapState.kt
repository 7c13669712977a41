package com.galrotro.maps.mapbox

/**
 * Loading, NoMap and Error match config and geometry request states. Taxonomy alone decides
 * NoMapWithSectionOrRowImages.
 */
sealed class MapState {
  /**
   * Map data is being fetched.
   */
  data object Loading : MapState()

  /**
   * Map has been fetched successfully
   */
  data object Loaded : MapState()

  /**
   * The map config fetch failed, so no map is shown.
   */
  data object NoMap : MapState()

  /**
   * Map geometry fetch failed.
   *
   * @property retry lambda to retry the call
   */
  data class Error(val retry: () -> Unit) : MapState()

  /**
   * The event's taxonomy is unmapped but has section or row images.
   */
  data object NoMapWithSectionOrRowImages : MapState()
}
