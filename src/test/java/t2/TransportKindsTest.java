package t2;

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

import b6.e_2;

@RunWith(RobolectricTestRunner.class)
public class TransportKindsTest {
    private HttpServer server;
    private final List<String> posted = new ArrayList<>();

    private String serve(int status, String location, String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            posted.add(JsonParser.parseReader(new InputStreamReader(new GZIPInputStream(exchange.getRequestBody()),
                    StandardCharsets.UTF_8)).toString());
            if (location != null) exchange.getResponseHeaders().add("Location", location);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/log";
    }

    private static d_2.b_2 send(String url) throws Exception {
        d_2 backend = new d_2(new b6.d_2(new e_2(Collections.emptyMap(), Collections.emptyMap(), null, true)), 5000);
        u2.o_2 batch = new u2.o_2(List.of(Map.of("eventCode", 7)));
        return (d_2.b_2) new c_2(backend).b(new d_2.a_2(new URL(url), batch, null));
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void kind0PostsTheBatchAsGzippedJsonAndReadsTheWait() throws Exception {
        d_2.b_2 reply = send(serve(200, null, "{\"nextRequestWaitMillis\":\"1200\"}"));
        assertEquals("{\"logRequest\":[{\"eventCode\":7}]}", posted.get(0));
        assertEquals(200, reply.a);
        assertNull(reply.b);
        assertEquals(1200L, reply.c);
    }

    @Test
    public void kind0ReturnsARedirectsLocation() throws Exception {
        d_2.b_2 reply = send(serve(302, "http://127.0.0.1:9/next", ""));
        assertEquals(302, reply.a);
        assertEquals(new URL("http://127.0.0.1:9/next"), reply.b);
    }

    @Test
    public void kind0AnswersAnUnreachableServerWith500() throws Exception {
        String url = serve(200, null, "");
        server.stop(0);
        server = null;
        assertEquals(500, send(url).a);
    }

    @Test
    public void kind5RunsTheStatementThenPurgesEventsTriedSixteenTimes() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, num_attempts INTEGER)");
        db.execSQL("INSERT INTO events (num_attempts) VALUES (3), (15), (16)");
        new c_2("UPDATE events SET num_attempts = num_attempts + 1").b(db);
        try (Cursor left = db.rawQuery("SELECT num_attempts FROM events", null)) {
            assertEquals(1, left.getCount());
            left.moveToFirst();
            assertEquals(4, left.getInt(0));
        }
        db.close();
    }

    @Test
    public void kind6GroupsTheRowsByEventId() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"event_id", "name", "value"});
        cursor.addRow(new Object[]{1L, "a", "x"});
        cursor.addRow(new Object[]{2L, "b", "y"});
        cursor.addRow(new Object[]{1L, "c", "z"});
        Map<Long, Set<?>> byEvent = new HashMap<>();
        new c_2(byEvent).b(cursor);
        cursor.close();
        assertEquals(2, byEvent.get(1L).size());
        assertEquals(1, byEvent.get(2L).size());
    }

    @Test
    public void kinds1And2RunTheCriticalSection() {
        assertEquals("cleaned", new c_2((a3.c_2) () -> "cleaned").d());

        v2.i_2 first = new v2.i_2();
        v2.i_2 second = new v2.i_2();
        List<Object> scheduled = new ArrayList<>();
        z2.i_2 scheduler = new z2.i_2(() -> List.of(first, second), (event, attempt) -> scheduled.add(List.of(event, attempt)));
        assertNull(new c_2(scheduler).d());
        assertEquals(List.of(List.of(first, 1), List.of(second, 1)), scheduled);
    }
}
