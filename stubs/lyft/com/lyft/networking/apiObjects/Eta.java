// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.networking.apiObjects;

public final class Eta {
    public Integer eta_seconds;
}
