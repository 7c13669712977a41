/*
 * Any attempt to construct an instance fails, because the only constructor throws AssertionError.
 */
package com.galrotro.android.utilities;

public final class AppRestartUtil {
  public AppRestartUtil() {
    throw new AssertionError("No Instances.");
  }
}
