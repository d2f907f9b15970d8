/*
 * Shared first step of each onResponse: null-checks call and response, then returns whether the
 * HTTP status is 200 to 299.
 */
package app.billing2;

import retrofit2.Call;
import retrofit2.Response;
import app.util.Preconditions;

public final class ResponseChecks {


    
    public static boolean isSuccessful(Call call, String callName, Response response, String responseName) {
        Preconditions.checkNotNullParameter(call, callName);
         Preconditions.checkNotNullParameter(response, responseName);

        return response.isSuccessful();
    }

}
