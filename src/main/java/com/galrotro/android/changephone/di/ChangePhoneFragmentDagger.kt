/*
 * Empty public interface carrying the Arch2FragmentDagger annotation for the change phone
 * fragment.
 */
package com.galrotro.android.changephone.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
public interface ChangePhoneFragmentDagger
