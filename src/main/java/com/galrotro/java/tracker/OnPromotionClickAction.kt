package com.galrotro.java.tracker

/**
 * Empty marker interface, the dependency type of the promotion click service.
 */
public interface OnPromotionClickAction {
}
