package com.galrotro.event.di

// Marker interface
internal interface MapboxUiFragmentDaggerGeneratedImplMarker : MapboxUiFragmentDagger
