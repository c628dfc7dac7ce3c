// placeholder: replaced by part A at merge
package com.weldano.hxyxt.player;

import android.app.Activity;
import android.content.Context;

/**
 * Placeholder so that utils/IntentJumpUtil compiles: only the configPlayer builder chain it calls.
 * Part A writes the player.
 */
public class VideoPlayerActivity extends Activity {

    public static Config configPlayer(Context context) {
        return new Config();
    }

    public static class Config {
        public Config setScaleType(String scaleType) {
            return this;
        }

        public Config setTitle(String title) {
            return this;
        }

        public Config setLogoText(String logoText) {
            return this;
        }

        public void play(String url) {
        }
    }
}
