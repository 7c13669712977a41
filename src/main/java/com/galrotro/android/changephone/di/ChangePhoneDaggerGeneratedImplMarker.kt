package com.galrotro.android.changephone.di

/**
 * Marker interface extending [ChangePhoneDagger].
 */
internal interface ChangePhoneDaggerGeneratedImplMarker : ChangePhoneDagger
