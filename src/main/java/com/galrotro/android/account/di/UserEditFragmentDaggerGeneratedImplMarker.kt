/*
 * Private interface that extends UserEditFragmentDagger, is visible only here and adds no members.
 */
package com.galrotro.android.account.di

private interface UserEditFragmentDaggerGeneratedImplMarker : UserEditFragmentDagger
