/*
 * Declares an empty interface, implemented by EppoExperimentConfigurationHelper.
 */
package com.galrotro.experimentation.data.helper

public interface ExperimentConfigurationHelper
