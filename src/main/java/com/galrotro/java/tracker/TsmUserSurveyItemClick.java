/*
 * TrackerAction describing a click on a survey item; getActionName supplies the fixed event name
 * and buildEventProperties starts from an empty HashMap of parameters.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserSurveyItemClick implements TrackerAction {

  @Override
  public final void validate() {
    throw new IllegalStateException("Value for page_type must not be null");
  }

  @Override
  public final String getActionName() {
    return "user:survey:item:click";
  }

  @Override
  public final Map buildEventProperties() {
    Map params = new HashMap();
    throw null;
  }
}
