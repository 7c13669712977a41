/*
 * Looks up job runners by name and reports retired job names.
 */
package com.galrotro.android.sgjob.runner;

public interface SgJobFactory {
    SgJob get(String className);

    boolean hasRemoved(String className);
}
