/*
 * A navigation target with no arguments; the data object is a single instance with generated
 * toString and equality.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data object OnboardingNavDestination : AppDestination, Parcelable
