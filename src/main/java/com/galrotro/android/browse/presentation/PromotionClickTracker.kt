/*
 * Declares an interface generic in M with no members to implement.
 */
package com.galrotro.android.browse.presentation

public interface PromotionClickTracker<M> {
}
