package com.galrotro.parties.di

/**
 Marks the generated implementation of [PartiesShareFragmentDagger].
 */
internal interface PartiesShareFragmentDaggerGeneratedImplMarker : PartiesShareFragmentDagger
