/*
 * Holds one lazily created Retrofit implementation of ApiEndpointInterface, backed by a shared
 * OkHttp client with 10-second connect, read and write timeouts and Gson conversion. Callers reach
 * every endpoint through getService.
 */
package fenrezo.Server;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    static ApiEndpointInterface apiService;

    static OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).build();

    static Retrofit retrofit = new Retrofit.Builder().baseUrl("http://events.example/app/index.php/webservice/").client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();

    public static ApiEndpointInterface getService() {
        if (apiService != null) {
            return apiService;
        } else {
            apiService = retrofit.create(ApiEndpointInterface.class);
            return apiService;
        }
    }

}
