// Stand-in for RxDogTag (com.uber.rxdogtag), which no registry here serves: only what the app calls.
package com.uber.rxdogtag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Entry point for installing RxDogTag. The real library only decorates RxJava error stack traces
 * with the subscribe site; this stand-in records the configuration and installs no hooks, so
 * RxJava behaves exactly as without it.
 */
public final class RxDogTag {

  private static volatile Set<String> installedIgnoredPackages = null;

  private RxDogTag() {}

  /** Returns a new builder for configuring and installing RxDogTag. */
  public static Builder builder() {
    return new Builder();
  }

  /** Applies extra settings to a {@link Builder}, e.g. a library-specific configurer. */
  public interface Configuration {
    void apply(Builder builder);
  }

  /** Collects the settings, then {@link #install()}s them for the whole process. */
  public static final class Builder {
    private final List<String> ignoredPackages = new ArrayList<>();

    Builder() {}

    /** Runs {@code configuration} against this builder. */
    public Builder configureWith(Configuration configuration) {
      configuration.apply(this);
      return this;
    }

    /** Packages whose frames are skipped when looking for the subscribe site. */
    public Builder addIgnoredPackages(String... packages) {
      Collections.addAll(ignoredPackages, packages);
      return this;
    }

    /** Installs this configuration process-wide, replacing any earlier one. */
    public void install() {
      installedIgnoredPackages = Collections.unmodifiableSet(new LinkedHashSet<>(ignoredPackages));
    }
  }
}
