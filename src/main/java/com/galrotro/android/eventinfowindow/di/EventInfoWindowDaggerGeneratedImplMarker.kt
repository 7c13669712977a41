/*
 * Internal marker that extends EventInfoWindowDagger and adds no members of its own.
 */
package com.galrotro.android.eventinfowindow.di

internal interface EventInfoWindowDaggerGeneratedImplMarker : EventInfoWindowDagger
