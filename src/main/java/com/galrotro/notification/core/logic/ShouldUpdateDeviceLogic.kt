package com.galrotro.notification.core.logic

import com.galrotro.domain.common.model.LatLonLocation

/** Whether the location or the signed-in user differs from the previous one. */
public interface ShouldUpdateDeviceLogic {
  /**
   * Each previous value defaults to its current one, so an omitted value counts as unchanged.
   * Omitting both gives false.
   */
  public operator fun invoke(
    oldLatLonLocation: LatLonLocation?,
    newLatLonLocation: LatLonLocation? = oldLatLonLocation,
    oldAuthUserId: String?,
    newAuthUserId: String? = oldAuthUserId,
  ): Boolean = when {
    newLatLonLocation != oldLatLonLocation -> true
    newAuthUserId != oldAuthUserId -> true
    else -> false
  }

  public class Impl : ShouldUpdateDeviceLogic
}
