/*
 * Adapts a no-argument function into a click listener, ignoring the clicked view.
 */
package com.galrotro.android.ui.view.brand

import android.view.View

class BrandActionsBarClickListener(private val function: () -> Unit) : View.OnClickListener {
  override fun onClick(v: View) {
    function.invoke()
  }
}
