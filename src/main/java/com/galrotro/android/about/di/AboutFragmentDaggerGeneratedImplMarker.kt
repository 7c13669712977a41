/*
 * Module-internal, memberless subtype of AboutFragmentDagger that adds nothing beyond its
 * supertype.
 */
package com.galrotro.android.about.di

internal interface AboutFragmentDaggerGeneratedImplMarker : AboutFragmentDagger
