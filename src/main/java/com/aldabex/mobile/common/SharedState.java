/*
 * Holds process-wide static state: a volatile token whose writes are visible across threads, and a
 * UserIdStore reference.
 */
package com.aldabex.mobile.common;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public static volatile String token;
    public static UserIdStore keyValueDatabase;
}
