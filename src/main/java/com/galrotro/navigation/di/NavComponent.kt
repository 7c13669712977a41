/*
 * Gives dependents access to the navigation host fragment instance.
 */
package com.galrotro.navigation.di

import com.galrotro.navigation.view.GalroTroNavHostFragment

interface NavComponent {
    val navHostFragment: GalroTroNavHostFragment
}
