/*
 * Declares a Tracer type with a nested State enum: initialized, started, stopped.
 */
package com.galrotro.android.profiling

public class StateSafeDelegatingTracer : TracerFactory.Tracer {

  public enum class State {
    INITIALIZED,
    STARTED,
    STOPPED
  }
}
