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
 * Logs the current session and passes the request on with its headers unchanged.
 */
public final class SessionLogInterceptor implements Interceptor {

    /**
     * Reads the same preferences as ApiHeaderInterceptor but adds no headers. The request passed
     * on keeps the original url, method, headers, body and tags.
     */
    @Override public Response intercept(Interceptor.Chain chain) throws IOException {

        SharedPreferences prefs = AppContextHolder.appContext.getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE);
        String userPref = prefs.getString("user","");
        // A missing user gives a blank UserVO. Malformed stored JSON makes Gson throw and fails
        // the request.
        UserVO userVO = "".equals(userPref) ? new UserVO() : new Gson().fromJson(userPref, UserVO.class);

        SharedPreferences languagePrefs = AppContextHolder.appContext.getSharedPreferences("AGB_BILLING@aPP", android.content.Context.MODE_PRIVATE);
        // Only feeds the log line, after being upper-cased.
        String lang = languagePrefs.getString("language_key","en");
        if (lang == null) {
            lang = "en";
        }

        String sessionId = String.valueOf(userVO.getSessionId());
        String customerId = String.valueOf(userVO.getCustomerId());
        String langCode = lang.toUpperCase();

        // The session id is masked so it never reaches the log
        Log.e("SESSION",customerId+"-----"+"****"+"----"+langCode);

        // Rebuild the request as a copy of the original
        Request modified = chain.request().newBuilder().build();

        return chain.proceed(modified);
    }
}
