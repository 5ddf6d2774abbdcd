package observer;

import android.util.Log;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Logs the report server's reply, or the error when the request fails (e.g. the server is down).
 */
public final class RequestObserver implements Observer<JsonObject> {
    private static final String TAG = "RequestObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonObject reply) {
        Log.i(TAG, "reply: " + reply);
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
