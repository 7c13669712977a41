/*
 * Turns the keyboard's search action into a query submission, reading the search field's text and
 * handing it to the fragment's search listener.
 */
package com.galrotro.android.ui.fragments

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(
    private val fragment: SearchFragment,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val binding = fragment._binding!!

                val query = binding.editSearch.text.toString()

                // Reports the action handled only when a listener exists and returns true; a null
                // listener yields false.
                fragment.searchListener?.onQueryTextSubmit(query) == true
            }

            else -> false
        }
    }
}
