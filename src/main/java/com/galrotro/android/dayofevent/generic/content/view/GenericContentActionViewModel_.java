package com.galrotro.android.dayofevent.generic.content.view;

/**
 * Common scope of the epoxy builders of the generic content action views; it declares no members.
 */
public interface GenericContentActionViewModel_ {
}
