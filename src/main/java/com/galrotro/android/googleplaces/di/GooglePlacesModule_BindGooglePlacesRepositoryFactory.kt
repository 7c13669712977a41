/*
 * Dagger factory meant for the GooglePlacesRepository binding; get() always throws
 * NullPointerException and never returns a repository.
 */
package com.galrotro.android.googleplaces.di

import com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository
import dagger.internal.Factory

class GooglePlacesModule_BindGooglePlacesRepositoryFactory : Factory<GooglePlacesRepository> {
	override fun get(): GooglePlacesRepository = throw NullPointerException()

	companion object
}
