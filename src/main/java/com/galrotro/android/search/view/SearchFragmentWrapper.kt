/*
 * Hosts SearchFragment through SgFragmentWrapper, passing only the fragment's class.
 */
package com.galrotro.android.search.view

import com.galrotro.android.ui.fragments.SgFragmentWrapper

class SearchFragmentWrapper : SgFragmentWrapper<SearchFragment>(
    SearchFragment::class,
)
