/*
 * Checks that CallbackRunnable hands its stored outcome to a Retrofit callback: an IOException
 * goes to onFailure and a Response goes to onResponse. A response run after the call was cancelled
 * reaches the callback as an IOException instead.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableTest {
    interface Api {
        @GET("x")
        Call<ResponseBody> x();
    }

    @Test
    public void modes2And3HandTheOutcomeToTheCallback() {
        // A real Retrofit call is built because the runnable gets one; the test only cancels it
        // and never executes it.
        Call<ResponseBody> call = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/").build().create(Api.class).x();
        List<Object> got = new ArrayList<>();
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                got.add(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                got.add(t);
            }
        };
        IOException error = new IOException("down");
        Response<ResponseBody> response = Response.success(null);

        // The third constructor argument carries the outcome: a Throwable here, a Response on the
        // next two runs.
        new CallbackRunnable(call, callback, error).run();
        new CallbackRunnable(call, callback, response).run();
        call.cancel();
        new CallbackRunnable(call, callback, response).run();

        assertSame(error, got.get(0));
        assertSame(response, got.get(1));
        // After cancel, the same successful response comes out as an IOException with the message
        // "Canceled".
        assertEquals("Canceled", ((IOException) got.get(2)).getMessage());
    }
}
