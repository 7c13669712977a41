/*
 * Holds a string check that treats null and empty alike.
 */
package co.ixbenia.sdk;

final class IxbeNiaUtils {
    private IxbeNiaUtils() {
    }

    static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
