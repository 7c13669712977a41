/*
 * An empty constraint layout exposed to Epoxy as a model view; its model inflates the header
 * content into it.
 */
package com.galrotro.android.event.presales

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView

@ModelView
class RemediationDefaultHeaderModelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr)
