/*
 * Spinner that accepts only MaterialSpinnerAdapter instances and keeps the adapter's enabled flag
 * in step with its own. setAdapter copies the current enabled state into the new adapter, and
 * setEnabled pushes later changes. Each update is followed by notifyDataSetChanged so the rows
 * redraw.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SpinnerAdapter

import androidx.appcompat.widget.AppCompatSpinner

import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter

/**
 * A [Spinner] that requires the use of [MaterialSpinnerAdapter] and nothing else.
 */
class MaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs, androidx.appcompat.R.attr.spinnerStyle) {

    private var materialAdapter: MaterialSpinnerAdapter<*, *, *>? = null

    override fun setAdapter(adapter: SpinnerAdapter?) {
        // In the layout editor any adapter is passed straight through, skipping the type check.
        if (isInEditMode) {
            super.setAdapter(adapter)
            return
        }

        // Any other adapter type, null included, fails here with IllegalArgumentException before
        // anything is stored.
        require(adapter is MaterialSpinnerAdapter<*, *, *>) {
            "$adapter must be an instance of ${MaterialSpinnerAdapter::class.java}"
        }

        materialAdapter = adapter.apply {
            enabled = this@MaterialSpinner.isEnabled
            notifyDataSetChanged()
        }

        super.setAdapter(adapter)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        materialAdapter?.apply {
            this.enabled = enabled
            notifyDataSetChanged()
        }
    }
}
