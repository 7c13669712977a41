package com.eldarix.android.model;

/**
 * Common type of the address models, so AddressSerializer can write any of them.
 */
public abstract class AbstractAddress {
}
