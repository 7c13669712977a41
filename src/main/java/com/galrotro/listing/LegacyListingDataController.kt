/*
 * Marks a data controller as a listing controller without adding any members.
 */
package com.galrotro.listing

interface LegacyListingDataController : LegacyListingController
