/*
 * Implements Dagger's Factory for WalletManagerBottomSheetOolongRuntimeHelper, which it exposes
 * through get; its companion object declares no members.
 */
package com.galrotro.wallet.di.manager

import dagger.internal.Factory

class WalletManagerBottomSheetOolongRuntimeHelper_Module_ProvideWalletManagerBottomSheetOolongRuntimeHelperFactory : Factory<WalletManagerBottomSheetOolongRuntimeHelper> {

	override fun get(): WalletManagerBottomSheetOolongRuntimeHelper {
		throw NullPointerException()
	}

	companion object
}
