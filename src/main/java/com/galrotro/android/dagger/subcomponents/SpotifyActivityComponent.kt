/*
 * Declares only inject for the auth activity imported above, with no modules or children.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ingestion.spotify.SpotifyAuthActivity

interface SpotifyActivityComponent {
    fun inject(activity: SpotifyAuthActivity)
}
