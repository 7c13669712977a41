package com.galrotro.android.ui.fragments

/**
 * Holds the explore fragment for the recommendations list's retry action
 * ([ExploreEventFragmentOnStart7Action]).
 */
internal class ExploreEventFragmentOnStart7(val fragment: ExploreEventFragment)
