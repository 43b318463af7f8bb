/*
 * Full-screen waiting screen that authorised starts for a result before it shows an interstitial.
 * It shows the "pencils" text centred in white. After the "prosecutor" delay in milliseconds, it
 * finishes with RESULT_OK and an extra named by the "stocked" preference, and that result lets
 * authorised.onActivityResult show the ad.
 */
package com.zenrera.wallpaper.snowfallbackground;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class homestead extends Activity {

    String message;
    SharedPreferences prefs;
    long timeoutMillis;
    Bundle extras;
    String returnExtra;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // Without extras there is no delay, so no timer starts and the screen stays until the user
        // leaves it.
        if (extras==null) {
            timeoutMillis = 0;
            message = "";
        }
        else {
            timeoutMillis = extras.getLong("prosecutor");
            message = extras.getString("pencils");
        }

        prefs = getSharedPreferences(
                "seam", Context.MODE_PRIVATE);

        // Name of the extra put into the result; its value is always the empty string.
        returnExtra = prefs.getString("stocked", "");

        // Copies "shoorsen" into "cher" while this screen is open. The same copy is done in showAfterLoad
        // before starting it.
        prefs.edit().putString("cher", prefs.getString("shoorsen",""))
        .apply();

        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);

        layout.setLayoutParams(layoutParams);
        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        textView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textViewParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(textView, textViewParams);
        setContentView(layout);
        if (timeoutMillis>0) {

            // The tick interval equals the whole delay and onTick is empty, so only onFinish does
            // anything.
            timer = new CountDownTimer(timeoutMillis, timeoutMillis) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent intent = new Intent();
                    intent.putExtra(
                            returnExtra,
                            "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending onFinish from calling setResult and finish after the screen
        // has gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
