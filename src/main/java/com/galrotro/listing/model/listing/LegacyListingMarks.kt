/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.galrotro.listing.model.listing

public class LegacyListingMarks
