/*
 * Module-internal interface that extends VenueDagger and adds no members.
 */
package com.galrotro.android.venue.di

internal interface VenueDaggerGeneratedImplMarker : VenueDagger
