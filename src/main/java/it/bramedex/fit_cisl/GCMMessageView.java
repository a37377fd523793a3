/*
 * Shows one pushed item. The "message" extra is used as an address, and a background task fetches
 * JSON from it, fills three text fields and only then enables the two buttons. Both buttons bring
 * FitCisl to the front and close this screen; Visualizza also opens the fetched link in a viewer.
 * The link field is written in onPostExecute in the same step that enables the buttons, so a click
 * never finds it unset.
 */
package it.bramedex.fit_cisl;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import connection.CustomHttpClient;

import java.util.List;

import model.Message;

import org.json.JSONObject;

public class GCMMessageView extends Activity {
	private Button visualizza;
	private Button annulla;
	String message, title, link;
	TextView txtmsg, categoria, tipologiaDocumento;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.messageview);

		Intent i = getIntent();

		message = i.getStringExtra("message");
		title = i.getStringExtra("title");

		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();

		// The loop only logs when a running process carries the package name; nothing else depends
		// on it.
		for (int j = 0; j < procInfos.size(); j++) {
			if (procInfos.get(j).processName.equals("it.bramedex.fit_cisl")) {
				Log.i("Fit-Cisl", "Fit-Cisl is running");
			}
		}

		visualizza = (Button) findViewById(R.id.buttonVisualizza);
		annulla = (Button) findViewById(R.id.buttonAnnulla);
		txtmsg = (TextView) findViewById(R.id.texViewMessagge);
		categoria = (TextView) findViewById(R.id.texViewCategoria);
		tipologiaDocumento = (TextView) findViewById(R.id.texViewTipologiaDocumento);

		// Both buttons stay disabled unless the download and the parse succeed, which keeps link
		// from being read before it is set.
		visualizza.setEnabled(false);
		annulla.setEnabled(false);

		DownloadMessage download = new DownloadMessage();
		download.execute(message);

		visualizza.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent notificationIntent = new Intent(v.getContext(), FitCisl.class);
				// With CLEAR_TOP and SINGLE_TOP, an existing FitCisl instance in the task is
				// reused and the activities above it are cleared, instead of a new copy being
				// stacked.
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(notificationIntent);

				// Started after FitCisl, so the link viewer sits above the main screen and Back
				// returns there.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(link));
				startActivity(i);

				finish();

			}
		});

		annulla.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent notificationIntent = new Intent(v.getContext(), FitCisl.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(notificationIntent);

				finish();

			}
		});

	}

	private class DownloadMessage extends AsyncTask<String, Void, String> {

		Message messaggio = null;
		/**
		 * Stays null when offline and when the GET throws. In the offline case it is returned
		 * unchanged, so onPostExecute does nothing and the buttons stay disabled.
		 */
		String conn = null;

		protected String doInBackground(String... url) {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

			/* check connessione CASO ON-LINE */
			if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
				try {
					conn = CustomHttpClient.executeHttpGet(url[0]);
				} catch (Exception e) {

					e.printStackTrace();
				}
				try {
					// Any exception here returns null, including one from a missing key, since
					// getString throws for absent names.
					JSONObject mess = new JSONObject(conn);
					messaggio = new Message();

					messaggio.setId(mess.getString("id"));
					messaggio.setTitolo(mess.getString("titolo"));
					messaggio.setCategoria(mess.getString("categoria"));
					messaggio.setTipologia_documento(mess.getString("tipologia_documento"));
					messaggio.setLink(mess.getString("link"));

				} catch (Exception e) {
					return null;
				}

			}
			/* check connessione connessione CASO OFF-LINE */
			else if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnected()) {
				// il Toast va mostrato sul thread UI
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								GCMMessageView.this.getResources().getString(R.string.no_connection), Toast.LENGTH_LONG).show();
					}
				});
			}
			return conn;
		}

		protected void onProgressUpdate(Void... unsued) {
		}

		protected void onPostExecute(String sResponse) {

			// A non-null result means parsing completed, so messaggio is filled. For example, a
			// body with all five keys shows "titolo : link" in txtmsg.
			if (sResponse != null) {
				txtmsg.setText(messaggio.getTitolo() + " : " + messaggio.getLink());
				categoria.setText(messaggio.getCategoria());
				tipologiaDocumento.setText(messaggio.getTipologia_documento());
				link = messaggio.getLink();

				visualizza.setEnabled(true);
				annulla.setEnabled(true);
			}

		}
	}

}
