/*
 * Empty provider type; callers cast it to DeviceLocaleProviderImpl to read its locale.
 */
package com.galrotro.android.pricedisplay

public interface DeviceLocaleProvider
