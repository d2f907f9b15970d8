/*
 * Exercises SharedCallback built from different arguments: a CctTransportBackend posts a log batch
 * over HTTP, a SQL string runs against a database, a Map collects cursor rows, and a
 * ClientHealthMetricsStore or WorkInitializer runs in execute. The HTTP cases start a local
 * HttpServer per test that records each request body in posted and answers with the chosen status,
 * Location header and body. The @After method stops any server still set, so a test that stops its
 * own server must clear the field.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import datatransport.BatchedLogRequest;
import datatransport.CctTransportBackend;
import datatransport.ClientHealthMetricsStore;
import datatransport.JsonDataEncoder;
import datatransport.JsonDataEncoderBuilder;
import datatransport.TransportContext;
import datatransport.WorkInitializer;

@RunWith(RobolectricTestRunner.class)
public class TransportKindsTest {
    private HttpServer server;
    private final List<String> posted = new ArrayList<>();

    private String serve(int status, String location, String body) throws Exception {
        // Port 0 lets the system choose a free port, which the returned URL reads back from the
        // bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is gunzipped before parsing, so the backend must send gzip for anything to
            // be recorded, and the recorded text is Gson's compact form.
            posted.add(JsonParser.parseReader(new InputStreamReader(new GZIPInputStream(exchange.getRequestBody()),
                    StandardCharsets.UTF_8)).toString());
            if (location != null) exchange.getResponseHeaders().add("Location", location);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // -1 tells sendResponseHeaders there is no body, so an empty body is sent without a
            // length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
    }

    private static CctTransportBackend.HttpResponse send(String url) throws Exception {
        CctTransportBackend backend = new CctTransportBackend(new JsonDataEncoder(new JsonDataEncoderBuilder(Collections.emptyMap(), Collections.emptyMap(), null, true)), 5000);
        BatchedLogRequest batch = new BatchedLogRequest(List.of(Map.of("eventCode", 7)));
        // apply takes the request and returns an Object, cast here to the backend's own response
        // type.
        return (CctTransportBackend.HttpResponse) new SharedCallback(backend).apply(new CctTransportBackend.HttpRequest(new URL(url), batch, null));
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void kind0PostsTheBatchAsGzippedJsonAndReadsTheWait() throws Exception {
        CctTransportBackend.HttpResponse reply = send(serve(200, null, "{\"nextRequestWaitMillis\":\"1200\"}"));
        // The single event is wrapped under logRequest; the wait arrives as the string "1200" and
        // comes back as the long 1200 in nextRequestMillis.
        assertEquals("{\"logRequest\":[{\"eventCode\":7}]}", posted.get(0));
        assertEquals(200, reply.code);
        assertNull(reply.redirectUrl);
        assertEquals(1200L, reply.nextRequestMillis);
    }

    @Test
    public void kind0ReturnsARedirectsLocation() throws Exception {
        // The 302 keeps its code, and the Location header becomes redirectUrl as a URL.
        CctTransportBackend.HttpResponse reply = send(serve(302, "http://127.0.0.1:9/next", ""));
        assertEquals(302, reply.code);
        assertEquals(new URL("http://127.0.0.1:9/next"), reply.redirectUrl);
    }

    @Test
    public void kind0AnswersAnUnreachableServerWith500() throws Exception {
        String url = serve(200, null, "");
        // The server is stopped before sending and the field cleared so @After skips it; the
        // failed connection is expected as code 500.
        server.stop(0);
        server = null;
        assertEquals(500, send(url).code);
    }

    @Test
    public void kind5RunsTheStatementThenPurgesEventsTriedSixteenTimes() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, num_attempts INTEGER)");
        // Worked numbers: the statement turns 3, 15 and 16 into 4, 16 and 17, and only the row
        // still below 16, with 4, is expected to remain.
        db.execSQL("INSERT INTO events (num_attempts) VALUES (3), (15), (16)");
        new SharedCallback("UPDATE events SET num_attempts = num_attempts + 1").apply(db);
        try (Cursor left = db.rawQuery("SELECT num_attempts FROM events", null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals(4, left.getInt(0));
        }
        db.close();
    }

    @Test
    public void kind6GroupsTheRowsByEventId() {
        // Rows one and three share event id 1, so its set gets two entries and event 2 gets one.
        MatrixCursor cursor = new MatrixCursor(new String[]{"event_id", "name", "value"});
        cursor.addRow(new Object[]{1L, "a", "x"});
        cursor.addRow(new Object[]{2L, "b", "y"});
        cursor.addRow(new Object[]{1L, "c", "z"});
        Map<Long, Set<?>> byEvent = new HashMap<>();
        new SharedCallback(byEvent).apply(cursor);
        cursor.close();
        assertEquals(2, byEvent.get(1L).size());
        assertEquals(1, byEvent.get(2L).size());
    }

    @Test
    public void kinds1And2RunTheCriticalSection() {
        // For a ClientHealthMetricsStore, execute returns the store's own result, here the
        // lambda's string.
        assertEquals("cleaned", new SharedCallback((ClientHealthMetricsStore) () -> "cleaned").execute());

        TransportContext first = new TransportContext();
        TransportContext second = new TransportContext();
        List<Object> scheduled = new ArrayList<>();
        // The initializer lists two contexts; execute is expected to schedule each with attempt 1
        // in list order and return null.
        WorkInitializer initializer = new WorkInitializer(() -> List.of(first, second), (context, attempt) -> scheduled.add(List.of(context, attempt)));
        assertNull(new SharedCallback(initializer).execute());
        assertEquals(List.of(List.of(first, 1), List.of(second, 1)), scheduled);
    }
}
