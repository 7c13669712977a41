package mdi.sdk.signals;

/**
 * Makes a new instance each time it is asked.
 */
public interface ValueProvider {
    Object get();
}
