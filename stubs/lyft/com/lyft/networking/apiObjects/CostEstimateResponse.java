// Stand-in for the Lyft Android SDK (com.lyft), which no registry here serves: only what the app calls.
package com.lyft.networking.apiObjects;

import java.util.ArrayList;
import java.util.List;

public final class CostEstimateResponse {
    public final List<CostEstimate> cost_estimates = new ArrayList<>();
}
