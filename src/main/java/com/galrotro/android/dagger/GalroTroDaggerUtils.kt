/*
 * Looks up component objects registered as system services on the application context. When no
 * name is given, it falls back to fixed service names.
 */
package com.galrotro.android.dagger

import android.content.Context

@Suppress("UNCHECKED_CAST")
public object GalroTroDaggerUtils {

  @JvmStatic
  public fun <T> getMainComponent(context: Context, serviceName: String?): T {
    val resultKey = serviceName ?: "com.galrotro.android.MAIN_COMPONENT_SERVICE"
    val key = context.applicationContext.getSystemService(resultKey)

    // The cast is unchecked. A wrong type fails at the caller's use, and a null lookup is returned
    // as null.
    return key as T
  }

  @JvmStatic
  public fun <T> getViewComponent(context: Context, serviceName: String?): T {
    val resultKey: String = serviceName ?: "com.galrotro.android.VIEW_COMPONENT_SERVICE"
    val key = context.applicationContext.getSystemService(resultKey)

    return key as T
  }
}
