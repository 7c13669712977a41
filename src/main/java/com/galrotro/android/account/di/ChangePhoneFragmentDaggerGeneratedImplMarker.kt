/*
 * Private interface that extends ChangePhoneFragmentDagger, is visible only here and adds no
 * members.
 */
package com.galrotro.android.account.di

private interface ChangePhoneFragmentDaggerGeneratedImplMarker : ChangePhoneFragmentDagger
