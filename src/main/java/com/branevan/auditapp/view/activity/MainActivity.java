/*
 * Main screen that reports device details to the backend once consent is recorded, then hosts the
 * audit page. With isPrivacyAgree set, onCreate collects the Android ID, OS release, brand and
 * model into a map. Gson turns that map into a JSON tree under "phead", which is sent through
 * ApiClient.service with a RequestObserver. The screen then installs a callback in
 * AuditCallbackHolder that opens agreement and feedback pages in WebActivity, and adds an
 * AuditFragment into audit_page_container on a fresh start only.
 */
package com.branevan.auditapp.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velmero.hand.R;
import com.branevan.audit.AuditFragment;
import com.branevan.auditapp.App;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import api.ApiClient;
import api.ApiService;

import audit.AuditCallbackHolder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import com.google.gson.internal.bind.JsonTreeWriter;

import com.google.gson.reflect.TypeToken;

import observer.RequestObserver;

import runtime.NullChecks;

import stringutil.StringUtils;

public final class MainActivity extends AppCompatActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences preferences = App.AppContextHolder.getAppContext().getSharedPreferences("test", Context.MODE_PRIVATE);
        NullChecks.checkExpression("App.appContext.getSharedPreferences(\"test\", 0)", preferences);
        // Nothing here depends on savedInstanceState, so with the flag set the request is sent on
        // every onCreate, recreations included.
        if (preferences.getBoolean("isPrivacyAgree", false)) {
            RequestObserver callback = new RequestObserver();
            ApiService builder = ApiClient.service;
            String key = "phoneid";
            String value = getAndroidId(App.AppContextHolder.getAppContext());
            NullChecks.checkExpression("getAndroidId(App.appContext)", value);
            // A raw map lets the String values and the Integer cversion share one map; reassigning
            // key and value later does not change entries already put.
            HashMap map = new HashMap<String, Object>();
            map.put(key, value);
            String key1 = "sys";
            String value1 = getSystemVersion();
            NullChecks.checkExpression("getSystemVersion()", value1);
            map.put(key1, value1);
            key = "brand";
            value = getDeviceBrand();
            NullChecks.checkExpression("getDeviceBrand()", value);
            map.put(key, value);
            key = "phone";
            value = getSystemModel();
            NullChecks.checkExpression("getSystemModel()", value);
            map.put(key, value);
            map.put("prdid", "PRODUCT_ID");
            // Stored as an Integer, so it is written as the JSON number 1000, not a string.
            map.put("cversion", 1000);
            JsonObject param = new JsonObject();
            // device info map serialized into a JSON tree for the "phead" field
            Gson gson = new Gson();
            // The adapter is looked up for the runtime class HashMap, which Gson writes as a JSON
            // object with one property per key.
            Class clz = map.getClass();
            // JsonTreeWriter builds a JsonElement in memory instead of text, so the result can be
            // added straight into param.
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            TypeAdapter s = gson.getAdapter(TypeToken.get((Type) clz));
            // Each writer setting is saved before it is changed and put back in the finally block,
            // whether the write succeeds or throws.
            boolean lenient = jsonWriter.isLenient();
            jsonWriter.setLenient(true);
            boolean htmlSafe = jsonWriter.isHtmlSafe();
            jsonWriter.setHtmlSafe(gson.htmlSafe());
            boolean serializeNulls = jsonWriter.getSerializeNulls();
            // With serializeNulls off, an entry whose value is null is left out of the tree rather
            // than written as null.
            jsonWriter.setSerializeNulls(false);
            try {
                s.write(jsonWriter, map);
            } catch (IOException e) {
                // IOExceptions from the writer are rethrown unchecked as JsonIOException;
                // AssertionErrors are wrapped with a prefixed message and kept as the cause.
                throw new JsonIOException(e);
            } catch (AssertionError error) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + error.getMessage(), error);
            } finally {
                jsonWriter.setLenient(lenient);
                jsonWriter.setHtmlSafe(htmlSafe);
                jsonWriter.setSerializeNulls(serializeNulls);
            }
            JsonElement tree = jsonWriter.get();
            // A writer that produced nothing gives a null tree, which is stored as JSON null so
            // "phead" is always present.
            param.add("phead", tree == null ? JsonNull.INSTANCE : tree);
            builder.request(param).subscribe(callback);
        }
    
        // Only three of the eight callbacks act, each opening a fixed URL in WebActivity; the rest
        // do nothing.
        AuditCallbackHolder.Callback myCallback = new AuditCallbackHolder.Callback() {
            @Override
            public void onAccountClick() {
            }
            
            @Override
            public void onRuleClick() {
            }
            
            @Override
            public void onPrivateClick() {
                WebActivity.WebLauncher.start(MainActivity.this, "http://docs.example/scenead-frontend/agreement?type=2&prdId=" + "PRODUCT_ID" + "&channel=" + 64);
            }
            
            @Override
            public void onOrderClick() {
            }
            
            @Override
            public void onLoginSuccess() {
            }
            
            @Override
            public void onFeedBackClick() {
                WebActivity.WebLauncher.start(MainActivity.this, "https://feedback.example/scenead-frontend/user/feedback?withHead=true&title=意见反馈");
            }
            
            @Override
            public void onCouponRuleClick() {
                WebActivity.WebLauncher.start(MainActivity.this, "http://docs.example/scenead-frontend/agreement?type=1&prdId=" + "PRODUCT_ID" + "&channel=" + 64);
            }
            
            @Override
            public void onAuditAction() {
            }
        };
        
        AuditFragment fragment = new AuditFragment();
        // Set on every onCreate, recreations included, so the holder points at the callback of the
        // current activity instance.
        AuditCallbackHolder.callback = myCallback;
        // A recreated activity gets its AuditFragment back from the saved state.
        if (savedInstanceState != null) {
            return;
        }
    
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        NullChecks.checkExpression("supportFragmentManager", supportFragmentManager);  
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.audit_page_container, fragment);
        // A fragment created just above has no manager yet, so this guard throws only if it were
        // already attached to another manager.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null && fragmentManager != supportFragmentManager) {
            String message = StringUtils.newStringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                    .append(fragment.toString()).append(" is already attached to a FragmentManager.").toString();
            throw new IllegalStateException(message);
        }
        transaction.show(fragment);
        // Allows the commit even after state has been saved, accepting that the add may then be
        // lost instead of throwing.
        transaction.commitAllowingStateLoss();
    }
    
    private static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
    
    private static String getDeviceBrand() {
        return Build.BRAND;
    }
    
    private static String getSystemModel() {
        return Build.MODEL;
    }
    
    private static String getAndroidId(Context context) {
        // An empty string is returned if reading the secure setting throws; the exception is only
        // printed.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }
}
