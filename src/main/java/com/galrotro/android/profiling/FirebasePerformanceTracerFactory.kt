/*
 * Declares a TracerFactory and a nested Tracer, neither adding any members.
 */
package com.galrotro.android.profiling

public class FirebasePerformanceTracerFactory : TracerFactory {

  public class FirebaseTracer : TracerFactory.Tracer
}
