// Stand-in for the support library's ActionBarActivity, which no registry here serves: the platform
// Activity does its work, and the manifest's theme gives the action bar and its menu.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support class, this adds nothing, not even getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}
