/*
 * Wraps the activity's text-based showError as a function value for callers.
 */
package com.galrotro.android.ui.activities

internal class ShowErrorReference(
    private val activity: GAEventActivity,
) : (CharSequence) -> Unit {
    override fun invoke(value: CharSequence) {
        activity.showError(value)
    }
}
