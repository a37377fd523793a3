package service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import connection.CustomHttpClient;

import it.bramedex.fit_cisl.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Registers the device with GCM once, hands the registration id to the union's server and keeps it
 * once the server has taken it.
 */
public class GoogleCloudMessagingManager {

	/** project number of the app's GCM sender */
	private static final String SENDER_ID = "000000000000";
	private static final String PROPERTY_REG_ID = "registration_id";

	private Activity activity;

	public GoogleCloudMessagingManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * With no stored registration id, registers in the background; with one, does nothing.
	 */
	public void refreshStatus() {
		if (getPreferences().getString(PROPERTY_REG_ID, "").length() == 0) {
			new RegisterTask().execute();
		}
	}

	private SharedPreferences getPreferences() {
		return activity.getSharedPreferences(GoogleCloudMessagingManager.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	private class RegisterTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				String regId = GoogleCloudMessaging.getInstance(activity).register(SENDER_ID);
				ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
				postParameters.add(new BasicNameValuePair("regId", regId));
				CustomHttpClient.executeHttpPost(activity.getString(R.string.URL_BASE) + "register",
						postParameters);
				// Stored only once the server has taken it, so a failed post is retried on the
				// next resume.
				getPreferences().edit().putString(PROPERTY_REG_ID, regId).commit();
			} catch (Exception e) {
				Log.e("GCM", "registration failed", e);
			}
			return null;
		}
	}
}
