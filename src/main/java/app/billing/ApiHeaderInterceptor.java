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
 * Adds the customer, session, language and client headers to every request.
 */
public final class ApiHeaderInterceptor implements x_2 {

    /**
     * The preferences are read on every call, so a changed user or language applies from the next
     * request.
     */
    @Override
    public g0_2 a(x_2.a_2 chain){

        SharedPreferences prefs = AppContextHolder.appContext.getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE);
        String userPref = prefs.getString("user","");
        // A missing user gives a blank UserVO. Malformed stored JSON makes Gson throw, which fails
        // the request.
        UserVO userVO = "".equals(userPref) ? new UserVO() : new Gson().fromJson(userPref, UserVO.class);

        SharedPreferences prefs1 = AppContextHolder.appContext.getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE);
        String lang = prefs1.getString("language_key","en");
        // Guards against a stored null value.
        if (lang == null) {
            lang = "en";
        }

        // Case-sensitive match. "en" gives EN, while any other value, even "EN" or "my", gives MM.
        String code = "en".equals(lang) ? "EN" : "MM";

        String sessionId = String.valueOf(userVO.getSessionId());
        String customerId = String.valueOf(userVO.getCustomerId());
        // Used only in the log line. The header sends code instead.
        String langCode = lang.toUpperCase();

        // The session id is masked so it never reaches the log
        Log.e("SESSION",customerId+"-----"+"****"+"----"+langCode);

        // Rebuild the request with the extra headers, keeping url, method, body and tags
        g_2 realChain = (g_2) chain;
        c0_2 original = realChain.f;
        w_2 url = original.b;
        String method = original.c;
        f0_2 body = original.e;
        Map tags;
        if (original.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            // The original tags are copied, so the rebuilt request does not share the original's
            // map.
            tags = new LinkedHashMap<>(original.f);
        }
        v_2.a_2 headers = original.d.g();
        headers.a("customerId",customerId);
        headers.a("sessionId", sessionId);
        headers.a("LANG_CODE",code);
        headers.a("deviceType","1");
        headers.a("systemCode","1");
        headers.a("versionNo","1.4");
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        v_2 builtHeaders = headers.c();
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = l_2.n;
        } else {
            // The copy is wrapped as unmodifiable, so later changes to tags cannot reach the new
            // request.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        c0_2 modified = new c0_2(url, method, builtHeaders, body, immutableTags);

        return realChain.c(modified);
    }
}
