/*
 * Extends PartiesFragmentDagger with no members, so implementing it also implements that marker.
 */
package com.galrotro.parties.di

interface PartiesFragmentDaggerGeneratedImplMarker : PartiesFragmentDagger
