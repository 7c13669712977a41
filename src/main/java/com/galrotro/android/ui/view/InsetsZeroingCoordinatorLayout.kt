/*
 * Subclasses CoordinatorLayout without adding behavior; @JvmOverloads generates the one- and
 * two-argument constructors inflation uses.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

class InsetsZeroingCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs)
