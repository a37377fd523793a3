/*
 * Hosts a two-page pager: page 0 lists RSS items and page 1 shows one of them. setData picks a
 * feed URL by group and position, shows a blocking dialog and starts DownloadRssReaderTask, which
 * dismisses the dialog and hands the items to both pages. setRssContent moves to page 1 and sets
 * SECOND. backPress reloads the feed and returns to page 0, or goes home if page 0 is already
 * showing. Views, group, position and the current item live in static fields so the static methods
 * and the task can reach them, so onCreateView must run before any of those.
 */
package fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.bramedex.fit_cisl.FitCisl;
import it.bramedex.fit_cisl.GoToSocial;
import it.bramedex.fit_cisl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import model.RssArgomenti;

import parser.RssReader;

import service.Header;
import service.ShareLayerButton;

import utils.FCPagerAdapter;
import utils.FitCislContext;
import utils.FitCislViewPager;
import utils.MyScaler;
import utils.OnRssListListener;

public class Argomenti extends Fragment implements OnRssListListener {
	    
	/**
	 * Set true by setRssContent and false by backPress; setData reads it to choose between
	 * reloading the list and reopening page 1.
	 */
	public static boolean SECOND;		//Se è true il fragment RssContent è aperto.
	public static boolean SKY_TOOLS;
	public static Activity activity;
	
	private static RelativeLayout footerBackground;
	private static ImageButton buttonShare;
	private static ImageButton skyTools1;
	private static ImageButton skyTools2;
	private static ImageButton facebook;
	private static ImageButton twitter;
	private static ImageButton youtube;
	
	/**
	 * Feed URLs read from resources in onCreateView. url serves the "news" group and
	 * url_dipartimenti the "dipartimenti" group, each indexed by the position passed to setData.
	 */
	private static String[] url;
	private static String[] url_dipartimenti;
	private String title;
	/**
	 * Kept from the last setData call so that backPress and setRssContent repeat the same choice
	 * of feed and sky tools layer.
	 */
	private static int position;
    private static String group;
	private static final String urlFacebook = "https://www.facebook.com/exampleunion";
	private static final String urlTwitter = "https://twitter.com/ExampleUnion";
	private static final String urlYoutube = "http://www.youtube.com/ExampleUnionChannel";
	
	private TextView textHomeTitle;
	private RelativeLayout backgroundHomeTitle;	
	private View view;
	
	/**
	 * Shared loading dialog. It is made not cancelable, so the user cannot close it; onPostExecute
	 * of the task dismisses it.
	 */
	static Dialog dialog;
	
	/**
	 * Static, so the same RssList (index 0) and RssContent (index 1) instances outlive any one
	 * view of this fragment. setRssContent and the task cast by these indexes.
	 */
	private static List<Fragment> fragmentsArgomenti = new Vector<Fragment>();
	//Vettore di fragments (RssList e RssContent)
	
	public static FCPagerAdapter mPagerArgomentiAdapter;
	private static FitCislViewPager mPagerArgomenti;
	/**
	 * The item picked in the list, written by sendContent. The share button and setData in page-1
	 * mode read it.
	 */
	public static RssArgomenti rss;
	
	public static RelativeLayout skyContent1;
	public static RelativeLayout skyContent2;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      view = inflater.inflate(R.layout.argomenti, container, false);
      
      dialog = new Dialog(getActivity(), R.style.DialogCustom);
	  dialog.setCancelable(false);
	  dialog.setContentView(R.layout.dialog);
      
      footerBackground = (RelativeLayout) view.findViewById(R.id.footerArgomenti);
      buttonShare = (ImageButton) view.findViewById(R.id.imageButtonShare);
      skyTools1 = (ImageButton) view.findViewById(R.id.imageButtonSkyTools1);
      skyTools2 = (ImageButton) view.findViewById(R.id.imageButtonSkyTools2);
      facebook = (ImageButton) view.findViewById(R.id.buttonFacebook);
      twitter = (ImageButton) view.findViewById(R.id.buttonTwitter);
      youtube = (ImageButton) view.findViewById(R.id.buttonYoutube);
      skyContent1 = (RelativeLayout)view.findViewById(R.id.layerSkyContent1);
      skyContent2 = (RelativeLayout)view.findViewById(R.id.layerSkyContent2);
      // Added once; the pager adapter puts in their place the pages it shows, so indexes 0 and 1
      // are always the RssList and RssContent on screen.
      if (fragmentsArgomenti.isEmpty()) {
    	  fragmentsArgomenti.add(Fragment.instantiate(getActivity(), RssList.class.getName()));
    	  fragmentsArgomenti.add(Fragment.instantiate(getActivity(), RssContent.class.getName()));
      }
      Resources r = getActivity().getResources();
      // Both arrays must hold an entry for every position that setData may receive in their group.
      url = r.getStringArray(R.array.HOME_URL_FEED);
      url_dipartimenti = r.getStringArray(R.array.HOME_URL_FEED_DIPARTIMENTI);
      
