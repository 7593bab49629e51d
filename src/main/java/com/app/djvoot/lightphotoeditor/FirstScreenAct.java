/*
 * Start screen that initialises the ad SDK and posts the package name to a config endpoint. After
 * 2.5 seconds it opens SecondSplashActivity and finishes. When the response arrives it fills the
 * static ad-id fields, such as Interstitial11, which DashHomeActivity uses. The timer does not
 * wait for the response, so those fields may still be null when the next screen opens.
 */
package com.app.djvoot.lightphotoeditor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.djvoot.lightphotoeditor.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstScreenAct extends AppCompatActivity {
    /**
     * Ad unit ids filled by loadAdIds; each stays null until a response has been parsed.
     */
    public static String Banner;
    public static String Interstitial11;
    public static String Interstitial22;
    public static String Interstitial33;
    public static String Interstitial44;
    public static String Natives;
    private static final String TAG = "ShowAdsData";
    private static final String AD_CONFIG_URL = "https://adconfig.example/adminer/api_admob.php";
    public Intent intent;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ativity_start_page);
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        loadAdIds(getPackageName());

        // The delay is fixed and independent of the request's progress.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                FirstScreenAct.this.startActivity(new Intent(FirstScreenAct.this, SecondSplashActivity.class));
                FirstScreenAct.this.finish();
            }
        }, 2500);
    }

    private void loadAdIds(final String packageName) {

        // A POST; the package name is sent as the only form parameter by getParams.
        StringRequest request = new StringRequest(Request.Method.POST, AD_CONFIG_URL, new Response.Listener<String>() {
            @SuppressLint({"NewApi"})
            public void onResponse(String response) {
                Log.d(TAG, "Register Response: " + response);

                try {
                    JSONObject config = new JSONObject(response);
                    // getJSONArray throws if any of the three keys is missing; that skips the rest
                    // of the parsing and leaves every field unchanged.
                    JSONArray banners = config.getJSONArray("banner");
                    JSONArray natives = config.getJSONArray("native");
                    JSONArray interstitials = config.getJSONArray("Interstitial");

                    // Each loop overwrites its field, so the last entry wins; with three banner
                    // objects, Banner takes the third one's "0" value.
                    for (int i = 0; i < banners.length(); i++) {
                        FirstScreenAct.Banner = banners.getJSONObject(i).getString("0");
                    }
                    for (int i = 0; i < natives.length(); i++) {
                        FirstScreenAct.Natives = natives.getJSONObject(i).getString("0");
                    }
                    for (int i = 0; i < interstitials.length(); i++) {
                        JSONObject interstitial = interstitials.getJSONObject(i);
                        // Keys "0" to "3" of an interstitial object map to the four interstitial
                        // fields in order.
                        FirstScreenAct.Interstitial11 = interstitial.getString("0");
                        FirstScreenAct.Interstitial22 = interstitial.getString("1");
                        FirstScreenAct.Interstitial33 = interstitial.getString("2");
                        FirstScreenAct.Interstitial44 = interstitial.getString("3");
                    }
                    // The server's error_msg is shown only when parsing reached this point.
                    Toast.makeText(FirstScreenAct.this, config.getString("error_msg"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Registration Error: " + volleyError.getMessage());
                Toast.makeText(FirstScreenAct.this.getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Form body sent with the POST.
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("package_name", packageName);
                return params;
            }
        };
        // The request is queued through AppSingleton with the tag register.
        AppSingleton.getInstance(getApplicationContext()).addToRequestQueue(request, "register");
    }
}
