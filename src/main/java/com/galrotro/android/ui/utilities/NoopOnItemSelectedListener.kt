package com.galrotro.android.ui.utilities

import android.view.View
import android.widget.AdapterView

/**
 * Both callbacks do nothing unless a subclass overrides them.
 */
open class NoopOnItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // noop
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // noop
    }
}
