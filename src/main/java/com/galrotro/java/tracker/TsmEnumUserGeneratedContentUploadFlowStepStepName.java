/*
 * One constant, and toString returns the literal fan_tips.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowStepStepName {
  FAN_TIPS;

  @Override
  public final String toString() {
    return "fan_tips";
  }
}
