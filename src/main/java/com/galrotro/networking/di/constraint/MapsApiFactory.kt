package com.galrotro.networking.di.constraint

import com.galrotro.networking.di.factory.ApiFactorySpec
import com.galrotro.networking.di.factory.ConfiguredApiFactory

/**
 * Factory for Maps API requests, configured by [factorySpec].
 */
public class MapsApiFactory(
    override val factorySpec: ApiFactorySpec,
) : ConfiguredApiFactory()
