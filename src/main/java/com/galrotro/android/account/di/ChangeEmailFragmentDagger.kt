/*
 * Declares an interface for the change-email fragment, marked with @Arch2FragmentDagger, that has
 * no members of its own.
 */
package com.galrotro.android.account.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
public interface ChangeEmailFragmentDagger
