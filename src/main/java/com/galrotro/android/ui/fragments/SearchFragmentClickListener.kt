/*
 * On click, reads the search field's current text and pushes it into the fragment's relaySearch.
 */
package com.galrotro.android.ui.fragments

import android.view.View

class SearchFragmentClickListener(
    private val fragment: SearchFragment,
    private val classId: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment._binding!!

        val query = binding.editSearch.text.toString()
        fragment.relaySearch.accept(query)
    }
}
