/*
 * Declares an interface with no members.
 */
package com.galrotro.android.listings.core

interface UnavailableListingsRepository
