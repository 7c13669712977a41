/*
 * Lazily builds a 1x1 ARGB_8888 bitmap icon through Mapbox's IconFactory and keeps it. It also
 * holds a currency formatter without decimals, created separately for each thread.
 */
package com.galrotro.maps.mapbox.event

import android.content.Context
import android.graphics.Bitmap
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.kotlin.readonlyThreadLocal

internal class MarkerHelper(context: Context) {
  // cached blank 1x1 icon
  @Suppress("UNUSED")
  internal val cachedIcon by lazy {
    IconFactory.getInstance(context).fromBitmap(
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    )
  }

  // one formatter per thread
  internal val currencyFormatter by readonlyThreadLocal(
    initialValue = { CurrencyFormatting.newNoDecimalCurrencyFormatter() }
  )
}
