/*
 * An internal interface that extends AuthFragmentDagger and adds no members.
 */
package com.galrotro.android.auth.di

internal interface AuthFragmentDaggerGeneratedImplMarker : AuthFragmentDagger
