/*
 * A marker interface declaring no members, on which OnPerformerShowActionEffectService depends.
 */
package com.galrotro.java.tracker

public interface OnPerformerShowAction
