/*
 * Runs one of two deferred actions on an AutocompleteFragment: classId 0 shows the keyboard for
 * the search field, and any other value copies the pending voice query into it.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.ui.utilities.KeyboardUtils

class AutocompleteFragmentRunnable(
    private val fragment: AutocompleteFragment,
    private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> KeyboardUtils.showKeyboard(fragment.editSearch)
            else -> {
                // Apply the pending voice query once, then clear it
                fragment.editSearch.setText((fragment.fragmentState as AutocompleteFragmentState).initialVoiceQuery)
                (fragment.fragmentState as AutocompleteFragmentState).initialVoiceQuery = null
            }
        }
    }
}
