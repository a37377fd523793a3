/*
 * Activity that shares one article as plain text through an app the user picks. onCreate takes the
 * article that Footer stored in FitCislContext under "rssContent", and each button calls
 * initShareIntent with a text fragment that selects the target app by name.
 */
package service;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import it.bramedex.fit_cisl.R;

import java.util.List;

import model.RssArgomenti;

import utils.FitCislContext;

public class ShareLayerButton extends Activity{
	
	private Button fbButton;
	private Button twButton;
	private Button emButton;
	private Button annulla;
	
	public static RssArgomenti rss;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.sharelayer);

		fbButton = (Button)this.findViewById(R.id.buttonShareWhitFacebook);
		twButton = (Button)this.findViewById(R.id.buttonShareWithTwitter);
		emButton = (Button)this.findViewById(R.id.buttonShareWithEmail);
		annulla = (Button)this.findViewById(R.id.buttonAnnulla);
		
		rss = (RssArgomenti)FitCislContext.getInstance().getAttribute("rssContent");
		
		annulla.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		fbButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				initShareIntent("facebook.katana");
			}
		});
		
		twButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				initShareIntent("twi");
			}
		});
		
		emButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				initShareIntent("mail");
			}
		});
	}

	/**
	 * Lists the ACTION_SEND text/plain activities and takes the first whose lower-cased package or
	 * activity name contains type, so for "twi" any app whose name contains that text matches. The
	 * subject is the article title and the text is its link, and the intent is pinned to that
	 * package before the chooser opens.
	 */
	private void initShareIntent(String type) {
		boolean found = false;
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");

		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);

		// If no activity handles ACTION_SEND at all, the method returns without showing any
		// message.
		if (!resInfo.isEmpty()) {
			for (ResolveInfo info : resInfo) {
				if (info.activityInfo.packageName.toLowerCase().contains(type) ||
						info.activityInfo.name.toLowerCase().contains(type)) {
					share.putExtra(Intent.EXTRA_SUBJECT, rss.getTitle());
					share.putExtra(Intent.EXTRA_TEXT, rss.getLink());
					share.setPackage(info.activityInfo.packageName);
					found = true;
					break;
				}
			}
			// Each of the three known types has its own toast, and any other type returns without
			// one.
			if (!found){
				if(type.equals("twi")){
					Toast.makeText(this, "Applicazione Twitter non installata",Toast.LENGTH_LONG).show();
				}
				else {
					if(type.equals("facebook.katana"))
						Toast.makeText(this, "Applicazione Facebook non installata",Toast.LENGTH_LONG).show();
				}
				if(type.equals("mail")){
					Toast.makeText(this, "Applicazione mail non installata",Toast.LENGTH_LONG).show();
				}
					return;
			}

			startActivity(Intent.createChooser(share, "Select"));
		}
	}
}
