// placeholder: replaced by part A at merge
package com.weldano.hxyxt.mine;

import android.app.Activity;

/**
 * Placeholder so that utils/IntentJumpUtil and utils/ViewUtils compile; part A writes the screen.
 */
public class MineOtherInfoActivity extends Activity {
}
