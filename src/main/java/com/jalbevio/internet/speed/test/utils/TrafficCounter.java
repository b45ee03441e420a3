/*
 * Measures device-wide bytes received and sent between calls, using counters kept in static
 * fields. The first call primes the counters and so reports deltas near zero.
 */
package com.jalbevio.internet.speed.test.utils;

import android.net.TrafficStats;

import java.util.ArrayList;
import java.util.List;

public class TrafficCounter {
    static long lastRxBytes = 0;
    static long lastTxBytes = 0;
    static long startRxBytes = 0;
    static long startTxBytes = 0;

    // Returns bytes received and sent since the previous call.
    public static List<Long> getTrafficDeltas() {
        List<Long> deltas = new ArrayList<>();
        // A zero counter means nothing has been read yet, so it is set to the current total first.
        if (lastRxBytes == 0) {
            lastRxBytes = TrafficStats.getTotalRxBytes();
        }
        if (lastTxBytes == 0) {
            lastTxBytes = TrafficStats.getTotalTxBytes();
        }

        long totalRxBytes = TrafficStats.getTotalRxBytes();
        // For example, a previous reading of 1000 and a current one of 1500 give a delta of 500.
        long rxDelta = totalRxBytes - lastRxBytes;
        long totalTxBytes = TrafficStats.getTotalTxBytes();
        long txDelta = totalTxBytes - lastTxBytes;

        lastRxBytes = totalRxBytes;
        lastTxBytes = totalTxBytes;

        // The received delta is always at index 0 and the sent delta at index 1.
        deltas.add(rxDelta);
        deltas.add(txDelta);

        return deltas;
    }
}
