/*
 * Shows live download and upload speeds as a line chart in KB/s, beside a promotional card and
 * banner and interstitial ads. onCreateView binds the views and calls loadPhotos, which fills the
 * card from the JSON list saved in AdsPrefs or, when nothing is saved and the device is connected,
 * requests a photo set that PhotoSetHandler parses, shows and saves; loadPhotos then builds the
 * chart and starts the refresh thread. That thread posts updateChart to the UI handler once a
 * second, and updateChart rereads the DataStore histories, rebuilds both data sets and rescales
 * the axes. onPause and onResume stop and restart the loop by renaming the thread.
 */
package com.jalbevio.internet.speed.test.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.c.AdsData;
import com.jalbevio.internet.speed.test.service.DataService;
import com.jalbevio.internet.speed.test.utils.AdsPrefs;
import com.jalbevio.internet.speed.test.utils.ConnectionChecker;
import com.jalbevio.internet.speed.test.utils.DataStore;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

public class SpeedGraphFragment extends Fragment {

    /**
     * X-axis labels picked by the formatter that updateChart installs. A is used when startIndex
     * is not 0: index ceil(v/6) maps v=30 to entry 5, "30", and v=59 to entry 10, "0", so the
     * labels count down from 60 to 0 across the axis. B is used when startIndex is 0.
     */
    protected String[] timeLabelsA = {"60", "54", "48", "42", "36", "30", "24", "18", "12", "6", "0", "0"};
    protected String[] timeLabelsB = {"30", "27", "24", "21", "18", "15", "12", "9", "6", "3", "0", "0"};
    Boolean isOnline = false;
    /**
     * Assigned the DataStore history lists themselves at each setupChart and updateChart call.
     * Entries are read from startIndex onward with the same index into both lists, so
     * uploadSamples must be at least as long as downloadSamples.
     */
    protected List<Long> downloadSamples;
    protected List<Long> uploadSamples;
    protected ArrayList<Float> downloadValues;
    protected ArrayList<Float> uploadValues;
    LineChart chart;
    ArrayList<AdsData> fetchedPhotos;
    /**
     * Gson needs this captured generic type to turn the saved JSON string back into a list of
     * AdsData in loadPhotos.
     */
    final Type photoListType = new TypeToken<List<AdsData>>() {
    }.getType();
    TextView titleText, authorText;
    private TextView downloadText, uploadText, axisValueText;
    LinearLayout cardContainer;
    private AdView adView;
    private ArrayList<Entry> downloadEntries, uploadEntries;
    private Thread refreshThread;
    /**
     * Upper bound of the x axis in both chart builders; with startIndex 240, samples 240 through
     * 299 land on x 0 to 59.
     */
    private float visibleXRange = 59;
    /**
     * First history index plotted. Entry x values are i minus this, so the chart always starts at
     * 0, and a history of 240 or fewer samples yields no entries at all.
     */
    private int startIndex = 240;
    /**
     * Bound to the looper of the thread that constructs the fragment; the refresh thread posts
     * updateChart through it instead of touching the chart and text views itself.
     */
    private Handler uiHandler = new Handler();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * Up to two decimals with no trailing zeros: 1.5 prints as "1.5", 2.0 as "2".
     */
    private final DecimalFormat speedFormat = new DecimalFormat("#.##");
    ConnectionChecker connectionChecker;
    ArrayList<AdsData> cachedPhotos;
    ImageView photoView;
    private InterstitialAd interstitialAd;

