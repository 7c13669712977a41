package com.eldarix.android.model;

/**
 * The order part of an AffirmTrack event. Gson reads and writes it by its fields.
 */
public abstract class AffirmTrackOrder {
}
