/*
 * Starts DataService when a broadcast arrives, unless the service's static isRunning flag says it
 * is already up.
 */
package com.jalbevio.internet.speed.test.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DataReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception from starting the service is caught and dropped, so onReceive always
        // returns normally.
        try {

            // start the data service unless it is already running
            if (!DataService.isRunning) {
                context.startService(new Intent(context, DataService.class));
            }

        } catch (Exception exception) {
        }
    }
}
