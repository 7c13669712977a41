package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User selects a help option */
public final class TsmHelpSelect implements TrackerAction {

  @Override
  public final String getActionName() {
    // help:select shares the help: prefix with help:dismiss and help:icon:show.
    return "help:select";
  }

  @Override
  public final void validate() {
    throw new IllegalStateException("Value for display_value must not be null");
  }

  @Override
  public final Map buildEventProperties() {
    new HashMap<>();
    // Always fails with a NullPointerException
    throw null;
  }
}
