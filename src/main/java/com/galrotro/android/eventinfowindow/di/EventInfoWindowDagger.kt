/*
 * Marks EventInfoWindowDagger with Arch2FeatureDagger; the interface itself declares no members.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FeatureDagger

@Arch2FeatureDagger
public interface EventInfoWindowDagger
