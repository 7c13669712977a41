package com.galrotro.android.adapters

/**
 * Declares nothing except the nested EmptyColorable interface.
 */
public interface EmptyColorProvider {

    public interface EmptyColorable
}
