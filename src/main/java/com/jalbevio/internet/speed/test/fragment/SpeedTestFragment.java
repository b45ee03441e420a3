package com.jalbevio.internet.speed.test.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.c.a.a.a_2;
import com.c.a.a.c_2;
import com.c.a.a.o;
import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.service.DataService;
import com.jalbevio.internet.speed.test.utils.ConnectionChecker;

/**
 * Times the download of the speed-test file and shows the download speed.
 */
public class SpeedTestFragment extends Fragment {
    Button startButton;
    TextView resultText;
    long startTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_speed_test, container, false);
        startButton = (Button) root.findViewById(R.id.start_button);
        resultText = (TextView) root.findViewById(R.id.speed_result);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
            }
        });
        return root;
    }

    public void startTest() {
        if (!new ConnectionChecker(getActivity()).isConnected()) {
            resultText.setText("No internet connection");
            return;
        }
        // The button stays disabled until the download ends either way.
        startButton.setEnabled(false);
        resultText.setText("Testing...");
        startTime = System.nanoTime();
        new a_2().a(getResources().getString(R.string.speed_test_url), new o(), new c_2() {
            @Override
            public void a(int statusCode, a.a.a.a.e_2[] headers, byte[] responseBody) {
                double seconds = (System.nanoTime() - startTime) / 1e9;
                resultText.setText("Download: " + DataService.formatBytes((long) (responseBody.length / seconds)) + "/s");
            }

            @Override
            public void a(int statusCode, a.a.a.a.e_2[] headers, byte[] responseBody, Throwable error) {
                resultText.setText("Download failed");
            }

            @Override
            public void b() {
                startButton.setEnabled(true);
            }
        });
    }
}
