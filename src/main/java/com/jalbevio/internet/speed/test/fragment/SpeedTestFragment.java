/*
 * Measures download speed by timing a GET of the speed_test_url resource with AsyncHttpClient and
 * dividing the body size by the elapsed time. A click calls startTest, which checks connectivity
 * and disables the button. It then stores startTime and sends the request. The handler's callbacks
 * write the speed or a failure message into resultText, and onFinish enables the button again.
 */
package com.jalbevio.internet.speed.test.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.service.DataService;
import com.jalbevio.internet.speed.test.utils.ConnectionChecker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * Times the download of the speed-test file and shows the download speed.
 */
public class SpeedTestFragment extends Fragment {
    Button startButton;
    TextView resultText;
    /**
     * nanoTime taken just before the request; onSuccess subtracts it, so the interval covers the
     * whole request, including connecting, not just the transfer.
     */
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
        // With no connected network, no request is sent and the button is never disabled.
        if (!new ConnectionChecker(getActivity()).isConnected()) {
            resultText.setText("No internet connection");
            return;
        }
        // The button stays disabled until the download ends either way.
        startButton.setEnabled(false);
        resultText.setText("Testing...");
        startTime = System.nanoTime();
        new AsyncHttpClient().get(getResources().getString(R.string.speed_test_url), new RequestParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Example: a 2,097,152-byte body after 0.5 s gives 4,194,304 bytes per second,
                // shown as "Download: 4 MB/s".
                double seconds = (System.nanoTime() - startTime) / 1e9;
                resultText.setText("Download: " + DataService.formatBytes((long) (responseBody.length / seconds)) + "/s");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                resultText.setText("Download failed");
            }

            @Override
            public void onFinish() {
                startButton.setEnabled(true);
            }
        });
    }
}
