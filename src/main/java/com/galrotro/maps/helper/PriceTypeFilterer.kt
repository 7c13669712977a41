/*
 * Declares an internal class with no members or constructor.
 */
package com.galrotro.maps.helper

internal class PriceTypeFilterer
