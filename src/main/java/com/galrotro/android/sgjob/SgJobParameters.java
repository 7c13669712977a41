package com.galrotro.android.sgjob;

import android.os.Bundle;
import android.support.annotation.Nullable;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * A convenience object for defining task metadata. You can use this
 * to set up a task for the {@link SgJobRegistrar} to register.
 */
public final class SgJobParameters {

  /**
   * Task identifier.
   */
  public final String tag;

  /**
   * Wrapper for the execution window defining the start and end times.
   */
  public final Interval interval;

  /**
   * Required network state
   */
  public final RequiredNetworkState requiredNetworkState;

  /**
   * Determines whether this task requires the device be charging or not.
   */
  public final boolean chargingRequired;

  /**
   * Determines whether this task is kept across device reboots.
   */
  public final boolean persisted;

  /**
   * Determines whether this task replaces an already scheduled task with the same tag.
   */
  public final boolean updateCurrent;

  /**
   * Extras {@link Bundle} passed along with the service.
   */
  public final Bundle extras;

  /**
   * The stored tag is jobName + ";" + tag: jobName "prefetch" with tag "daily" gives
   * "prefetch;daily". extras may be null.
   */
  private SgJobParameters(String jobName, String tag, Interval interval, RequiredNetworkState requiredNetworkState, boolean chargingRequired, boolean persisted, boolean updateCurrent, @Nullable Bundle extras) {
    this.tag = jobName + ";" + tag;
    this.interval = interval;
    this.requiredNetworkState = requiredNetworkState;
    this.chargingRequired = chargingRequired;
    this.persisted = persisted;
    this.updateCurrent = updateCurrent;
    this.extras = extras;
  }

  /**
   * Outcome of a task run.
   */
  public enum Result {
    /**
     * Tell the scheduler everything worked out
     */
    SUCCESS,
    /**
     * Tell the scheduler to reschedule this task according to the rules defined at schedule-time.
     */
    RESCHEDULE,
    /**
     * Indicate the task can never be durably completed, and should not be attempted again.
     */
    CANNOT_CONTINUE,
  }

  /**
   * extras are left out of this text.
   */
  @Override
  public String toString() {
    return "SgJobParameters{" +
            "tag='" + this.tag + '\'' +
            ", interval=" + this.interval +
            ", requiredNetworkState=" + this.requiredNetworkState +
            ", chargingRequired=" + this.chargingRequired +
            ", persisted=" + this.persisted +
            ", updateCurrent=" + this.updateCurrent +
            '}';
  }

  /**
   * Network state a task requires before it may run.
   */
  public enum RequiredNetworkState {
    /**
     * ANY adds no constraint when registered; CONNECTED and UNMETERED become Firebase network
     * constraints.
     */
    ANY,
    CONNECTED,
    UNMETERED,
  }

  /**
   * Execution window of a task.
   */
  public static final class Interval {

    /**
     * Start offset in seconds from now when this task may be executed.
     */
    public final int startWindow;
    /**
     * End offset in seconds from now when this task should no longer be executed.
     */
    public final int endWindow;

    /**
     * Whether the task recurs; intervals built by {@link #once} never do.
     */
    boolean isRecurring;

    private Interval(int startWindow, int endWindow) {
      this.startWindow = startWindow;
      this.endWindow = endWindow;
      this.isRecurring = false;
    }

    /**
     * Build a one time interval. Both offsets are converted to seconds from now.
     *
     * @param startWindow Lowest possible execution delay
     * @param startUnit   See {@link TimeUnit}
     * @param endWindow   Highest possible execution delay
     * @param endUnit     See {@link TimeUnit}
     * @return Interval wrapper
     */
    public static Interval once(long startWindow, TimeUnit startUnit, long endWindow, TimeUnit endUnit) {
      // Converts to seconds and caps at Integer.MAX_VALUE before narrowing, so large values
      // saturate instead of wrapping. For example, 30,000 days is 2,592,000,000 s and is stored as
      // 2,147,483,647. Negative inputs are not clamped.
      return new Interval(
              (int) Math.min(startUnit.toSeconds(startWindow), Integer.MAX_VALUE),
              (int) Math.min(endUnit.toSeconds(endWindow), Integer.MAX_VALUE));
    }

    @Override
    public String toString() {
      return "Interval{" +
              "startWindow=" + this.startWindow +
              ", endWindow=" + this.endWindow +
              ", isRecurring=" + this.isRecurring +
              '}';
    }
  }

  /**
   * Helper builder class for setting up a task to register.
   */
  public static final class Builder {
    /**
     * Set only in the constructor.
     */
    private String jobName;
    private final String tag;
    private final Interval taskInterval;

    /**
     * Define a minimum network state.
     * Default is {@link RequiredNetworkState#ANY}
     */
    private RequiredNetworkState requiredNetworkState = RequiredNetworkState.ANY;

    /**
     * Determines whether this task requires the device be charging or not.
     */
    private boolean chargingRequired = false;

    /**
     * Set the {@code persisted} flag to the desired value, {@code false} by
     * default.
     */
    public boolean persisted = false;

    /**
     * Set the {@code updateCurrent} flag to the desired value, {@code false} by
     * default.
     */
    public boolean updateCurrent = false;

    /**
     * Null unless set; handed to the built parameters as is.
     */
    public Bundle extras;

    /**
     * @param jobName      Name of the job, prefixed to the tag
     * @param tag          Identifier for a given task
     * @param taskInterval A class wrapping start/end seconds delay for one time tasks
     */
    public Builder(String jobName, String tag, Interval taskInterval) {

      // Checks run in order, and the first failure throws IllegalArgumentException.
      if (TextUtils.isEmpty(jobName)) {
        throw new IllegalArgumentException("jobName must be provided");
      }
      if (TextUtils.isEmpty(tag)) {
        throw new IllegalArgumentException("tag must be non-empty");
      }
      // The limit covers the tag alone; the stored tag also carries jobName and ";".
      if (tag.length() > 100) {
        throw new IllegalArgumentException("tag must be 100 characters or fewer in length");
      }
      if (taskInterval == null) {
        throw new IllegalArgumentException("taskInterval must be non-null");
      }

      this.jobName = jobName;
      this.tag = tag;
      this.taskInterval = taskInterval;
    }

    /**
     * Specify the network state required for this task, overriding the default, {@link RequiredNetworkState#ANY}
     */
    public Builder networkStateRequired(RequiredNetworkState requiredNetworkState) {
      if (requiredNetworkState == null) {
        throw new IllegalArgumentException("networkState must not be null");
      }
      this.requiredNetworkState = requiredNetworkState;
      return this;
    }

    /**
     * The extras Bundle is passed without a copy, so later changes to it show in the built
     * parameters.
     */
    public SgJobParameters build() {

      return new SgJobParameters(
              this.jobName,
              this.tag,
              this.taskInterval,
              this.requiredNetworkState,
              this.chargingRequired,
              this.persisted,
              this.updateCurrent,
              this.extras
      );
    }
  }
}
