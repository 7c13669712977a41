/*
 * Loads the header image now when delay is zero; otherwise after the delay, only if currentImage
 * still equals this URL.
 */
package com.galrotro.android.ui.view.brand

internal class HeaderViewLoadLambda(
  private val delay: Long,
  private val view: HeaderView,
  private val url: String
) : () -> Unit {

  override fun invoke() {
    val runnable = HeaderViewImageRunnable(view, url)

    if (delay == 0L) {
      runnable.run()
    } else {
      view.imageHeader.postDelayed({ if (view.currentImage == url) runnable.run() }, delay)
    }
  }
}
