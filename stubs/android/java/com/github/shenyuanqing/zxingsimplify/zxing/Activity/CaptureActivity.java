// Stand-in for the zxing-simplify scanner (not served by any registry): there is no camera; the scan result comes from setNextResult.
package com.github.shenyuanqing.zxingsimplify.zxing.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Finishes at once: with RESULT_OK and the code in the "barCode" extra when setNextResult gave
 * one (used by that one scan), else with RESULT_CANCELED, as when the user backs out.
 */
public class CaptureActivity extends Activity {
    private static String nextResult;

    public static void setNextResult(String barCode) {
        nextResult = barCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String barCode = nextResult;
        nextResult = null;
        if (barCode != null) {
            setResult(RESULT_OK, new Intent().putExtra("barCode", barCode));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
