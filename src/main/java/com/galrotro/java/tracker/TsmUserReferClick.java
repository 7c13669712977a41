package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:refer:click": the user tapped to send out a referral.
 */
public final class TsmUserReferClick implements TrackerAction {

  /**
   * Type of referral
   * <p/>
   * Type: enum
   */
  public final TsmEnumUserReferReferralType referral_type;

  /**
   * Constructs a new instance of this event with no referral type; validate throws until one is
   * given.
   */
  public TsmUserReferClick() {
    this(null);
  }

  public TsmUserReferClick(TsmEnumUserReferReferralType referral_type) {
    this.referral_type = referral_type;
  }

  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("referral_type", String.valueOf(referral_type));
    properties.put("schema_version", "1.0.0");
    return properties;
  }

  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:refer:click";
  }

  public void validate() {
    if (referral_type == null) {
      throw new IllegalStateException("Value for referral_type must not be null");
    }
  }
}
