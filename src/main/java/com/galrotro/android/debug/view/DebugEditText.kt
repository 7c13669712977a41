/*
 * A ConstraintLayout that inflates its debug edit-text layout into itself and exposes the
 * generated binding for reaching its child views.
 */
package com.galrotro.android.debug.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.databinding.DebugEditTextBinding
import com.galrotro.android.ui.utilities.layoutInflater

@StabilityInferred(parameters = 0)
class DebugEditText : ConstraintLayout {
  /**
   * The binding is built during construction, so it is ready before any caller can get the view.
   */
  val binding: DebugEditTextBinding = DebugEditTextBinding.inflate(layoutInflater, this)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
