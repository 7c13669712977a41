package com.galrotro.android.ui.fragments

/**
 * Holds the explore fragment for the events list's retry action ([ExploreEventFragmentOnStart6Action]).
 */
internal class ExploreEventFragmentOnStart6(val fragment: ExploreEventFragment)
