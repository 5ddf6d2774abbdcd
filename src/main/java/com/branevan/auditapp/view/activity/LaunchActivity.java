/*
 * Launch screen that lets the user into MainActivity only once a privacy consent flag is stored.
 * onCreate reads isPrivacyAgree from the "test" preferences. Without it, a consent dialog that
 * cannot be cancelled is shown, and only its accept button, through acceptPrivacy, saves the flag
 * and moves on. With it, MainActivity is opened after a 2000 ms delay. onStop and onRestart cancel
 * and repost that delayed start, so it does not fire while the screen is stopped.
 */
package com.branevan.auditapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velmero.hand.R;
import com.branevan.auditapp.App;

import runtime.NullChecks;
import support.LinkMovement;

public final class LaunchActivity extends AppCompatActivity {
    /**
     * Bound to the main looper so the delayed start runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The delayed start of MainActivity; held back while this screen is stopped. */
    private Runnable openMain;
    
    /**
     * Stores the flag with apply, which writes in the background, then opens MainActivity and
     * finishes so back does not return here.
     */
    public final void acceptPrivacy() {
        SharedPreferences preferences = App.AppContextHolder.getAppContext().getSharedPreferences("test", Context.MODE_PRIVATE);
        NullChecks.checkExpression("App.appContext.getSharedPreferences(\"test\", 0)", preferences);
        preferences.edit().putBoolean("isPrivacyAgree", true).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        SharedPreferences preferences = App.AppContextHolder.getAppContext().getSharedPreferences("test", Context.MODE_PRIVATE);
        NullChecks.checkExpression("App.appContext.getSharedPreferences(\"test\", 0)", preferences);
        if (!preferences.getBoolean("isPrivacyAgree", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("隐私保护提示");
            TextView tv = new TextView(this);
            // The custom movement method makes the agreement links in the HTML text clickable.
            tv.setMovementMethod(LinkMovement.INSTANCE);
            tv.setPadding(64, 48, 64, 48);
            tv.setTextColor(Color.parseColor("#aa000000"));
            tv.setText(Html.fromHtml("欢迎来到" + getString(R.string.app_name) + "<\\br>为了更好地保护您的权益，在此为您介绍在服务的过程中我们将如何规范安全地收集、存储、保护、使用及对外提供您的信息，请您充分了解：<\\br>根据《常见类型移动互联网应用程序必要个人信息范围规定》，本APP属于“学习教育”类型，基本功能服务为“在线辅导、网络课堂”，无须个人信息，即可使用基本功能服务。<\\br>请您在使用我们的服务前仔细阅读<a href=\"http://docs.example/scenead-frontend/agreement?type=2&prdId=" + "PRODUCT_ID" + "&channel=" + 64 + "\">《用户协议》</a>及<a href=\"http://docs.example/scenead-frontend/agreement?type=1&prdId=" + "PRODUCT_ID" + "&channel=" + 64 + "\">《隐私协议》</a>。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。<\\br>※相应设备权限并不会默认开启，当涉及重要或敏感的设备权限时，我们会在您使用到相应业务功能时，另行弹窗再次征得您的同意后开启；权限开启后，您还可以随时通过设备设置关闭权限；你不同意开启权限，将不会影响其他非相关业务功能的正常使用。针对个人敏感信息，我们会单独征得您的同意后进行处理。<\\br><\\br>如您同意，请点击\"同意\"开始接受我们的服务。"));
            builder.setView(tv);
            // Declining only closes the screen without saving anything, so the dialog appears
            // again on the next launch.
            builder.setNegativeButton("不同意", (dialog, which) -> finish());
            builder.setPositiveButton("同意", (dialog, which) -> acceptPrivacy());
            // Not cancelable, so back or a tap outside cannot dismiss it without a choice.
            builder.setCancelable(false);
            builder.create().show();
        } else {
            // The runnable is kept in openMain so onStop can remove it and onRestart can post it
            // again.
            handler.postDelayed(openMain = () -> {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }, 2000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the pending start if one is queued; leaving at 1500 ms means MainActivity is not
        // opened in the background.
        handler.removeCallbacks(openMain);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The wait restarts at the full 2000 ms: stopping at 1500 ms and coming back still waits
        // another 2000 ms. openMain stays null in the dialog path, so nothing is posted there.
        if (openMain != null) {
            handler.postDelayed(openMain, 2000);
        }
    }

    public static final int initialFlag = 0;
}
