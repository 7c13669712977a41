/*
 * Recolours a search icon when a view gains or loses focus: classId 0 treats the fragment as an
 * AutocompleteFragment and tints its toolbar navigation icon, and any other value treats it as a
 * LocationPickerFragment and tints its search icon.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.view.extensions.tintCompat

class AutocompleteFragmentFocusChangeListener(
    private val fragment: TopFragment<*, *>,
    private val classId: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (classId) {
            0 -> {
                // The cast throws ClassCastException if classId 0 is paired with another fragment
                // type, so the id must match the fragment passed in.
                val autocomplete_toolbar = fragment as AutocompleteFragment
                // Theme color attribute depends on focus state
                val themeColorCompat = if (hasFocus) {
                    // The colour is resolved against the theme of the view whose focus changed.
                    getThemeColorCompat(2130969720, view)
                } else {
                    getThemeColorCompat(2130969714, view)
                }
                DrawableUtil.setToolbarNavigationIconColor(autocomplete_toolbar.toolbar, themeColorCompat)
            }
            else -> {
                // Any non-zero classId lands here, so it must come with a LocationPickerFragment
                // or the cast fails.
                val fragment = fragment as LocationPickerFragment
                val themeColorCompat = if (hasFocus) {
                    getThemeColorCompat(2130969720, view)
                } else {
                    getThemeColorCompat(2130969714, view)
                }
                fragment.binding.searchIcon.tintCompat(themeColorCompat)
            }
        }
    }
}
