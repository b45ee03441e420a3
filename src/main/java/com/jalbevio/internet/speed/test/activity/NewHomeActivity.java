/*
 * Hosts the speed test, speed graph and history fragments in one container, switched by a bottom
 * navigation bar. onCreate starts DataService when its static flag shows it is not running and
 * sends a fixed-action broadcast, the same steps as MainActivity.initViews. It then shows the
 * speed test fragment before attaching the navigation listener. Each switch replaces the
 * container's fragment and pushes the transaction onto the back stack.
 */
package com.jalbevio.internet.speed.test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.fragment.HistoryFragment;
import com.jalbevio.internet.speed.test.fragment.SpeedGraphFragment;
import com.jalbevio.internet.speed.test.fragment.SpeedTestFragment;
import com.jalbevio.internet.speed.test.service.DataService;

public class NewHomeActivity extends FragmentActivity {
    BottomNavigationView navigationView;

    /**
     * super may pop a fragment from the back stack, but finish then closes the activity anyway, so
     * one back press always leaves this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeactiivty);
        if (!DataService.isRunning) {
            startService(new Intent(this, DataService.class));
        }
        Intent MyServiceIntent = new Intent();
        MyServiceIntent.setAction("com.tofabd.internetmeter");
        sendBroadcast(MyServiceIntent);

        navigationView = (BottomNavigationView) findViewById(R.id.navigationView);
        // The first fragment is shown directly rather than through a selection event, and that
        // transaction also goes on the back stack.
        showSpeedTestFragment();
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.navigation_songs:
                        showSpeedTestFragment();
                        return true;
                    case R.id.navigation_albums:
                        showDataFragment();
                        return true;
                    case R.id.navigation_artists:
                        showHistoryFragment();
                        return true;
                }
                // Returning false for unknown ids tells the bar not to mark that item selected.
                return false;
            }
        });
    }

    /**
     * Each show method builds a new fragment, so reselecting the current item creates a fresh
     * instance and adds another back-stack entry.
     */
    public void showSpeedTestFragment(){
        Fragment fragment = new SpeedTestFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();

    }

    public void showDataFragment(){
        Fragment fragment = new SpeedGraphFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();

    }
    public void showHistoryFragment(){
        Fragment fragment = new HistoryFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();

    }

}
