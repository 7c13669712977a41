package com.galrotro.android.ui.fragments

import android.view.View
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.view.extensions.tintCompat

/** Recolors the search UI of a fragment when its search field gains or loses focus. */
class SearchFragmentExternalSyntheticLambda4(
    @JvmField val fragment: TopFragment<*, *>,
    @JvmField val classId: Int
) : View.OnFocusChangeListener {

    /**
     * Both branches use the same pair of theme attributes and differ only in what they tint. A
     * null view throws NullPointerException.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (classId) {
            0 -> {
                // Theme color attribute for the focused and the unfocused state
                val attr = if (hasFocus) 2130969846 else 2130969840
                val themeColorCompat = getThemeColorCompat(attr, view!!)
                // Throws if the fragment's binding has already been cleared, for example after its
                // view is destroyed.
                val toolbar = (fragment as SearchFragment)._binding!!.toolbar
                DrawableUtil.setToolbarNavigationIconColor(toolbar, themeColorCompat)
            }
            else -> {
                val attr = if (hasFocus) 2130969846 else 2130969840
                val themeColorCompat = getThemeColorCompat(attr, view!!)
                // Any id other than 0 requires a LocationPickerFragment, or the cast fails.
                val searchIcon = (fragment as LocationPickerFragment).binding.searchIcon
                searchIcon.tintCompat(themeColorCompat)
            }
        }
    }
}
