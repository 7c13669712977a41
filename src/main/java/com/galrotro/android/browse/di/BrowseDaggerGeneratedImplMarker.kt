/*
 * Internal subtype of BrowseDagger with no members; it adds only the type relationship.
 */
package com.galrotro.android.browse.di

internal interface BrowseDaggerGeneratedImplMarker : BrowseDagger
