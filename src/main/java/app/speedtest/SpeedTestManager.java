/*
 * Measures network speed. start() fetches a trace text holding the client's address and location,
 * and startDownloadTest and startUploadTest measure throughput for up to timeoutMs each. Requests
 * are enqueued with OkHttp, whose callbacks run on background threads, so trace outcomes are
 * posted to mainHandler and download or upload failures to the presenter's handler. The single
 * shared instance keeps counters, start times, speeds, current calls and the running flag, all
 * changed from those callbacks. Speeds are measured from downloadStartTime and uploadStartTime,
 * which this code only reads, so callers set them and uploadBody before starting a test.
 */
package app.speedtest;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import ioutil.IoUtils;
import logging.Logger;
import app.speed.NetworkSpeedUtils;

import com.applovin.impl.sdk.nativeAd.DownloadTestFailedStep;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SpeedTestManager {
    public static final Logger log = Logger.forClass(SpeedTestManager.class);
    /**
     * Bound to the main looper, so trace outcomes reach the listener on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Checked for null before error posts, but the empty-body and success posts call it without a
     * check.
     */
    public SpeedTestListener listener;
    public long downloadStartTime = 0L;
    /**
     * Each counter allows 4 retries before giving up; only traceRetryCount is reset here, in
     * start().
     */
    public int downloadRetryCount = 0;
    public int uploadRetryCount = 0;
    public int traceRetryCount = 0;
    @SuppressLint("StaticFieldLeak")
    public static volatile SpeedTestManager instance;
    public NetworkSpeedTestPresenter.SpeedTestCallback presenterCallback;
    public long uploadStartTime = 0L;
    public long uploadedBytes = 0L;
    /**
     * Bits per second, from bytes times 8000 divided by elapsed milliseconds.
     */
    public long downloadSpeed = 0L;
    public long uploadSpeed = 0L;
    public long downloadedBytes = 0L;
    public ByteArrayRequestBody uploadBody;
    /**
     * Length in milliseconds of each phase, counted from its start time.
     */
    public int timeoutMs = 15000;
    /**
     * Set true when a test starts and false when it ends by time, end of data or too many
     * failures.
     */
    public boolean running = false;
    public Call downloadCall;
    public Call uploadCall;
    public Call traceCall;

    // Callback of the trace request; it is also handed to the main-thread runnables
    final class ResultDispatcher implements Callback {
        final SpeedTestManager manager = SpeedTestManager.this;
        private final OkHttpClient client;
        private final Request request;

        /**
         * Keeps the client and request so that every retry repeats the identical request.
         */
        ResultDispatcher(OkHttpClient client, Request request) {
            this.client = client;
            this.request = request;
        }

        @Override
        public final void onFailure(Call call, IOException exception) {
            SpeedTestManager manager = SpeedTestManager.this;
            // With the counter reset to 0 in start(), this allows 4 retries, so 5 attempts in all
            // before the error is reported.
            if (manager.traceRetryCount < 4) {
                manager.traceRetryCount++;
                manager.fetchTraceInfo(client, request);
            } else {
                if (manager.listener != null) {
                    // SwitchRunnable kind 0 calls listener.onError on the main thread.
                    manager.mainHandler.post(new SwitchRunnable(this, 0));
                }
                SpeedTestManager.log.error("trace==>onFailure " + exception, null);
            }
        }

        @Override
        public final void onResponse(Call call, Response response) {
            SpeedTestManager manager = SpeedTestManager.this;
            Handler handler = manager.mainHandler;
            BufferedReader bufferedReader = null;
            String ip = null;
            String country = null;
            try {
                boolean success = response.isSuccessful();
                ResponseBody body = response.body();
                Logger.logValue(success);
                // A missing body is retried like a failure, but once retries run out it reports a
                // result with no data instead of an error.
                if (body == null) {
                    if (manager.traceRetryCount < 4) {
                        manager.traceRetryCount++;
                        manager.fetchTraceInfo(client, request);
                        return;
                    }
                    // ActionRunnable kind 0 delivers onResult with null address and location.
                    handler.post(new ActionRunnable(this, 0));
                    return;
                }
                bufferedReader = new BufferedReader(new InputStreamReader(body.byteStream()));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Only lines with exactly two parts count: "loc=US" sets country to "US",
                    // "a=b=c" has three parts and "ip=" has one after split drops the trailing
                    // empty string, so both are skipped. A repeated key keeps its last value.
                    String[] parts = line.split("=");
                    if (parts.length == 2) {
                        if (Objects.equals(parts[0], "ip")) {
                            ip = parts[1];
                        }
                        if (Objects.equals(parts[0], "loc")) {
                            country = parts[1];
                        }
                    }
                }
            } catch (Exception exception) {
                // A read or parse failure uses the same retry budget as a network failure.
                if (manager.traceRetryCount < 4) {
                    manager.traceRetryCount++;
                    manager.fetchTraceInfo(client, request);
                    return;
                }
                if (manager.listener != null) {
                    // DispatchRunnable kind 0 calls listener.onError on the main thread.
                    handler.post(new DispatchRunnable(
                            this, 0));
                }
                SpeedTestManager.log.error("trace==>onResponse " + exception, null);
                return;
            } finally {
                // Runs on every exit, including the retry returns, so each response is closed
                // before or as its retry is sent.
                IoUtils.closeQuietly(bufferedReader);
                IoUtils.closeQuietly(response);
            }
            // Reached once the body has been read through
            handler.post(new ApiCallRunnable(this, ip, country, 0));
        }
    }


    /**
     * Creates the instance lazily and locks only while it is still null.
     */
    public static SpeedTestManager getInstance() {
        if (instance == null) {
            synchronized (SpeedTestManager.class) {
                if (instance == null) {
                    instance = new SpeedTestManager();
                }
            }
        }
        return instance;
    }

    // Keeps uploading while within the time limit, else stops the upload
    public static void checkUploadTimeout(SpeedTestManager manager, OkHttpClient client) {
        // Upload continues when elapsed equals the limit, while download stops at that point: at
        // exactly 15000 ms one more upload is sent but no new download starts.
        if (SystemClock.elapsedRealtime() - manager.uploadStartTime <= manager.timeoutMs) {
            manager.startUploadTest(client);
        } else {
            manager.running = false;
            manager.uploadCall.cancel();
        }
    }

    // Restarts the download while within the time limit
    public static void checkDownloadTimeout(SpeedTestManager manager, OkHttpClient client) {
        if (SystemClock.elapsedRealtime() - manager.downloadStartTime >= manager.timeoutMs) {
            return;
        }
        // The previous call is cancelled before a fresh one replaces downloadCall.
        manager.downloadCall.cancel();
        manager.startDownloadTest(client);
    }

    /**
     * Downloads for timeoutMs, updating downloadedBytes and downloadSpeed as data arrives, and
     * starts a new download when one ends early.
     */
    public final void startDownloadTest(OkHttpClient client) {
        running = true;
        // Captured once, so later changes to timeoutMs do not affect a download already running.
        long timeout = timeoutMs;

        Request.Builder requestBuilder = new Request.Builder();
        Locale locale = Locale.US;
        // The multiplication runs before the string join, so 209,715,200 bytes are requested.
        requestBuilder.url(endpoint(String.format("https://speed.cloudflare.com/__down?measId=0&bytes=" + 20971520 * 10)));
        OkHttpClient client2 = client;
        downloadCall = client.newCall(requestBuilder.build());
        FirebasePerfOkHttpClient.enqueue(downloadCall, new Callback() {
            @Override
            public final void onFailure(Call call, IOException exception) {
                Logger logger = SpeedTestManager.log;
                logger.error("downloadTest==>onFailure " + exception, null);
                SpeedTestManager manager = SpeedTestManager.this;
                // Retries go through checkDownloadTimeout, so a retry happens only while time
                // remains.
                if (manager.downloadRetryCount < 4) {
                    logger.debug("uploadTest==>DownloadTestRetryCount == " + manager.downloadRetryCount);
                    manager.downloadRetryCount++;
                    SpeedTestManager.checkDownloadTimeout(manager, client2);
                } else {
                    // After 4 retries the presenter is told through its own handler, if a callback
                    // is set.
                    manager.running = false;
                    NetworkSpeedTestPresenter.SpeedTestCallback callback = manager.presenterCallback;
                    if (callback != null) {
                        Handler handler = callback.presenter.mainHandler;
                        handler.post(new DownloadTestFailedStep(callback,
                                1));
                    }
                }
            }

            @Override
            public final void onResponse(Call call, Response response) {
                InputStream inputStream = null;
                try {
                    Logger logger = SpeedTestManager.log;
                    boolean success = response.isSuccessful();
                    logger.debug("==> downloadTest, onResponse, success: " + success);
                    ResponseBody body = response.body();
                    // With no body nothing more is started and running is left as it is.
                    if (body == null) {
                        return;
                    }
                    inputStream = body.byteStream();
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    SpeedTestManager manager;
                    long elapsedMs;
                    long bits;
                    while (true) {
                        bytesRead = inputStream.read(buffer);
                        // At end of data, running is cleared and then set again if
                        // checkDownloadTimeout finds time left and starts another download.
                        if (bytesRead == -1) {
                            manager = SpeedTestManager.this;
                            manager.running = false;
                            SpeedTestManager.checkDownloadTimeout(manager, client2);
                            break;
                        }
                        manager = SpeedTestManager.this;
                        manager.downloadedBytes += bytesRead;
                        elapsedMs = SystemClock.elapsedRealtime() - manager.downloadStartTime;
                        // Skipped when no time has elapsed, which avoids dividing by zero.
                        if (elapsedMs <= 0L) {
                            continue;
                        }
                        // For example, 1,000,000 bytes after 500 ms gives 8,000,000,000 / 500 =
                        // 16,000,000 bits per second.
                        bits = manager.downloadedBytes * 8000;
                        manager.downloadSpeed = bits / elapsedMs;
                        // Reading stops at the limit without a restart, and the finally block
                        // closes the stream.
                        if (elapsedMs >= timeout) {
                            manager.running = false;
                            break;
                        }
                    }
                } catch (Exception exception) {
                    SpeedTestManager.log.error("downloadTest==>onResponse " + exception, null);
                    SpeedTestManager manager = SpeedTestManager.this;
                    // An error while reading shares the download retry budget with connection
                    // failures.
                    if (manager.downloadRetryCount < 4) {
                        manager.downloadRetryCount++;
                        SpeedTestManager.checkDownloadTimeout(manager, client2);
                    } else {
                        manager.running = false;
                        NetworkSpeedTestPresenter.SpeedTestCallback callback = manager.presenterCallback;
                        if (callback != null) {
                            Handler handler = callback.presenter.mainHandler;
                            handler.post(new DownloadTestFailedStep(callback, 1));
                        }
                    }
                } finally {
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(response);
                }
            }
        });
    }

    /**
     * Each call, including every retry, stores the new call in traceCall and enqueues it with a
     * new dispatcher.
     */
    public final void fetchTraceInfo(OkHttpClient client, Request request) {
        traceCall = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(traceCall, new ResultDispatcher(client, request));
    }

    /**
     * Sends uploadBody over and over, one request after another, until timeoutMs has passed since
     * uploadStartTime.
     */
    public final void startUploadTest(OkHttpClient client) {
        running = true;
        long timeout = timeoutMs;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(endpoint("https://speed.cloudflare.com/__up?measId=0"));
        // The same body object is posted again on every repeat.
        requestBuilder.post(uploadBody);
        uploadCall = client.newCall(requestBuilder.build());
        FirebasePerfOkHttpClient.enqueue(uploadCall, new Callback() {
            @Override
            public final void onFailure(Call call, IOException exception) {
                Logger logger = SpeedTestManager.log;
                logger.error("uploadTest==>onFailure " + exception, null);
                SpeedTestManager manager = SpeedTestManager.this;
                // Retries go through checkUploadTimeout, so a retry happens only while time
                // remains.
                if (manager.uploadRetryCount < 4) {
                    logger.debug("uploadTest==>UploadTestRetryCount == " + manager.uploadRetryCount);
                    manager.uploadRetryCount++;
                    SpeedTestManager.checkUploadTimeout(manager, client);
                } else {
                    manager.running = false;
                    NetworkSpeedTestPresenter.SpeedTestCallback callback = manager.presenterCallback;
                    if (callback != null) {
                        Handler handler = callback.presenter.mainHandler;
                        handler.post(new fo.UploadFailedRunnable(callback, 1));
                    }
                }
            }

            @Override
            public final void onResponse(Call call, Response response) {
                SpeedTestManager manager = SpeedTestManager.this;
                // Each successful response counts as 1,048,576 bytes, whatever size uploadBody has.
                if (response.isSuccessful()) {
                    manager.uploadedBytes += 1024 * 1024;
                }
                Logger logger = SpeedTestManager.log;
                boolean success = response.isSuccessful();
                logger.debug("==> uploadTest, onResponse, success: " + success);
                IoUtils.closeQuietly(response);
                // Skips the speed update while no time has elapsed, which avoids dividing by zero,
                // and goes straight on to the next check.
                if (SystemClock.elapsedRealtime() - manager.uploadStartTime <= 0L) {
                    SpeedTestManager.checkUploadTimeout(manager, client);
                    return;
                }
                // For example, 3 successes (3,145,728 bytes) after 2000 ms give 8000 * 3,145,728 /
                // 2000 = 12,582,912 bits per second.
                manager.uploadSpeed = 8000 * manager.uploadedBytes / (SystemClock.elapsedRealtime() - manager.uploadStartTime);
                // Past the limit the call is cancelled here, and checkUploadTimeout then clears
                // running and cancels again rather than starting a new upload.
                if (SystemClock.elapsedRealtime() - manager.uploadStartTime > timeout) {
                    manager.running = false;
                    manager.uploadCall.cancel();
                }
                SpeedTestManager.checkUploadTimeout(manager, client);
            }
        });
    }

    /**
     * Setting: the system property "speedtest.server" (for example "http://127.0.0.1:8080") sends
     * the trace, download and upload requests to that server, keeping each URL's path and query.
     */
    static String endpoint(String url) {
        String server = System.getProperty("speedtest.server");
        return server == null ? url : server + url.substring(url.indexOf('/', "https://".length()));
    }

    /**
     * Resets only the trace retries and builds a new client for each run.
     */
    public final void start() {
        traceRetryCount = 0;
        OkHttpClient client = NetworkSpeedUtils.createHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(endpoint("https://cloudflare.com/cdn-cgi/trace"));
        requestBuilder.addHeader("accept", "*/*");
        requestBuilder.addHeader("Content-Type", "application/json");
        fetchTraceInfo(client, requestBuilder.build());
    }
}
