package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.AppContextHolder;

import b8.l_2;

import b9.g_2;

import com.google.gson.Gson;
import com.welvemex.customer.modelVO.UserVO;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import w8.c0_2;
import okhttp3.RequestBody;
import w8.g0_2;
import w8.v_2;
import w8.w_2;
import w8.x_2;

/**
 * Logs the current session and passes the request on with its headers unchanged.
 */
public final class SessionLogInterceptor implements x_2 {

    /**
     * Reads the same preferences as ApiHeaderInterceptor but adds no headers. The request passed
     * on keeps the original url, method, headers, body and tags.
     */
    @Override public g0_2 a(x_2.a_2 chain){

        SharedPreferences prefs = AppContextHolder.appContext.getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE);
        String userPref = prefs.getString("user","");
        // A missing user gives a blank UserVO. Malformed stored JSON makes Gson throw and fails
        // the request.
        UserVO userVO = "".equals(userPref) ? new UserVO() : new Gson().fromJson(userPref, UserVO.class);

        SharedPreferences prefs1 = AppContextHolder.appContext.getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE);
        // Only feeds the log line, after being upper-cased.
        String lang = prefs1.getString("language_key","en");
        if (lang == null) {
            lang = "en";
        }

        String sessionId = String.valueOf(userVO.getSessionId());
        String customerId = String.valueOf(userVO.getCustomerId());
        String langCode = lang.toUpperCase();

        // The session id is masked so it never reaches the log
        Log.e("SESSION",customerId+"-----"+"****"+"----"+langCode);

        // Rebuild the request as a copy of the original
        g_2 realChain = (g_2) chain;
        c0_2 original = realChain.f;
        w_2 url = original.b;
        String method = original.c;
        f0_2 body = original.e;
        Map tags;
        if (original.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(original.f);
        }
        // Headers are rebuilt from the original with nothing added.
        v_2.a_2 headers = original.d.g();
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        v_2 builtHeaders = headers.c();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = l_2.n;
        } else {
            // The tags are copied into an unmodifiable map, so the new request does not share the
            // original's tags.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        c0_2 modified = new c0_2(url, method, builtHeaders, body, immutableTags);

        return realChain.c(modified);
    }
}