      textHomeTitle = (TextView) view.findViewById(R.id.textHomeTitle);
      backgroundHomeTitle = (RelativeLayout) view.findViewById(R.id.homeTitle);
	
      // Page 0 and page 1 are the two entries of fragmentsArgomenti; this class moves between them
      // with setCurrentItem.
      mPagerArgomentiAdapter = new FCPagerAdapter(getChildFragmentManager(), fragmentsArgomenti);
      mPagerArgomenti = (FitCislViewPager) view.findViewById(R.id.pagerArgomenti);
      mPagerArgomenti.setPagingEnabled(false);
      mPagerArgomenti.setAdapter(mPagerArgomentiAdapter);
      
      // Each social button starts GoToSocial with the matching address in the "url" extra.
      facebook.setOnClickListener(new View.OnClickListener() {
        	
			public void onClick(View v) {
						Intent facebook = new Intent (v.getContext(), GoToSocial.class);
						facebook.putExtra("url", urlFacebook);
						v.getContext().startActivity(facebook);
			}
		});
      
      twitter.setOnClickListener(new View.OnClickListener() {
			
      	public void onClick(View v) {
					Intent twitter = new Intent (v.getContext(), GoToSocial.class);
					twitter.putExtra("url", urlTwitter);
					v.getContext().startActivity(twitter);
			}
		});
      
      youtube.setOnClickListener(new View.OnClickListener() {
			
      	public void onClick(View v) {
					Intent youtube = new Intent (v.getContext(), GoToSocial.class);
					youtube.putExtra("url", urlYoutube);
					v.getContext().startActivity(youtube);
			}
		});
      
      buttonShare.setOnClickListener(new View.OnClickListener() {
			
      	public void onClick(View v) {
					Intent share = new Intent (v.getContext(), ShareLayerButton.class);
					// The current item goes into FitCislContext under "rssContent" before
					// ShareLayerButton starts, so sendContent must have run first.
					FitCislContext.getInstance().setAttribute("rssContent", rss);
					v.getContext().startActivity(share);
			}
		});
      
      skyTools1.setOnClickListener(new View.OnClickListener() {
			
    	  	public void onClick(View v) {
  					FitCisl.goToSkyTools(1);
  			}
  		});
      
      skyTools2.setOnClickListener(new View.OnClickListener() {
			
    	  	public void onClick(View v) {
  					FitCisl.goToSkyTools(2);
  			}
  		});
      
