/*
 * A startup hook, contributed to the application's set of AppInitializable hooks, that readies the
 * Places SDK and hands its client to the address repository.
 */
package com.galrotro.android.googleplaces

@dev.zacsweers.metro.Inject
@dev.zacsweers.metro.ContributesIntoSet(scope = com.galrotro.android.di.application.ApplicationGraph::class, binding = dev.zacsweers.metro.binding<com.galrotro.android.contract.initializable.AppInitializable>())
public class GooglePlacesAppInitializer(
  private val googlePlacesRepository: com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository,
) : com.galrotro.android.contract.initializable.AppInitializable {

  public override fun invoke(application: android.app.Application) {
    // The cast reaches the settable client and succeeds only while the interface is bound to
    // GooglePlacesRepositoryImpl.
    val repository = googlePlacesRepository as com.galrotro.android.googleplaces.data.repository.GooglePlacesRepositoryImpl
    val googlePlacesKey = application.getString(com.galrotro.android.R.string.google_places_api_key)
    // Places must be initialized before createClient below, and the repository's lookups fail
    // until this assignment runs.
    com.google.android.libraries.places.api.Places.initialize(application, googlePlacesKey)
    repository.client = com.google.android.libraries.places.api.Places.createClient(application)
  }
}
