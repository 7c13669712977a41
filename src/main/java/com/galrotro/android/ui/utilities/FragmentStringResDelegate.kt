package com.galrotro.android.ui.utilities

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The string res of the fragment's context, read on first use.
 */
class FragmentStringResDelegate(fragment: Fragment, @StringRes res: Int) : FragmentPropertyDelegate<String>({ it.getString(res) }, { fragment.context })
