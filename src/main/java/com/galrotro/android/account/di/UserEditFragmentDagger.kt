/*
 * Empty interface carrying the Arch2FragmentDagger annotation; it declares no members.
 */
package com.galrotro.android.account.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
public interface UserEditFragmentDagger
