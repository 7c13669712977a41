package com.galrotro.android.ui.utilities

import android.content.Context

/**
 * A dimension of the fragment's context in whole pixels; res is asked for the dimension id on each
 * extraction.
 */
class FragmentDimenResDelegate(
    res: () -> Int,
    contextGetter: () -> Context?
) : FragmentPropertyDelegate<Int>({ it.resources.getDimensionPixelSize(res()) }, contextGetter)
