/*
 * Interface with no members, placing no obligations on its implementers.
 */
package com.galrotro.android.event.ga

interface ListingFiltersViewInjector {

}
