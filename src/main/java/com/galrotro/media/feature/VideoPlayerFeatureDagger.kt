/*
 * Empty interface with the Arch2FeatureDagger annotation; its name prefixes the related feature
 * declarations.
 */
package com.galrotro.media.feature

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
public interface VideoPlayerFeatureDagger {
}
