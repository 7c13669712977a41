/*
 * Forwards a click to the fragment's search relay, whatever classId is, passing the search field's
 * current text converted to a string.
 */
package com.galrotro.android.ui.fragments

import android.view.View

class AutocompleteFragmentClickListener(
    private val fragment: AutocompleteFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> fragment.relaySearch.accept(fragment.editSearch.text.toString())
            else -> fragment.relaySearch.accept(fragment.editSearch.text.toString())
        }
    }
}
