/*
 * Declares an internal interface with no members of its own that extends AccountDagger.
 */
package com.galrotro.android.account.di

internal interface AccountDaggerGeneratedImplMarker : AccountDagger
