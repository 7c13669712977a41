/*
 * Generic interface with one type parameter and no methods.
 */
package com.galrotro.api.util.rx;

public interface ResultMapper<T> {
}
