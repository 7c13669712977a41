package com.galrotro.notification.core.logic

import com.galrotro.domain.common.model.LatLonLocation

/** Whether the location or the locale differs from the previous one. */
public interface ShouldUpdateDeviceLogic {
  /**
   * Each previous value defaults to its current one, so an omitted value counts as unchanged.
   * Omitting both gives false.
   */
  public operator fun invoke(
    location: LatLonLocation,
    previousLocation: LatLonLocation = location,
    locale: String,
    previousLocale: String = locale,
  ): Boolean = when {
    location != previousLocation -> true
    locale != previousLocale -> true
    else -> false
  }

  public class Impl : ShouldUpdateDeviceLogic
}
