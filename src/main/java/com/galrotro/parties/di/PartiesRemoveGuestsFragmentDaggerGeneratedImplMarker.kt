package com.galrotro.parties.di

/**
 Marks the generated implementation of [PartiesRemoveGuestsFragmentDagger].
 */
internal interface PartiesRemoveGuestsFragmentDaggerGeneratedImplMarker : PartiesRemoveGuestsFragmentDagger
