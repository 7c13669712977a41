/*
 * Checked exception carrying the numeric id of a request that was not found; two instances are
 * equal exactly when their ids match, and the id itself serves as the hash.
 */
package com.galrotro.api.util.rx;

public final class RequestNotFoundException extends Exception {
    public final int id;

    public RequestNotFoundException(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof RequestNotFoundException && this.id == ((RequestNotFoundException) o).id);
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
