/*
 * Submits the search field's text through onQueryTextSubmit on the keyboard search action; other
 * actions return false without reading the field, since && short-circuits.
 */
package com.galrotro.android.ui.fragments

import android.view.KeyEvent
import android.widget.TextView

class AutocompleteFragmentEditorActionListener(private val fragment: AutocompleteFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean =
        // 3 is the IME search action
        actionId == 3 && fragment.onQueryTextSubmit(fragment.editSearch.text.toString())
}
