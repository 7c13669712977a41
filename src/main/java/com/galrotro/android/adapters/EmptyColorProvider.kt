package com.galrotro.android.adapters

/**
 * Declares nothing except the nested EmptyColorable interface.
 */
public interface EmptyColorProvider {

    public interface EmptyColorable {
        /**
         * Stable id of the item, so it keeps the same empty color.
         */
        public fun getIdentifier(): Long
    }
}
