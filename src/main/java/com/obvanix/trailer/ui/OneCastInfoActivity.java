package com.obvanix.trailer.ui;

import android.app.Activity;

/**
 * Shell: the screen is written by its open issue; until then other screens can start it.
 */
public class OneCastInfoActivity extends Activity {
}