	return view;
    }
	
	/**
	 * Called with the chosen entry. position indexes the feed arrays, color is a hex string for
	 * the title bar, and group ("news" or "dipartimenti") selects the array. Example: group "news"
	 * and position 1 with SECOND false loads url[1] behind the dialog and shows page 0.
	 */
	public void setData(int position, String title, String color, String group) {
		    
		backgroundHomeTitle.setBackgroundColor(Color.parseColor(color));
 	    textHomeTitle.setText(title);
 	   
 	    Argomenti.position = position;
 	    Argomenti.group = group;
 	   	Argomenti.activity = getActivity();
 	    
 	    //Se sono nel Primo pager e se vengo dalla Home mostro piccolo spinner di caricamento.
 	    if(!SECOND) {
	 	    dialog.show();
	 	    // For news, both sky tools layers and the share button run the same MyScaler animation
	 	    // before the download starts.
	 	    if (group.equals("news")) {
	 	    	skyContent1.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent1, true));
	 	    	skyContent2.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent2, true));
	 	    	buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
	 	    	new DownloadRssReaderTask().execute(url[position]);
	 	    }
	 	    else if (group.equals("dipartimenti")) {
	 	    	// Department 2 shows sky tools 1 instead of 2.
	 	    	if (position == 2) {
	 	    		skyContent1.setVisibility(View.VISIBLE);
	 	    		skyContent2.setVisibility(View.INVISIBLE);
	 	    		buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
	 	    	}
	 	    	else if (position != 2) {
	 	    		skyContent1.setVisibility(View.INVISIBLE);
	 	    		skyContent2.setVisibility(View.VISIBLE);
	 	    		buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
	 	    	}
	 	    	new DownloadRssReaderTask().execute(url_dipartimenti[position]);
	 	    }
 	    }
 	    // Page 0 is shown at once, while its list still loads behind the dialog.
 	    if (!SECOND) mPagerArgomenti.setCurrentItem(0);
 	    //Se sono in RssContent e se torno dalla LIST mostro il viewpager dell'RssContent.
 	    if (SECOND) {
 	    	// rss is the item RssContent shows, set through sendContent.
 	    	if (rss.getLink() != null) buttonShare.setVisibility(View.VISIBLE);
 	    	// For department 2 on page 1, the layers swap from the list layout: skyContent2 is
 	    	// shown and skyContent1 gets the MyScaler animation, as in setRssContent.
 	    	if (Argomenti.group.equals("dipartimenti") && Argomenti.position == 2){
 	    		skyContent2.setVisibility(View.VISIBLE);
 	    		skyContent1.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent1, true));
 	    	}
 	    	mPagerArgomenti.setCurrentItem(1);
 	    }
	}
	
	@Override
	public void setRssContent(int position) {
		// Called through OnRssListListener with the index of the chosen item. RssContent got the
		// same list as RssList from the task, so the index points at the same element.
		RssContent content = (RssContent) fragmentsArgomenti.get(1);
		content.setData(position);
		Header.goneMenu();
   		Header.visibilityMenu2();	
   		SECOND = true;
		if (group.equals("dipartimenti") && Argomenti.position == 2) {
	    	skyContent2.setVisibility(View.VISIBLE);
	    	skyContent1.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent1, true));
   		}
		mPagerArgomenti.setCurrentItem(1);
	}
	
	/**
	 * Static entry for the back key; it branches on the page shown. On page 0 it asks the adapter
	 * to refresh and returns home through FitCisl.backToHome. On page 1 it restores the header
	 * menus, clears SECOND and repeats setData's loading path for the stored group and position,
	 * then shows page 0.
	 */
	public static void backPress () {
		if (mPagerArgomenti.getCurrentItem() == 0) {
			mPagerArgomentiAdapter.getItemPosition(mPagerArgomentiAdapter.getItem(0));
			mPagerArgomentiAdapter.notifyDataSetChanged();
			FitCisl.backToHome();
    	}
		else if (mPagerArgomenti.getCurrentItem() == 1) {
			Header.visibilityMenu();
			Header.goneMenu2();	
			buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
			SECOND = false;
			dialog.show();
			if (group.equals("news")) {
	    		skyContent1.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent1, true));
	    		skyContent2.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent2, true));
	    		buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
	    		new DownloadRssReaderTask().execute(url[position]);
	    	}
	    	else if (group.equals("dipartimenti")) {
	    		// For department 2, skyContent1 becomes visible and skyContent2 gets the MyScaler
	    		// animation; other departments animate both layers.
	    		if (position == 2) {
	    			skyContent1.setVisibility(View.VISIBLE);
	    			skyContent2.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent2, true));
	    			buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
	    		}	
	    		else if (position != 2) {
	    			skyContent1.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent1, true));
	    			skyContent2.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent2, true));
	    			buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
	    		}
	    		new DownloadRssReaderTask().execute(url_dipartimenti[position]);
	    	}
			mPagerArgomenti.setCurrentItem(0);
    	}
	}
	
	
	/**
	 * Must run before setData is called with SECOND true, because that path calls rss.getLink().
	 */
	public static void sendContent(RssArgomenti rssContent) {
		rss = rssContent;
	}
	
	
	public static void visibleSkyTools1() {
        skyContent1.setVisibility(View.VISIBLE);
    }
	
	public static void hideSkyTools1() {
		skyContent1.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent1, true));
    }
	
	public static void visibleSkyTools2() {
		// clearAnimation stops any animation left by hideSkyTools2 or another MyScaler call before
		// the layer is made visible; visibleSkyTools1 does not do this.
		skyContent2.clearAnimation();
        skyContent2.setVisibility(View.VISIBLE);   
    }
	
	public static void hideSkyTools2() {
		skyContent2.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent2, true));
    }
	
	public static void hideButton() {
		skyContent1.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, skyContent1, true));
		buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
	}
	
	public static void visibleShare() {
		buttonShare.setVisibility(View.VISIBLE);
	}
    
    public static void goneShare() {
		buttonShare.startAnimation(new MyScaler(1.00f, 1.00f, 1.00f, 0.00f, 100, buttonShare, true));
    }
	   
	
	/**
	 * Fetches a feed off the UI thread. The single URL argument goes to RssReader, and the items
	 * reach the two pages in onPostExecute, which runs on the UI thread.
	 */
	public static class DownloadRssReaderTask extends AsyncTask<String, Void, ArrayList<RssArgomenti>> {
		
		/**
		 * Starts empty, so if RssReader's constructor or getItems throws, the task returns an
		 * empty list. Inside the task this field hides Argomenti.rss.
		 */
		ArrayList<RssArgomenti> rss = new ArrayList<RssArgomenti>();
		RssReader rssReader;
		
	    protected ArrayList<RssArgomenti> doInBackground(String... urls) {
	        
	    	try {
	    		rssReader = new RssReader(urls[0]);
	    		rss = rssReader.getItems();
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
	        return rss;
	    }
	    
	    protected void onProgressUpdate(Void... unsued) {
	    }
	 
	    protected void onPostExecute(ArrayList<RssArgomenti> items) {
	    	// The dialog shown by setData or backPress is dismissed whatever the download result.
	    	activity.runOnUiThread(new Runnable() {
				
				public void run() {
					if (dialog.isShowing()) dialog.dismiss();
				}
			});
	    	if (items != null) {
	    		// setList receives the task's own rss field, the same list returned as items. Both
	    		// pages get it, so the index passed to setRssContent points at the same element in
	    		// each.
	    		RssList list = (RssList) fragmentsArgomenti.get(0);
				list.setList(rss);
				RssContent content = (RssContent) fragmentsArgomenti.get(1);
				content.setList(rss);
	    	}
	    } 
	}

}
