package com.galrotro.android.changephone.di

/**
 * Marker interface extending [ChangePhoneFragmentDagger].
 */
internal interface ChangePhoneFragmentDaggerGeneratedImplMarker : ChangePhoneFragmentDagger