    /**
     * Builds the first chart from the current DataStore histories and must run before updateChart,
     * which does nothing while the chart has no data. Unlike updateChart it sets no x-axis
     * formatter or legend and fixes the right axis at 0 to 1024. The left axis ends at 512 when
     * the peak is under 256 KB/s and at 1024 otherwise, and the limit line label is always in
     * KB/s.
     */
    private void setupChart() {

        downloadSamples = DataStore.rxHistory;
        uploadSamples = DataStore.txHistory;

        downloadEntries = new ArrayList<Entry>();
        uploadEntries = new ArrayList<Entry>();

        // Stays 0 when there are no samples past startIndex, which gives a left axis top of 512
        // and a limit line at zero.
        float maxSpeed = 0;

        // speeds in KB/s, x is the sample offset from startIndex
        for (int i = startIndex; i < downloadSamples.size(); i++) {

            long down = (downloadSamples.get(i));
            long up = (uploadSamples.get(i));
            // Bytes are divided by 1024, so a sample of 2048 plots as 2.0 on the KB/s axis. The
            // peak is taken over both directions, so one limit line covers both curves.
            float downY = down / 1024f;
            downloadEntries.add(new Entry(i - startIndex, downY));
            float upY = up / 1024f;
            uploadEntries.add(new Entry(i - startIndex, upY));
            if (maxSpeed < downY) {
                maxSpeed = downY;
            }
            if (maxSpeed < upY) {
                maxSpeed = upY;
            }
        }

        float newSpeedHeader = 512f;
        float oldSpeedHeader = 256f;

        float max = newSpeedHeader;
        if (maxSpeed < oldSpeedHeader) {
            max = newSpeedHeader;
        } else {
            max = newSpeedHeader * 2;
        }

        LineDataSet downloadDataSet = new LineDataSet(
                downloadEntries, "");
        LineDataSet uploadDataSet = new LineDataSet(
                uploadEntries, "");

        downloadDataSet.enableDashedLine(10, 5, 0);
        downloadDataSet.enableDashedHighlightLine(10, 5, 0);
        downloadDataSet.setColor(getResources().getColor
                (R.color.primary_dark_green));
        downloadDataSet.setLineWidth(1f);
        downloadDataSet.setCircleRadius(3f);
        downloadDataSet.setDrawCircles(false);
        downloadDataSet.setDrawValues(false);
        downloadDataSet.setValueTextSize(9.0f);
        downloadDataSet.setDrawFilled(true);
        downloadDataSet.setHighlightLineWidth(1f);
        downloadDataSet.setFormSize(15f);

        // From API 18 the area under the line is filled with a gradient drawable; older versions
        // get a flat color of the line's own shade.
        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_download);
            downloadDataSet.setFillDrawable(drawable);
        } else {
            downloadDataSet.setFillColor(getResources().getColor(R.color
                    .primary_dark_green));
        }
        downloadDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        uploadDataSet.enableDashedLine(10, 5, 0);
        uploadDataSet.enableDashedHighlightLine(10, 5, 0);
        uploadDataSet.setColor(Color.RED);
        uploadDataSet.setLineWidth(1f);
        uploadDataSet.setCircleRadius(3f);
        uploadDataSet.setDrawCircles(false);
        uploadDataSet.setDrawValues(false);
        uploadDataSet.setValueTextSize(9.0f);
        uploadDataSet.setDrawFilled(true);
        uploadDataSet.setHighlightLineWidth(1f);
        uploadDataSet.setFormSize(15f);

        if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_upload);
            uploadDataSet.setFillDrawable(drawable);
        } else {
            uploadDataSet.setFillColor(Color.RED);
        }
        uploadDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // Upload is added first and download second; updateChart keeps this order when it swaps
        // the sets.
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(uploadDataSet);
        dataSets.add(downloadDataSet);

        // Drawn at the peak on the left axis and labelled with it; a peak of 300.456 KB/s reads
        // "300.46 KB/s".
        LimitLine limit = new LimitLine(maxSpeed,
                speedFormat.format(maxSpeed) + " KB/s");
        limit.setLineWidth(1f);
        limit.enableDashedLine(10, 10, 0);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        limit.setTextSize(12f);
        limit.setTypeface(Typeface.DEFAULT);

        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        // Eleven forced labels over 0 to 59 place one label about every 5.9 units.
        xAxis.setLabelCount(11, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(visibleXRange);
        xAxis.setDrawLabels(true);
        xAxis.setTypeface(Typeface.DEFAULT);
        xAxis.enableGridDashedLine(5, 5, 1);


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(9, true);
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(getResources().getColor(R.color.white));
        leftAxis.enableGridDashedLine(10, 10, 0);
        // Earlier limit lines are cleared first, so only the current peak marker remains.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limit);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.enableGridDashedLine(10, 10, 0);
        rightAxis.setLabelCount(9, true);
        rightAxis.setTextSize(12f);
        rightAxis.setTextColor(getResources().getColor(R.color.white));
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMaximum(newSpeedHeader * 2);
        rightAxis.setAxisMinimum(0f);


        LineData data = new LineData(
                dataSets);


        chart.setData(data);
        chart.setDrawGridBackground(false);
        chart.setGridBackgroundColor(Color.rgb(230, 230, 230));
        chart.setTouchEnabled(true);
        chart.setDescription(null);

    }

    /**
     * Runs about once a second from the refresh thread through uiHandler. It refreshes the two
     * speed labels, rebuilds both data sets from the current histories, picks the left axis top
     * from the peak in KB/s and sets the right axis to that top divided by 1024. The existing
     * LineData object is emptied and refilled rather than replaced.
     */
    private void updateChart() {

        LineData data = chart.getData();

        // Null until setupChart has run, so updates posted before then leave both the chart and
        // the speed labels untouched.
        if (data != null) {

            downloadSamples = DataStore.rxHistory;
            uploadSamples = DataStore.txHistory;

            downloadEntries = new ArrayList<Entry>();
            uploadEntries = new ArrayList<Entry>();

            // With no samples past startIndex the peak stays 0, giving a 256 top and the label "0
            // KB/s".
            float maxSpeed = 0;
            // The labels come from DataStore's totals, not from the history lists plotted below.
            updateTrafficLabels();
            for (int i = startIndex; i < downloadSamples.size(); i++) {

                long down = (downloadSamples.get(i));
                long up = (uploadSamples.get(i));
                float downY = down / 1024f;
                downloadEntries.add(new Entry(i - startIndex, downY));
                float upY = up / 1024f;
                uploadEntries.add(new Entry(i - startIndex, upY));

                if (maxSpeed < downY) {
                    maxSpeed = downY;
                }
                if (maxSpeed < upY) {
                    maxSpeed = upY;
                }
            }
            // Worked cases: a peak of 200 KB/s gives a 256 top; 300 gives 1024 and the label "300
            // KB/s"; 1500 falls in the 1024 to 1792 band, gives 2048 and the label "1.46 MB/s".
            float newSpeedHeader, oldSpeedHeader;
            oldSpeedHeader = 256;
            newSpeedHeader = 512;
            float max, scaleMax;
            // scaleMax only feeds the label text; it is divided by 1024 in the MB/s bands while
            // maxSpeed itself stays in KB/s.
            scaleMax = maxSpeed;
            String sizeType = " KB/s";
            // pick the axis maximum and the label unit from the peak speed
            if (maxSpeed <= 224) {
                max = oldSpeedHeader;
            } else if (maxSpeed <= oldSpeedHeader) {
                max = newSpeedHeader;
            } else if (maxSpeed <= oldSpeedHeader * 3.5f) {
                max = newSpeedHeader * 2;
            } else if (maxSpeed < oldSpeedHeader * 4) {
                // Between 896 and 1024 KB/s the top jumps to 2048 while the label stays in KB/s.
                max = newSpeedHeader * 4;
            } else if (maxSpeed < oldSpeedHeader * 7) {
                max = newSpeedHeader * 4;
                scaleMax = maxSpeed / 1024f;
                sizeType = " MB/s";
            } else if (maxSpeed < oldSpeedHeader * 14) {
                max = newSpeedHeader * 8;
                scaleMax = maxSpeed / 1024f;
                sizeType = " MB/s";
            } else if (maxSpeed < oldSpeedHeader * 28) {
                max = newSpeedHeader * 16;
                scaleMax = maxSpeed / 1024f;
                sizeType = " MB/s";
            } else if (maxSpeed < oldSpeedHeader * 56) {
                max = newSpeedHeader * 32;
                scaleMax = maxSpeed / 1024f;
                sizeType = " MB/s";
            } else {
                // Every peak from 14336 KB/s up gets the same top of 32768.
                max = newSpeedHeader * 64;
                scaleMax = maxSpeed / 1024f;
                sizeType = " MB/s";
            }


            LineDataSet downloadDataSet = new LineDataSet(
                    downloadEntries, "");
            LineDataSet uploadDataSet = new LineDataSet(
                    uploadEntries, "");

            downloadDataSet.enableDashedLine(10, 5, 0);
            downloadDataSet.enableDashedHighlightLine(10, 5, 0);
            downloadDataSet.setColor(getResources().getColor
                    (R.color.primary_dark_green));
            downloadDataSet.setLineWidth(1f);
            downloadDataSet.setCircleRadius(3f);
            downloadDataSet.setDrawCircles(false);
            downloadDataSet.setDrawValues(false);
            downloadDataSet.setValueTextSize(9.0f);
            downloadDataSet.setDrawFilled(true);
            downloadDataSet.setHighlightLineWidth(1f);
            downloadDataSet.setFormSize(15f);

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_download);
                downloadDataSet.setFillDrawable(drawable);
            } else {
                downloadDataSet.setFillColor(getResources().getColor(R.color
                        .primary_dark_green));
            }
            downloadDataSet.setValueTextSize(15f);
            downloadDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            uploadDataSet.enableDashedLine(10, 5, 0);
            uploadDataSet.enableDashedHighlightLine(10, 5, 0);
            uploadDataSet.setColor(Color.RED);
            uploadDataSet.setLineWidth(1f);
            uploadDataSet.setCircleRadius(3f);
            uploadDataSet.setDrawCircles(false);
            uploadDataSet.setDrawValues(false);
            uploadDataSet.setValueTextSize(9.0f);
            uploadDataSet.setDrawFilled(true);
            uploadDataSet.setHighlightLineWidth(1f);
            uploadDataSet.setFormSize(15f);

            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_upload);
                uploadDataSet.setFillDrawable(drawable);
            } else {
                uploadDataSet.setFillColor(Color.RED);
            }
            uploadDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            String heading = speedFormat.format(scaleMax) + sizeType;
            // The line sits at the KB/s peak even when its label is in MB/s, because the left axis
            // it belongs to is in KB/s.
            LimitLine limit = new LimitLine(maxSpeed, heading);
            limit.setLineWidth(1f);
            limit.enableDashedLine(10, 10, 0);
            limit.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
            limit.setTextSize(12f);
            limit.setLineColor(Color.rgb(51, 153, 51));
            limit.setTypeface(Typeface.DEFAULT);

            XAxis xAxis = chart.getXAxis();
            xAxis.enableGridDashedLine(10, 10, 0);
            xAxis.setPosition(
                    XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawAxisLine(true);
            xAxis.setLabelCount(11, true);
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaximum(visibleXRange);
            xAxis.setDrawLabels(true);
            xAxis.setTextColor(getResources().getColor(R.color.white));
            xAxis.setTypeface(Typeface.DEFAULT);
            xAxis.enableGridDashedLine(5, 5, 1);
            // A new formatter is installed on every update and reads startIndex at call time. With
            // the default startIndex of 240 it uses timeLabelsA: v=12 gives ceil(2.0)=2 and the
            // label "48".
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float v, AxisBase axis) {
                    if (startIndex != 0) {
                        int index = (int) Math.ceil(v / 6);
                        return timeLabelsA[index];
                    } else {
                        int index = (int) Math.ceil(v / 180);
                        return timeLabelsB[index];
                    }
                }
            });
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(9, true);
            leftAxis.setAxisMaximum(max);
            leftAxis.setTextColor(getResources().getColor(R.color.white));
            leftAxis.setSpaceBottom(0f);
            leftAxis.enableGridDashedLine(10, 10, 0);
            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(limit);
            leftAxis.setDrawLimitLinesBehindData(true);

            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setLabelCount(9, true);
            // The right axis shows the left top in MB/s: a left top of 2048 KB/s gives 2 on the
            // right.
            rightAxis.setAxisMaximum(max / 1024f);
            rightAxis.setAxisMinimum(0f);
            rightAxis.setTextColor(getResources().getColor(R.color.white));
            rightAxis.enableGridDashedLine(10, 10, 0);
            rightAxis.setDrawGridLines(false);


            // The same LineData is reused: its old sets are removed and its values cleared, then
            // the new upload and download sets are added in the order setupChart used.
            data.removeDataSet(0);
            data.removeDataSet(1);
            data.clearValues();
            data.addDataSet(uploadDataSet);
            data.addDataSet(downloadDataSet);

            Legend legend = chart.getLegend();
            legend.setTextSize(10f);
            legend.setTypeface(Typeface.DEFAULT);
            // Both sets carry empty labels and the form is NONE, so the legend draws no color
            // keys.
            legend.setForm(Legend.LegendForm.NONE);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

            // The data and then the chart are told of the change so that bounds and axes are
            // recomputed before invalidate schedules a redraw.
            chart.setData(data);
            data.notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        }
    }

    /**
     * Each call creates a new thread. onResume() calls this only when the previous thread has ended.
     */
    public void startUpdates() {

        // The loop checks the name of whichever thread this field holds. onResume only replaces it
        // after the old thread has ended, so each loop checks its own thread.
        refreshThread =
                new Thread(new Runnable() {

                    // refreshes the chart every second until the thread is renamed "stopped"

                    @Override
                    public void run() {

                        // The loop stops only when the thread's name is "stopped". onPause() sets that
                        // name, and the loop sees it after its current sleep, so about one more
                        // update may still be posted.
                        while (!refreshThread.getName().equals("stopped")) {
                            // post the chart update to the UI thread
                            uiHandler.post(new Runnable() {
                                public void run() {
                                    updateChart();
                                }
                            });

                            // wait for 1 second
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                // An interrupt is printed and only cuts this sleep short; the next
                                // update follows at once.
                                e.printStackTrace();
                            }

                        }
                    }
                });
        // The name is the stop flag shared with onPause and onResume, so it is set before start
        // for the first check to see "started".
        refreshThread.setName("started");
        refreshThread.start(); // start thread

    }

    /**
     * Binds the views, blanks the speed labels until the first update fills them, and hands off to
     * loadPhotos, which also builds the chart and starts the refresh thread. The card views must
     * be bound before that call, since loadPhotos writes to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_graph, container, false);

        connectionChecker = new ConnectionChecker(getActivity());
        // Kept for loadPhotos, which checks the connection again before it decides to fetch.
        isOnline = connectionChecker.isConnected();

        downloadText = (TextView) root.findViewById(R.id.text_download);
        uploadText = (TextView) root.findViewById(R.id.text_upload);

        downloadText.setText(" ");
        uploadText.setText(" ");

        chart = (LineChart) root.findViewById(R.id.lineChart);
        downloadValues = new ArrayList<Float>();
        uploadValues = new ArrayList<Float>();

        axisValueText = (TextView) root.findViewById(R.id.id_xaxisValue);

        axisValueText.setText("← Seconds →");

        cardContainer = (LinearLayout) root.findViewById(R.id.ad_card);
        titleText = (TextView) root.findViewById(R.id.ad_title);
        authorText = (TextView) root.findViewById(R.id.ad_author);
        photoView = (ImageView) root.findViewById(R.id.ad_photo);

        // Any exception from loadPhotos is printed here. setupChart and startUpdates run at the
        // end of loadPhotos, so they are skipped if it throws before reaching them.
        try {
            loadPhotos();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return root;
    }

    //check and load cached photos or call api to fetch new
    public void loadPhotos() {
        // An empty saved string means no list was cached yet. A saved list gets one AdsData picked
        // at random; with 20 items nextInt(20) returns 0 to 19, and that one item fills the title,
        // the id line, the image and the card's link.
        if (!AdsPrefs.getAdsList(getActivity()).equals("")) {
            //show card if have data...
            cardContainer.setVisibility(View.VISIBLE);
            cachedPhotos = new Gson().fromJson(AdsPrefs.getAdsList(getActivity()), photoListType);

            //get random number
            Random random = new Random();
            int min = 0;
            int max = cachedPhotos.size();
            int randomNumber = random.nextInt(max - min) + min;

            //load data for random number
            titleText.setText(cachedPhotos.get(randomNumber).getAdTitle());
            authorText.setText(cachedPhotos.get(randomNumber).getAdId());
            // The image comes from the ad's content field, and the disk cache strategy keeps the
            // loaded image on disk for later views.
            Glide.with(getActivity())
                    .load(cachedPhotos.get(randomNumber).getAdContent())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(photoView);
            setPlayStoreLink(cachedPhotos.get(randomNumber).getAdPackageName());
        } else {
            isOnline = connectionChecker.isConnected();
            // The fetch is asynchronous: PhotoSetHandler fills the card later while this method
            // goes straight on to build the chart. Offline, the card is hidden and no request is
            // made.
            if (isOnline) {
                //fetch photos from api using json request
                fetchPhotos();
            } else {
                //hide card if not online
                cardContainer.setVisibility(View.GONE);
            }
        }

        // Reached on each of the three branches, cached, fetched or offline, so the chart never
        // waits for the ad data.
        setupChart();
        startUpdates(); // start a new thread to update the chart

    }

    /**
     * Loads the banner, then the interstitial. loadAd works asynchronously, so the isLoaded check
     * right after it normally finds no ad ready, and the interstitial is then shown from
     * onAdLoaded.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Create adView
        adView = (AdView) view.findViewById(R.id.adView);
        //build ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        //Load adView
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }

        // Only onAdLoaded acts, showing the ad as soon as it arrives; the close, failure, open and
        // leave events are ignored.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Formats DataStore's current down and up totals in B/s, KB/s or MB/s by steps of 1024 and
     * writes them to the two text views. It runs from updateChart, so the labels refresh with the
     * chart; 2621440 shows as "2.5 MB/s".
     */
    public void updateTrafficLabels() {

        String downThrough = " ", upThrough = " ";

        long down = DataStore.rxTotal;
        long up = DataStore.txTotal;

        // Values under 1024 are printed as whole bytes with no decimal formatting.
        if (down < 1024) {
            downThrough = down + " B/s";
        } else if (down < 1024 * 1024) {
            // Divided as a double, so 1536 bytes shows as "1.5 KB/s", as the MB branch keeps decimals.
            downThrough = speedFormat.format(down / 1024.0) + " KB/s";
        } else if (down >= 1024 * 1024) {
            downThrough = speedFormat.format(down / (1024.0 * 1024.0)) + " MB/s";
        }
        if (up < 1024) {

            upThrough = up + " B/s";
        } else if (up < 1024 * 1024) {

            upThrough = speedFormat.format(up / 1024.0) + " KB/s";
        } else if (up >= 1024 * 1024) {

            upThrough = speedFormat.format(up / (1024.0 * 1024.0)) + " MB/s";
        }

        downloadText.setText(downThrough);
        uploadText.setText(upThrough);
        downloadText.setTextSize(14);
        uploadText.setTextSize(14);
    }

    // Async request for the ad photo set
    public void fetchPhotos() {
        // Requests up to 20 photos of one photo set as plain JSON with a 60-second timeout. The
        // response goes to a new PhotoSetHandler, which alone fills the card and saves the list.
        RequestParams requestParams = new RequestParams();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(60000);
        client.get("https://api.flickr.com/services/rest/?method=flickr.photosets.getPhotos&api_key=YOUR_FLICKR_API_KEY&photoset_id=72157686077928460&extras=description%2C+url_m%2C+url_o%2C+url_l&per_page=20&page=1&format=json&nojsoncallback=1",
                requestParams, new PhotoSetHandler());
    }

    /**
     * Replaces the card's click listener so that a tap opens the store details page for the chosen
     * ad's package through an ACTION_VIEW intent. It runs once per card fill, for the randomly
     * picked item.
     */
    public void setPlayStoreLink(final String packageName) {

        cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://play.google.com/store/apps/details?id=" + packageName;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when loadPhotos threw before startUpdates; resuming then starts nothing and leaves
        // the service flag as it was.
        if (refreshThread != null) {
            DataService.isActive = true;
            // This resets the name so that a thread that onPause() renamed but that is still alive keeps
            // looping. A new thread is started only once the old one has ended.
            refreshThread.setName("started");

            if (!refreshThread.isAlive()) {
                startUpdates();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshThread != null) {
            // Does nothing when no thread was ever started.
            refreshThread.setName("stopped");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the photo set response. onSuccess parses it into AdsData items, shows one at random
     * on the card and saves the list as JSON in AdsPrefs, so later loadPhotos calls read the cache
     * instead of fetching.
     */
    public class PhotoSetHandler extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // Decoded with the platform default charset.
                String content = new String(responseBody);

                Log.e("AdsList", content + "");

                fetchedPhotos = new ArrayList<>();

                JSONObject parentObject = new JSONObject(content);

                // Any other stat value skips parsing, display and saving without an error.
                if (parentObject.getString("stat").equals("ok")) {
                    JSONObject photoSetObject = parentObject.getJSONObject("photoset");

                    JSONArray photosJSONArray = photoSetObject.getJSONArray("photo");

                    for (int i = 0; i < photosJSONArray.length(); i++) {

                        JSONObject imagesJSONObject = photosJSONArray.getJSONObject(i);

                        AdsData adsData = new AdsData();

                        adsData.setAdId(imagesJSONObject.getString("id"));
                        String packageTitle = imagesJSONObject.getString("title");

                        // title is "<package>_<title>"
                        String packageName = packageTitle.split("_")[0];
                        // Only the first two underscore parts are kept: "com.example.app_My App"
                        // gives package "com.example.app" and title "My App", and "a_b_c" gives
                        // title "b". A title with no underscore throws here, and the catch below
                        // drops the whole response.
                        String parsedTitle = packageTitle.split("_")[1];
                        adsData.setAdTitle(parsedTitle);
                        adsData.setAdPackageName(packageName);
                        adsData.setAdUrl(imagesJSONObject.getString("url_o"));
                        // The image address shown on the card comes from the description's
                        // _content; url_o is kept separately in adUrl.
                        adsData.setAdContent(imagesJSONObject.getJSONObject("description").getString("_content"));

                        fetchedPhotos.add(adsData);
                    }

                    //show card if have data...
                    cardContainer.setVisibility(View.VISIBLE);

                    //get random number
                    Random random = new Random();
                    int min = 0;
                    int max = fetchedPhotos.size();
                    int randomNumber = random.nextInt(max - min) + min;

                    //load data for random number
                    titleText.setText(fetchedPhotos.get(randomNumber).getAdTitle());
                    authorText.setText(fetchedPhotos.get(randomNumber).getAdId());
                    Glide.with(SpeedGraphFragment.this.getActivity())
                            .load(fetchedPhotos.get(randomNumber).getAdContent())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(photoView);
                    setPlayStoreLink(fetchedPhotos.get(randomNumber).getAdPackageName());

                    //save in prefs
                    AdsPrefs.setAdsList(SpeedGraphFragment.this.getActivity(), new Gson().toJson(fetchedPhotos));
                }

            } catch (Exception e) {
                // Any failure, such as a missing JSON key or an empty photo list reaching
                // nextInt(0), is printed here and stops the handler before the list is saved.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }
    }
}
