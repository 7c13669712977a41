/*
 * Declares a public marker interface with no members or behavior.
 */
package com.galrotro.performer.core.repository

public interface PerformerIndexingRepository
