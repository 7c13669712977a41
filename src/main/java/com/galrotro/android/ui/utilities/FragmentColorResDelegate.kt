package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * The colour of res in the fragment's context, read on first use.
 */
class FragmentColorResDelegate(res: () -> Int, contextGetter: () -> Context?) :
    FragmentPropertyDelegate<Int?>({ ContextCompat.getColor(it, res()) }, contextGetter)
