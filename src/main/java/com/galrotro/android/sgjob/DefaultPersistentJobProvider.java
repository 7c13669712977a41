/*
 * Supplies the persistent job list as a new fixed-size list on each call, holding only the
 * parameters from MyTicketsPrefetchJob.eightAmFetch().
 */
package com.galrotro.android.sgjob;

import com.galrotro.android.sgjob.runner.MyTicketsPrefetchJob;

import java.util.Arrays;
import java.util.Collection;

public final class DefaultPersistentJobProvider implements PersistentJobProvider {

  @Override
  public Collection<SgJobParameters> getPersistentJob() {
    return Arrays.asList(MyTicketsPrefetchJob.eightAmFetch());
  }

}
