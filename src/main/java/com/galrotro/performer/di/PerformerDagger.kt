/*
 * Marker interface tagged with Arch2FeatureDagger; it declares no members of its own.
 */
package com.galrotro.performer.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
public interface PerformerDagger
