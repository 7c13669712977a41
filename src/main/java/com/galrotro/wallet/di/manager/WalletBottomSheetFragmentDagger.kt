/*
 * An empty marker type whose only content is its Arch2FragmentDagger annotation.
 */
package com.galrotro.wallet.di.manager

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

@Arch2FragmentDagger
public interface WalletBottomSheetFragmentDagger
