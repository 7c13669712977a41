/*
 * Declares an empty UserAutocomplete implementation that is scoped with the LegacySingleton
 * annotation.
 */
package com.galrotro.android.social

import com.galrotro.dagger.scope.LegacySingleton

@LegacySingleton
class ContactsDatabaseUserAutocomplete : UserAutocomplete
