/*
 * Reacts to each edit of the search box. It shows the clear menu item only while text is present,
 * dismisses any error snackbar and clears its field, then pushes the new text to relaySearch.
 */
package com.galrotro.android.ui.fragments

import android.text.Editable
import android.text.TextWatcher

class SearchQueryWatcher(private val fragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable) {
        fragment.clearMenuItem?.isVisible = text.isNotEmpty()

        val newQuery = text.toString()
        fragment.errorSnackBar?.let {
            it.dismiss()
            fragment.errorSnackBar = null
        }
        fragment.relaySearch.accept(newQuery)
    }
}
