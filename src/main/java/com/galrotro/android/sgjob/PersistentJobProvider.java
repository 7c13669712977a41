/*
 * Supplies the job parameters SgJobService registers on its first job start.
 */
package com.galrotro.android.sgjob;

import java.util.Collection;

public interface PersistentJobProvider {

  Collection<SgJobParameters> getPersistentJob();

}
