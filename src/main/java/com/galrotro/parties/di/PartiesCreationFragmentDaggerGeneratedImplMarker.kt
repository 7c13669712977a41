package com.galrotro.parties.di

/** Marker for the generated implementation of [PartiesCreationFragmentDagger]. */
internal interface PartiesCreationFragmentDaggerGeneratedImplMarker :
    PartiesCreationFragmentDagger
