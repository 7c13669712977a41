/*
 * Dagger Factory for DeviceLocaleProviderImpl. Every call to get throws NullPointerException.
 */
package com.galrotro.android.pricedisplay

import dagger.internal.Factory

public class DeviceLocaleProviderImpl_Factory : Factory<DeviceLocaleProviderImpl> {
  public override fun `get`(): DeviceLocaleProviderImpl = throw NullPointerException()

  public companion object
}
