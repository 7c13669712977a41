/*
 * Holds the hint-shown flag in a plain field that starts false.
 */
package com.galrotro.android.panorama.data.repository

import com.galrotro.android.panorama.core.repository.PanoramaHintRepository

class InMemoryPanoramaHintRepository : PanoramaHintRepository {
    var shown = false

}
