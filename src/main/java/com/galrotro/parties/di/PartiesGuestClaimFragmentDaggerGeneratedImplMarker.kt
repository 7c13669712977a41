/*
 * Internal interface that extends PartiesGuestClaimFragmentDagger without adding members.
 */
package com.galrotro.parties.di

internal interface PartiesGuestClaimFragmentDaggerGeneratedImplMarker :
    PartiesGuestClaimFragmentDagger
