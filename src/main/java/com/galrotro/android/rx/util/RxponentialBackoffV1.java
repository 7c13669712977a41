package com.galrotro.android.rx.util;

/** Utilities for creating exponential backoff. */
@Deprecated
public class RxponentialBackoffV1 {

  /**
   * Holder class only: constructing it always throws at runtime.
   */
  public RxponentialBackoffV1() {
    throw new RuntimeException("No instances");
  }
}
