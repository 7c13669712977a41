package com.galrotro.experimentation.core.logic

/**
 * Declares no members, so it only provides a type.
 */
public interface AwaitExperimentAssignmentsLogic
