package com.galrotro.networking.core.repository

/**
 * The networking data source bound by NetworkingBindingModule.
 */
public interface NetworkingRepository
