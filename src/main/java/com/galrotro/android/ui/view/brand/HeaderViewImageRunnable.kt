/*
 * Loads the URL through the view's image loader, fading it into the header image.
 */
package com.galrotro.android.ui.view.brand

internal class HeaderViewImageRunnable(
  private val view: HeaderView,
  private val url: String
) : Runnable {

  override fun run() {
    val loader = view
      .imageLoader
      .load(url)
    loader.fade()
    loader.into(view.imageHeader)
  }
}
