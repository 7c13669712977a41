/*
 * Dagger factory for GooglePayRepository whose get() always throws NullPointerException rather
 * than returning a repository.
 */
package com.galrotro.android.googlepay.di

import com.galrotro.googlepay.core.repository.GooglePayRepository
import dagger.internal.Factory

class GooglePayBindingModule_ProvideGooglePayRepositoryFactory : Factory<GooglePayRepository> {
	override fun get(): GooglePayRepository = throw NullPointerException()

	companion object
}
