/*
 * A grid layout manager that opts out of predictive animations, so RecyclerView skips its
 * pre-layout pass and animates changes simply.
 */
package com.galrotro.android.ui.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A GridLayoutManager without predictive item animations.
 */
class NpaGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
