/*
 * A marker interface with no members, so implementing types need provide nothing.
 */
package com.galrotro.java.tracker

public interface OnPerformerTrackClickAction
