package com.galrotro.networking.di.factory

/**
 * A networking service builder.
 */
public sealed interface ApiFactory
