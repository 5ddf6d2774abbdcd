package api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The device-report endpoint: MainActivity posts {"phead": {...}} here.
 */
public interface ApiService {
    @POST("device/report")
    Observable<JsonObject> request(@Body JsonObject param);
}
