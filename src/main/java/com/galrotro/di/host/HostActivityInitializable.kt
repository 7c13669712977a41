package com.galrotro.di.host

/**
 * Bound instances are exposed as a set by the host component binder; the host activity calls
 * [initialize] on each once it is created.
 */
public interface HostActivityInitializable {
  public fun initialize() {}
}
