package com.galrotro.java.tracker

/**
 * @param actionName event:listing:details:scroll_first
 * @param properties listing_id, event_id
 */
public interface OnEventListingDetailsScrollFirstAction
