package com.galrotro.java.tracker

/**
 * Generic callback interface for triggering an effect that logs all tracker(s).
 **/
public interface OnEventListingAssetShowAction
