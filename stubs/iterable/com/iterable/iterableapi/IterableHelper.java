// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which no registry here serves: only what the app calls.
package com.iterable.iterableapi;

public final class IterableHelper {
    private IterableHelper() {
    }

    public interface IterableActionHandler {
        void execute(String data);
    }
}
