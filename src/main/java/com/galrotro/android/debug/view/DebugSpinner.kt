package com.galrotro.android.debug.view

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class DebugSpinner : LinearLayout {
  /**
   * The only constructor takes just a Context, so instances are built in code.
   */
  constructor(context: Context) : super(context)
}
