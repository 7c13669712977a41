/*
 * Overrides only onItemSelected, with an empty body, so selections cause no action; other
 * callbacks are whatever NoopOnItemSelectedListener provides.
 */
package com.galrotro.android.debug.view

import android.view.View
import android.widget.AdapterView
import com.galrotro.android.ui.utilities.NoopOnItemSelectedListener

class DebugSpinnerItemSelectedListener : NoopOnItemSelectedListener() {
  override fun onItemSelected(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) {
  }
}
