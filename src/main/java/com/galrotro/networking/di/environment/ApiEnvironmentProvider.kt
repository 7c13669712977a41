package com.galrotro.networking.di.environment

/**
 * Declares no members.
 */
public interface ApiEnvironmentProvider
