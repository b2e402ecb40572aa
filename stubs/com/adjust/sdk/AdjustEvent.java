// Stand-in for Adjust's event (an analytics service that is not reached from here): a tracking
// token with an optional revenue.
package com.adjust.sdk;

public class AdjustEvent {

    final String eventToken;
    String revenue = "";

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = " revenue " + revenue + " " + currency;
    }
}
