/*
 * An empty constraint layout that Epoxy can place as a divider row; its look comes from whatever
 * model builds it.
 */
package com.galrotro.android.event.presales

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelView

@ModelView
class RemediationDividerModelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr)
