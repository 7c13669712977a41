/*
 * Dagger factory for GooglePlacesAppInitializer; get() always throws NullPointerException rather
 * than building one.
 */
package com.galrotro.android.googleplaces

import dagger.internal.Factory

class GooglePlacesAppInitializer_Factory : Factory<GooglePlacesAppInitializer> {
	override fun get(): GooglePlacesAppInitializer = throw NullPointerException()

	companion object
}
