/*
 * A LinearLayoutCompat that can be built only through its three-argument constructor of context,
 * attributes and default style attribute; calls to its checked-state and listener setters have no
 * effect.
 */
package com.galrotro.android.debug.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class DebugSwitchView : LinearLayoutCompat {
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  fun setChecked(isChecked: Boolean) {
  }

  fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?) {
  }
}
