package it.bramedex.fit_cisl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Hands the PDF at the "pdfUrl" extra to the device's PDF viewer, then closes.
 */
public class DisplayingPDF extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String pdfUrl = getIntent().getStringExtra("pdfUrl");
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse(pdfUrl), "application/pdf");
		startActivity(i);
		finish();
	}
}
