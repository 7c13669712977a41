package com.galrotro.experimentation.core.repository

/**
 * Repository for development flag info.
 */
public interface DevelopmentFlagRepository
