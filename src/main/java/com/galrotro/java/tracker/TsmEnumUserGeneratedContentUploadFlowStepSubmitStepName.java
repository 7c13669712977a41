/*
 * One constant printed by toString as fan_tips, the same literal as the step-name enum.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowStepSubmitStepName {
  FAN_TIPS;

  @Override
  public final String toString() {
    return "fan_tips";
  }
}
