/*
 * Tracks an analytics action when a text field loses focus with text that differs from when
 * editing began; one object serves as both text watcher and focus listener, and every focus change
 * clears both snapshots.
 */
package com.galrotro.android.ui.util

import android.text.Editable
import android.view.View
import android.widget.EditText

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmUserShippingEdit

import io.reactivex.Single

class AnalyticsFieldChangedListener(
    val analytics: Analytics,
    val action: Single<out TrackerAction>
) : NoopTextWatcher(), View.OnFocusChangeListener {
    var before: String? = null
    var after: String? = null

    override fun afterTextChanged(editable: Editable) {
        after = editable.toString()
    }

    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
        // Keeps only the first snapshot since the last focus change, so later edits do not
        // overwrite the starting text.
        if (before == null) {
            before = sequence.toString()
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // If something changed (and we lost focus), send analytics.
        if (before != after && !hasFocus) {
            // Errors from the action are dropped by the empty error handler.
            action.subscribe({ analytics.track(it) }) {}
        }
        // With no edits, or text edited back to its start, before equals after and nothing is
        // sent.
        before = null
        after = null
    }

    companion object {
        fun attachToField(text: EditText, analytics: Analytics, edit: TsmUserShippingEdit) {
            val listener =
                AnalyticsFieldChangedListener(analytics, Single.just(edit))
            text.onFocusChangeListener = listener
            text.addTextChangedListener(listener)
        }
    }
}
