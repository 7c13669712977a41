// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.networking.apiObjects;

public final class CostEstimate {
    public String currency;
    public Integer estimated_cost_cents_min;
    public Integer estimated_cost_cents_max;
    public Integer estimated_duration_seconds;
}
