/*
 * Passes BrowseFragment's class to SgFragmentWrapper, which is generic over that fragment type.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.ui.fragments.SgFragmentWrapper

class BrowseFragmentWrapper : SgFragmentWrapper<BrowseFragment>(
    BrowseFragment::class
)
