package com.galrotro.android.ui.utilities

import androidx.fragment.app.Fragment

/**
 * getFromFragment may return null, while getDefault must always return a T.
 */
abstract class FragmentPropertyDelegate<T>(
    getFromFragment: (fragment: Fragment) -> T?,
    getDefault: () -> T,
) : PropertyDelegate<T>(getFromFragment, getDefault)
