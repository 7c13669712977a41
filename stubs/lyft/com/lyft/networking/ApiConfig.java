// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.networking;

public final class ApiConfig {
    private final String clientToken;

    public ApiConfig(String clientToken) {
        this.clientToken = clientToken;
    }
}
