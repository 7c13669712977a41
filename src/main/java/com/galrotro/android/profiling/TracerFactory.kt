/*
 * Declares an empty factory interface and a nested empty Tracer interface for implementers.
 */
package com.galrotro.android.profiling

public interface TracerFactory {
  public interface Tracer
}
