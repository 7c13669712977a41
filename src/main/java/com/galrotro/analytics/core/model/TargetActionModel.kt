package com.galrotro.analytics.core.model

/**
 * Base of the action models that an analytics target accepts.
 */
public interface TargetActionModel
