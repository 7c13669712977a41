/*
 * A NavHostFragment subclass whose onDestroyView override only delegates to the superclass.
 */
package com.galrotro.navigation

import androidx.navigation.fragment.NavHostFragment

class GalroTroNavHostFragment : NavHostFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
