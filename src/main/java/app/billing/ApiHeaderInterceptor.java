/*
 * On every request, reads the saved user and language from shared preferences and stamps them onto
 * a copy of the request, together with fixed client, device and version headers, before passing it
 * on. AppContextHolder.appContext must be set before the first request.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.AppContextHolder;

import com.google.gson.Gson;
import com.welvemex.customer.modelVO.UserVO;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the customer, session, language and client headers to every request.
 */
public final class ApiHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        SharedPreferences prefs = AppContextHolder.appContext.getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE);
        String userPref = prefs.getString("user","");
        // If no user is saved, a fresh UserVO is used. If the saved JSON is malformed, Gson
        // throws, and the exception propagates out of intercept.
        UserVO userVO = "".equals(userPref) ? new UserVO() : new Gson().fromJson(userPref, UserVO.class);

        SharedPreferences languagePrefs = AppContextHolder.appContext.getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE);
        String lang = languagePrefs.getString("language_key","en");
        if (lang == null) {
            lang = "en";
        }

        // Only an exact "en" gives EN. Any other value, such as "de" or even "EN", gives MM.
        String code = "en".equals(lang) ? "EN" : "MM";

        String sessionId = String.valueOf(userVO.getSessionId());
        String customerId = String.valueOf(userVO.getCustomerId());
        String langCode = lang.toUpperCase();

        // The session id is masked so it never reaches the log
        Log.e("SESSION",customerId+"-----"+"****"+"----"+langCode);

        // Rebuild the request with the extra headers, keeping url, method, body and tags
        Request modified = chain.request().newBuilder()
                .header("customerId",customerId)
                .header("sessionId", sessionId)
                .header("LANG_CODE",code)
                .header("deviceType","1")
                .header("systemCode","1")
                .header("versionNo","1.4")
                .build();

        // header() replaces any same-named header the caller set, so these values win. The chain
        // then sends the copy on.
        return chain.proceed(modified);
    }
}
