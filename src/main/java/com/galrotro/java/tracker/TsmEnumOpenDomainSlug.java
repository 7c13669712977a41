/*
 * Single constant with no field; toString returns a hard-coded lowercase literal.
 */
package com.galrotro.java.tracker;

public enum TsmEnumOpenDomainSlug {
    SPORTINGKC;

    @Override
    public final String toString() {
        return "sportingkc";
    }
}
