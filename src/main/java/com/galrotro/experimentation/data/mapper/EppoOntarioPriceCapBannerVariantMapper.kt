/*
 * An empty injectable class, and EppoVariantMapper receives one instance per construction.
 */
package com.galrotro.experimentation.data.mapper

import dev.zacsweers.metro.Inject

@Inject
public class EppoOntarioPriceCapBannerVariantMapper
