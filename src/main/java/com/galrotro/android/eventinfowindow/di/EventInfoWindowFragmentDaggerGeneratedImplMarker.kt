/*
 * Internal marker extending EventInfoWindowFragmentDagger without adding any members.
 */
package com.galrotro.android.eventinfowindow.di

internal interface EventInfoWindowFragmentDaggerGeneratedImplMarker : EventInfoWindowFragmentDagger
