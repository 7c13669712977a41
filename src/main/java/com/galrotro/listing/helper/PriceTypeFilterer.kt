/*
 * Declares an empty marker class with no members or behavior.
 */
package com.galrotro.listing.helper

class PriceTypeFilterer
