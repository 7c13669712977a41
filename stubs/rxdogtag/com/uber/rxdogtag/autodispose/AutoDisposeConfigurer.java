// Stand-in for RxDogTag's AutoDispose support (com.uber.rxdogtag.autodispose), which no registry here serves: only what the app calls.
package com.uber.rxdogtag.autodispose;

import com.uber.rxdogtag.RxDogTag;

/** Adds the AutoDispose settings to an RxDogTag builder. */
public final class AutoDisposeConfigurer {

  private AutoDisposeConfigurer() {}

  /** Makes RxDogTag skip AutoDispose's own frames when locating the subscribe site. */
  public static void configure(RxDogTag.Builder builder) {
    builder.addIgnoredPackages("com.uber.autodispose");
  }
}
