package com.galrotro.android.ui.utilities

import androidx.fragment.app.Fragment

/**
 * Narrows the fragment getter to a non-null Int dimension.
 */
class FragmentDimenResDelegate(
    getFromFragment: (fragment: Fragment) -> Int,
    getDefault: () -> Int
) : FragmentPropertyDelegate<Int>(getFromFragment, getDefault)
