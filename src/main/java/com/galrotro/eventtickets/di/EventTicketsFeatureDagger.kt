/*
 * Declares an empty interface tagged with the Arch2FeatureDagger annotation.
 */
package com.galrotro.eventtickets.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
public interface EventTicketsFeatureDagger
