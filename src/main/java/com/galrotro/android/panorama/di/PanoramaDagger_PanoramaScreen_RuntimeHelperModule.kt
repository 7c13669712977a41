package com.galrotro.android.panorama.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo
@dagger.Module
class PanoramaDagger_PanoramaScreen_RuntimeHelperModule
