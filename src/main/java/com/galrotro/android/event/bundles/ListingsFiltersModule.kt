/*
 * Declares an empty class with no members or behavior.
 */
package com.galrotro.android.event.bundles

class ListingsFiltersModule
