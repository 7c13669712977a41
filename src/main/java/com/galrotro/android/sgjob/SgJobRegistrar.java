/*
 * Schedules and cancels jobs described by SgJobParameters values.
 */
package com.galrotro.android.sgjob;

public interface SgJobRegistrar {

  void register(SgJobParameters taskParams);

  void cancelTask(SgJobParameters tagTask);

}
