package com.galrotro.experimentation.core.repository

/**
 * Declares no members, so implementing it requires no methods.
 */
public interface DeviceAttributionRepository
