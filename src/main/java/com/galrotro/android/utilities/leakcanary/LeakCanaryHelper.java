/*
 * Declares one setup call, which LeakCanaryHelperImpl uses to install LeakCanary.
 */
package com.galrotro.android.utilities.leakcanary;

public interface LeakCanaryHelper {

    void initialize();

}
