/*
 * A plain ConstraintLayout with no properties of its own; its generated model inflates and checks
 * its content.
 */
package com.galrotro.android.event.presales

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView

@ModelView
public class RemediationUnlockedHeaderModelView @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr)
