package com.galrotro.android.account.di

// Marker interface for the generated implementation.
internal interface ChangePasswordFragmentDaggerGeneratedImplMarker : ChangePasswordFragmentDagger
