/*
 * A plain stand-in for the waps ad SDK, which can't be had here. There is no ad server: the config
 * comes from Java system properties, and the banner and pop ad are placeholders reading "AD".
 */
package cn.waps;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class AppConnect {
    private static AppConnect instance;

    public static AppConnect getInstance(Context context) {
        if (instance == null) {
            instance = new AppConnect();
        }
        return instance;
    }

    public void setCrashReport(boolean report) {
    }

    public void initPopAd(Context context) {
    }

    /**
     * The system property of that name, else the default.
     */
    public String getConfig(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    public void showBannerAd(Context context, LinearLayout layout) {
        TextView banner = new TextView(context);
        banner.setText("AD");
        layout.addView(banner);
    }

    public void showPopAd(Context context) {
        Toast.makeText(context, "AD", Toast.LENGTH_SHORT).show();
    }

    public void close() {
    }
}
