package api;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The report server's base URL comes from the system property "api.base.url"
 * (default http://127.0.0.1:8080/). Requests are made on the IO scheduler.
 */
public final class ApiClient {
    public static final ApiService service = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ApiService.class);

    private ApiClient() {
    }
}
