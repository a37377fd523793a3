/*
 * Custom footer view that inflates R.layout.footer and wires its buttons: the social buttons open
 * GoToSocial with a fixed page URL, the share button hands the current article to
 * ShareLayerButton, and the two sky tools buttons call FitCisl.goToSkyTools. The views and the
 * article are held in static fields, so the static show and hide methods and sendContent act on
 * whichever Footer was constructed last, and one must exist first. Showing a view clears any
 * animation before setting VISIBLE, while hiding it starts a MyScaler animation on it.
 */
package service;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import it.bramedex.fit_cisl.FitCisl;
import it.bramedex.fit_cisl.GoToSocial;
import it.bramedex.fit_cisl.R;

import model.RssArgomenti;

import utils.FitCislContext;
import utils.MyScaler;

public class Footer extends RelativeLayout{
	/**
	 * Each new Footer overwrites these static fields, and earlier instances can no longer be
	 * reached through them.
	 */
	private static RelativeLayout footerBackground;
	
	public static RelativeLayout skyContent1;
	public static RelativeLayout skyContent2;
	
	private static ImageButton buttonShare;
	private static ImageButton skyTools1;
	private static ImageButton skyTools2;
	
	private static ImageButton facebook;
	private static ImageButton twitter;
	private static ImageButton youtube;
	
	/**
	 * Set by sendContent and read when the share button is tapped, so it is null until sendContent
	 * has been called.
	 */
	public static RssArgomenti rss;
	
	private final String urlFacebook = "https://www.facebook.com/exampleunion";
	private final String urlYoutube = "http://www.youtube.com/ExampleUnionChannel";
	private final String urlTwitter = "https://twitter.com/ExampleUnion";
	
	public Footer(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.footer, this);
		
		footerBackground = (RelativeLayout)this.findViewById(R.id.footerArgomenti);
		
		buttonShare = (ImageButton)this.findViewById(R.id.imageButtonShare);
		skyTools1 = (ImageButton)this.findViewById(R.id.imageButtonSkyTools1);
		skyTools2 = (ImageButton)this.findViewById(R.id.imageButtonSkyTools2);
		
		facebook = (ImageButton)findViewById(R.id.buttonFacebook);
		twitter = (ImageButton)findViewById(R.id.buttonTwitter);
		youtube = (ImageButton)findViewById(R.id.buttonYoutube);
		
		skyContent1 = (RelativeLayout)this.findViewById(R.id.layerSkyContent1);
		skyContent2 = (RelativeLayout)this.findViewById(R.id.layerSkyContent2);
		
		facebook.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent facebook = new Intent(v.getContext(), GoToSocial.class);
				facebook.putExtra("url", urlFacebook);
				v.getContext().startActivity(facebook);
			}
		});
		
		twitter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent twitter = new Intent(v.getContext(), GoToSocial.class);
				twitter.putExtra("url", urlTwitter);
				v.getContext().startActivity(twitter);
			}
		});
		
		youtube.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent youtube = new Intent(v.getContext(), GoToSocial.class);
				youtube.putExtra("url", urlYoutube);
				v.getContext().startActivity(youtube);
			}
		});
		
		buttonShare.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent share = new Intent(v.getContext(), ShareLayerButton.class);
				// The article goes through FitCislContext under "rssContent" because
				// ShareLayerButton reads it from there in its onCreate.
				FitCislContext.getInstance().setAttribute("rssContent", rss);
				v.getContext().startActivity(share);
			}
		});
		
		skyTools1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FitCisl.goToSkyTools(1);
			}
		});
		
		skyTools2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FitCisl.goToSkyTools(2);	
			}
		});	
	}

	public static void visibleSkyTools1(){
		// The animation is cleared first, so one started by hideSkyTools1 no longer runs once the
		// view is made visible again.
		skyContent1.clearAnimation();
		skyContent1.setVisibility(View.VISIBLE);
	}
	
	public static void hideSkyTools1(){
		skyContent1.startAnimation(new MyScaler(1.0f,1.0f,1.0f,0.0f,100,skyContent1,true));
	}
	
	public static void visibleSkyTools2(){
		skyContent2.clearAnimation();
		skyContent2.setVisibility(View.VISIBLE);
	}
	
	public static void hideSkyTools2(){
		skyContent2.startAnimation(new MyScaler(1.0f,1.0f,1.0f,0.0f,100,skyContent2,true));
	}
	
	/**
	 * Starts the same hiding animation on both sky tools containers and on the share button at
	 * once.
	 */
	public static void hideButton(){
		skyContent1.startAnimation(new MyScaler(1.0f,1.0f,1.0f,0.0f,100,skyContent1,true));
		skyContent2.startAnimation(new MyScaler(1.0f,1.0f,1.0f,0.0f,100,skyContent2,true));		
		buttonShare.startAnimation(new MyScaler(1.0f,1.0f,1.0f,0.0f,100,buttonShare,true));
	}
	
	public static void visibleShare(){
		buttonShare.clearAnimation();
		buttonShare.setVisibility(View.VISIBLE);
	}
	
	public static void goneShare(){
		buttonShare.startAnimation(new MyScaler(1.0f,1.0f,1.0f,0.0f,100,buttonShare,true));
	}
	
	/**
	 * Only the reference is stored, and the share button reads it at tap time, so the latest call
	 * made before the tap wins.
	 */
	public static void sendContent(RssArgomenti rssContent)
	{
		rss = rssContent;
	}
}
