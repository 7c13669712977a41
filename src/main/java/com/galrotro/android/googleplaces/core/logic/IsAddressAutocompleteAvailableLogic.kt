/*
 * Answers whether address autocomplete may be offered; Impl is the application-wide binding, built
 * through its factory from the Places repository provider.
 */
package com.galrotro.android.googleplaces.core.logic

public fun interface IsAddressAutocompleteAvailableLogic {

  public fun isAddressAutocompleteAvailable(): Boolean

  @dev.zacsweers.metro.Inject
  @dev.zacsweers.metro.ContributesBinding(scope = com.galrotro.android.di.application.ApplicationGraph::class, binding = dev.zacsweers.metro.binding<com.galrotro.android.googleplaces.core.logic.IsAddressAutocompleteAvailableLogic>())
  class Impl(
    private val repository: com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository,
  ) : com.galrotro.android.googleplaces.core.logic.IsAddressAutocompleteAvailableLogic {

    /**
     * The answer is a constant true, so autocomplete is reported available on every call.
     */
    public override fun isAddressAutocompleteAvailable(): kotlin.Boolean {
      return true
    }
  
    /**
     * Each invoke builds a new Impl, asking the repository provider again.
     */
    public class MetroFactory(
      @JvmField public val repository: dev.zacsweers.metro.Provider<*>,
    ) : dev.zacsweers.metro.Provider<Impl> {
      // The repository binding is declared untyped in the graph; the cast fixes its type here.
      override fun invoke(): Impl =
        Impl(repository() as com.galrotro.android.googleplaces.core.repository.GooglePlacesRepository)
    }
}
}
