/*
 * Internal, memberless subtype of AboutDagger, visible only within this Kotlin module.
 */
package com.galrotro.android.about.di

internal interface AboutDaggerGeneratedImplMarker : AboutDagger
