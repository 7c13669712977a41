package com.galrotro.android.ui.utilities

import android.view.View
import android.widget.AdapterView

/**
 * Subclasses may override onItemSelected only; onNothingSelected is final and always ignored.
 */
open class NoopOnItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // noop
    }

    final override fun onNothingSelected(parent: AdapterView<*>?) {
        // noop
    }
}
