/*
 * Subclasses NavHostFragment with nothing added, giving it its own type.
 */
package com.galrotro.navigation.view

import androidx.navigation.fragment.NavHostFragment

public class GalroTroNavHostFragment : NavHostFragment()
