/*
 * Declares a public final class with no constructor, members or supertypes.
 */
package com.galrotro.android.event.ga.filters

public class ListingFiltersViewModelFactory
