/*
 * Runs the settings screen: a toolbar back arrow, a row that toggles the "notification" boolean
 * preference through BoolPrefs, and a row that asks for confirmation before clearing stored usage
 * data. setupViews must follow setContentView in onCreate because it finds every view by id. The
 * switch icon is set from the stored value during setup and changed on every toggle, so icon and
 * preference stay in step.
 */
package com.jalbevio.internet.speed.test.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.utils.BoolPrefs;

public class SettingsActivity extends AppCompatActivity {

    RelativeLayout notificationLayout, resetLayout;
    Toolbar toolbar;
    ImageView notificationIcon;

    public void setupViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Setting");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller sees a normal result when the user leaves through the toolbar arrow.
                setResult(RESULT_OK);
                finish();
            }
        });
        notificationLayout = (RelativeLayout) findViewById(R.id.lout_notification);
        resetLayout = (RelativeLayout) findViewById(R.id.lout_reset);
        notificationIcon = (ImageView) findViewById(R.id.ivnotification);
        // The initial icon reflects the value stored under "notification", read through the
        // application context.
        if (BoolPrefs.getBooleanPref(getApplicationContext(), "notification")) {
            notificationIcon.setBackgroundResource(R.drawable.iv_switch_on);
        } else {
            notificationIcon.setBackgroundResource(R.drawable.iv_switch_off);
        }
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is read again on each tap instead of being cached, so the toggle
                // flips whatever is stored at that moment, even if it changed elsewhere.
                if (BoolPrefs.getBooleanPref(getApplicationContext(), "notification")) {
                    BoolPrefs.setBooleanPref(getApplicationContext(), "notification", false);
                    notificationIcon.setBackgroundResource(R.drawable.iv_switch_off);
                } else {
                    BoolPrefs.setBooleanPref(getApplicationContext(), "notification", true);
                    notificationIcon.setBackgroundResource(R.drawable.iv_switch_on);
                }
            }
        });

        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);

                // With setCancelable(false), back presses and outside taps cannot dismiss the
                // dialog; only Yes or No close it.
                builder.setMessage("All data will be removed!")
                        .setCancelable(false)

                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // "Yes" empties both the todaydata and monthdata preference files.
                                SharedPreferences today = getApplication().getSharedPreferences("todaydata", MODE_PRIVATE);
                                SharedPreferences month = getApplication().getSharedPreferences("monthdata", MODE_PRIVATE);

                                SharedPreferences.Editor todayEditor = today.edit();
                                SharedPreferences.Editor monthEditor = month.edit();

                                // clear only takes effect once apply runs; apply updates the
                                // in-memory preferences at once and writes to disk in the
                                // background, so the toast can appear before the files are
                                // written.
                                todayEditor.clear();
                                monthEditor.clear();

                                todayEditor.apply();
                                monthEditor.apply();
                                Toast.makeText(getApplicationContext(), "Data Removed", Toast.LENGTH_LONG).show();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            // No only closes the dialog and leaves stored data untouched.
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog dialog = builder.create();
                // The title is set on the built dialog rather than on the builder, just before it
                // is shown.
                dialog.setTitle("Do you want to reset data?");
                dialog.show();

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupViews();
    }
}
