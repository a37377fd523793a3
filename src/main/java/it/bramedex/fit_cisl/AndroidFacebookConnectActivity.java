/*
 * Declares a FragmentActivity subclass that adds nothing to its parent.
 */
package it.bramedex.fit_cisl;

import android.support.v4.app.FragmentActivity;

public class AndroidFacebookConnectActivity extends FragmentActivity {

}
