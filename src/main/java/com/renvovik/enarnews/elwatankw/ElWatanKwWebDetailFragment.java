/*
 * Shows one feed item's linked web page in a JavaScript-enabled WebView. onCreate reads the feed
 * and position from the fragment arguments before onCreateView and onCreateOptionsMenu use them.
 * Links are followed only when isWebLink accepts them. The share menu offers the item's link as
 * plain text. Refresh reloads the page and shows a spinning action view until onPageFinished
 * removes it.
 */
package com.renvovik.enarnews.elwatankw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.PluginState;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.renvovik.enarnews.AboutUsEn;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import org.jsoup.Jsoup;

public class ElWatanKwWebDetailFragment extends SherlockFragment {


	RSSFeed fFeed ;
	WebView desc;
	private int fPos ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must carry "feed" and "pos"; without them this line throws before any view
		// exists.
		fFeed = (RSSFeed) this.getArguments().getSerializable("feed");
		fPos = getArguments().getInt( "pos"); // SINCE WE'RE PASSING AN INT FROM LISTVIEW
	}

	   @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {
	            case android.R.id.home:
	            	// The home button closes the hosting activity instead of navigating up.
	            	getActivity().finish();
	            	break;
	            case R.id.about_option:
	            	
	            	Intent info = new Intent(getActivity().getApplicationContext(), AboutUsEn.class);
	            	startActivity(info);

	            	break;
	            // Once refreshList returns, execution continues into default, which only breaks.
	            case R.id.refresh_elwatan:
	            	refreshList(item);

	            default:
	                break;
	        }
	        // Always passes the item on to the superclass, even when a case above handled it.
	        return super.onOptionsItemSelected(item);
	    }
	
	/**
	 * Puts a rotating refresh icon in place of the menu item and reloads the page. The client
	 * installed here replaces the one from onCreateView; it drops the empty onReceivedError
	 * override and adds onPageFinished, which removes the icon.
	 */
	public void refreshList(final MenuItem item){
		LayoutInflater inflater = (LayoutInflater) getActivity().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	ImageView iv =  (ImageView) inflater.inflate(R.layout.action_refresh, null);     	
        Animation rotation = AnimationUtils.loadAnimation(getActivity().getApplication(), R.anim.refresh_rotate);
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
        
        desc.reload();
        desc.setWebViewClient(new WebViewClient() {
    		@Override
    		public boolean shouldOverrideUrlLoading(WebView view, String url) {
    			// open every web link inside this WebView
    			if (isWebLink(url)) {
    				view.loadUrl(url);
    			}
    			// Returning true stops the WebView from loading the URL itself, so a URL that
    			// fails isWebLink is not opened at all.
    			return true; // then it is not handled by default action
    		}
    		@Override
    		public void onPageFinished(WebView view, String url) {
    			// stop the spinning refresh icon once the page is loaded
    			  try{
                      // The catch covers a missing action view, for example when the page finishes
                      // a second time after the icon was already removed.
                      item.getActionView().clearAnimation();
                      item.setActionView(null);
                  } catch (Exception e){
                  	
                  }
    			super.onPageFinished(view, url);
    		}
    		});

        
        
        // The spinner is attached only after reload was started; onPageFinished will detach it.
        item.setActionView(iv);

	
	}
	@Override
	public void onCreateOptionsMenu(Menu menu,
			com.actionbarsherlock.view.MenuInflater inflater) {
		MenuInflater menuInflater = getSherlockActivity().getSupportMenuInflater();
		menuInflater.inflate(R.menu.elwatan_share_desc_menu, menu);
		// The share intent is built once, when the menu is created, so it always carries the link
		// of the item at fPos.
		MenuItem item = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) item.getActionProvider();
		// Create an Intent to share your content
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "RSS Reader");
		// Create the text message with a string
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		// You must call this whenever the desired share intent changes
		mShareActionProvider.setShareIntent(shareIntent);
		super.onCreateOptionsMenu(menu, menuInflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.elwatan_detail_frag, container, false);
		setHasOptionsMenu(true);
		
		// The WebView sits inside a ScrollView, whose fading edge is enabled here.
		ScrollView sv = (ScrollView) view.findViewById(R.id.sv);
		sv.setVerticalFadingEdgeEnabled(true);
		desc = (WebView) view.findViewById(R.id.elwatan_desc_web);
		WebSettings ws = desc.getSettings();
		ws.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		ws.setLightTouchEnabled(true);
		// JavaScript and plugins are on, file access is off, and wide viewport with overview mode
		// fits the page width to the screen.
		ws.setPluginState(PluginState.ON);
		ws.setJavaScriptEnabled(true);
		ws.setAllowFileAccess(false);
		ws.setSupportZoom(true);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setBuiltInZoomControls(true);
		
		desc.setWebViewClient(new WebViewClient() {
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        // open every web link inside this WebView
		        if (isWebLink(url)) {
		            view.loadUrl(url);
		        }
		        return true; // then it is not handled by default action
		       }
		  // Load errors are left unhandled here, so the WebView shows its own error page.
		  @Override
		  public void onReceivedError(WebView view, int errorCode,
                  String description, String failingUrl) {
	  }
		});
		

		String link = fFeed.getItem(fPos).get_link();
		// A link that is null or not http/https leaves the WebView empty.
		if (isWebLink(link)) {
			desc.loadUrl(link);
		}
		
		
		return view;
	}
	
	@Override
	public void onDestroy() {
	  	  super.onDestroy();
    }
	
	
	/**
	 * Returns only the visible text of an HTML fragment, with all tags removed by Jsoup.
	 */
	public static String html2text(String html) {
		   return Jsoup.parse(html).text();
	}

	private static boolean isWebLink(String url) {
		return url != null && URLUtil.isNetworkUrl(url.trim());
	}

	

}
