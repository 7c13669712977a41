/*
 * Empty internal interface that carries the Arch2FeatureDagger annotation and declares no members.
 */
package com.galrotro.event.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
internal interface EventDagger
