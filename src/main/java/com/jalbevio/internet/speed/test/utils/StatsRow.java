/*
 * Holds one row of usage figures as strings ready to display.
 */
package com.jalbevio.internet.speed.test.utils;

public class StatsRow {
    public String mobileUsage;
    public String rowDate;
    public String totalUsage;
    public String wifiUsage;
}
