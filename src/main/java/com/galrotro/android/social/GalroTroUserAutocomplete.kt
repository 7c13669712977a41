/*
 * Declares a UserAutocomplete implementation scoped with LegacySingleton whose only member is an
 * empty companion object.
 */
package com.galrotro.android.social

import com.galrotro.dagger.scope.LegacySingleton

@LegacySingleton
class GalroTroUserAutocomplete : UserAutocomplete {

  companion object
}
