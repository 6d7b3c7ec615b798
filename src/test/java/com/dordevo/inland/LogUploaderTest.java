/*
 * Exercises LogStore, LogUploader and LogHttpClient against a LogSink server on loopback. setUp
 * points the settings' upload URL at the sink, gives the uploader a fresh store, then calls stop
 * so that uploads happen only through the test's own upload calls. The tests expect these rules:
 * upload groups records by category into one gzipped JSON body and skips empty or unparsable
 * content; a failed post keeps the records; and after eleven failures, calls stop sending until
 * start is called again.
 */
package com.dordevo.inland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zeus.analytics.es.log.data.entity.LogRecord;
import com.zeus.analytics.es.log.http.LogHttpClient;
import com.zeus.analytics.store.db.LogStore;
import com.zeus.analytics.upload.LogUploader;
import com.zeus.core.callback.RequestCallback;
import com.zeus.core.component.config.ConfigReader;
import com.zeus.core.component.startup.AppContextHolder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The log store, the upload rules and the HTTP client, against a log server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploaderTest {

    private LogSink sink;
    private LogStore store;
    /**
     * This is a singleton, so its failure count carries over between calls until start is called
     * again, as the failure test relies on.
     */
    private final LogUploader uploader = LogUploader.getInstance();

    @Before
    public void setUp() throws Exception {
        sink = new LogSink();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // Loads the real settings text with the logger URL swapped for this sink's port.
        ConfigReader.load(sink.settings());
        store = new LogStore(RuntimeEnvironment.getApplication());
        uploader.start(RuntimeEnvironment.getApplication(), store);
        uploader.stop();
    }

    @After
    public void tearDown() {
        sink.close();
    }

    private List<String> contents(String category) {
        List<String> found = new ArrayList<>();
        for (LogRecord r : store.queryLogs(category, 100)) {
            // An asterisk marks a record flagged as uploading, so a marked record a shows as a*.
            found.add(r.getContent() + (r.isUploading() ? "*" : ""));
        }
        return found;
    }

    @Test
    public void uploadSkipsEmptyAndUnparsableContentAndSendsNothingWhenEmpty() throws Exception {
        // With an empty store, nothing is posted at all.
        uploader.upload();
        assertTrue(sink.bodies.isEmpty());
        store.insert("round_log", "");
        store.insert("round_log", "not json");
        store.insert("round_log", "{\"event\":\"ok\"}");
        store.insert("iap_log", "{\"event\":\"iap\"}");
        uploader.upload();
        JSONObject category = new JSONObject(sink.bodies.get(0)).getJSONObject("category");
        assertEquals("[{\"event\":\"ok\"}]", category.getJSONArray("round_log").toString());
        assertEquals("[{\"event\":\"iap\"}]", category.getJSONArray("iap_log").toString());
        // Empty and unparsable rows stay stored, while the rows that were sent are deleted.
        assertEquals(Arrays.asList("", "not json"), contents("round_log"));
        assertTrue(contents("iap_log").isEmpty());
    }

    @Test
    public void failureReleasesRecordsAndUploadsPausePastTenFailures() {
        sink.status = 500;
        store.insert("round_log", "{\"event\":\"kept\"}");
        for (int i = 0; i < 12; i++) {
            uploader.upload();
        }
        // Twelve calls make only eleven posts: after eleven failures the twelfth call is skipped.
        // The record stays, with no uploading mark.
        assertEquals(11, sink.bodies.size());
        assertEquals(Arrays.asList("{\"event\":\"kept\"}"), contents("round_log"));
        sink.status = 200;
        // Calling start again lets uploads resume, so one more post succeeds and deletes the
        // record.
        uploader.start(RuntimeEnvironment.getApplication(), store);
        uploader.stop();
        uploader.upload();
        assertEquals(12, sink.bodies.size());
        assertTrue(contents("round_log").isEmpty());
    }

    @Test
    public void logStoreQueriesOldestFirstAndSavesMarks() {
        for (String s : new String[]{"a", "b", "c"}) {
            store.insert("round_log", s);
        }
        store.insert("props_log", "p");
        // A limit of 2 returns the two oldest records, a and b. Only a is marked, and
        // updateRecords saves that mark.
        List<LogRecord> first = store.queryLogs("round_log", 2);
        first.get(0).setUploading(true);
        store.updateRecords(first);
        assertEquals(Arrays.asList("a*", "b", "c"), contents("round_log"));
        // Deleting the queried pair removes a and b and leaves c and the other category untouched.
        store.deleteRecords(first);
        assertEquals(Arrays.asList("c"), contents("round_log"));
        assertEquals(Arrays.asList("p"), contents("props_log"));
    }

    @Test
    public void httpClientGzipsBodyAndReportsFailures() throws Exception {
        final List<String> results = new ArrayList<>();
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(String msg) {
                results.add("ok " + msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add("failed " + code);
            }
        };
        LogHttpClient.post(sink.url(), "{\"a\":1}", callback);
        sink.status = 503;
        LogHttpClient.post(sink.url(), "{}", callback);
        int closedPort;
        // A socket bound to port 0 gets a free port. Once it is closed nothing listens there, so
        // the third post fails to connect and reports code -1.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        LogHttpClient.post("http://127.0.0.1:" + closedPort + "/", "{}", callback);
        assertEquals("{\"a\":1}", sink.bodies.get(0));
        // The sink answers every request with the body ok, which gives "ok ok". The assertions
        // expect every callback to have run by the time post returns.
        assertEquals(Arrays.asList("ok ok", "failed 503", "failed -1"), results);
    }
}
