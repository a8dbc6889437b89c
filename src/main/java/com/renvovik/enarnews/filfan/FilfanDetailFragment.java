/*
 * Shows the web page of one feed entry in a WebView and adds share, refresh and about actions to
 * the action bar. onCreate reads the serialized feed and the index from the fragment arguments
 * under the keys feed and pos. onCreateView and onCreateOptionsMenu both use that entry's link, so
 * the arguments must be set before the fragment is created. Refreshing reloads the same WebView
 * and installs a client whose page-finished callback removes the spinning icon that refreshList
 * put on the menu item.
 */
package com.renvovik.enarnews.filfan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.renvovik.enarnews.AboutUsAr;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import org.jsoup.Jsoup;

public class FilfanDetailFragment extends SherlockFragment {

	RSSFeed fFeed;
	private int fPos;
	WebView desc;
	ProgressBar progressBar;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// fPos indexes into fFeed to pick the link that is both loaded and shared.
		fFeed = (RSSFeed) getArguments().getSerializable("feed");
		fPos = getArguments().getInt("pos");
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			break;
    	case R.id.refresh_elwatan:
			
			 refreshList(item);
			
				break;
			
		case R.id.about_option:	
			Intent info = new Intent(getActivity().getApplicationContext(),
					AboutUsAr.class);
			startActivity(info);
			break;

			
		}
		// All three cases still return the superclass result rather than true.
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Replaces the refresh item's icon with a spinning ImageView, reloads the page, and restores
	 * the icon from onPageFinished once loading ends.
	 */
	public void refreshList(final MenuItem item){
		LayoutInflater inflater = (LayoutInflater)  getActivity().getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
	    //  Inflate the ImageView from XML. r - resource.
	    final ImageView iv = (ImageView) inflater.inflate(R.layout.action_refresh, null);
	    
	    //  Create the Animation and apply it to the ImageView.
	    Animation rotation = AnimationUtils.loadAnimation(getActivity().getApplication(), R.anim.refresh_rotate);
	    // The infinite repeat keeps the icon spinning until onPageFinished clears the animation.
	    rotation.setRepeatCount(Animation.INFINITE);
	    
	    iv.startAnimation(rotation);
		 
	    
	     desc.reload();
	     // This client replaces the one set in onCreateView, so after a refresh, load errors no
	     // longer reach the empty onReceivedError override there.
	     desc.setWebViewClient(new WebViewClient()
	        {
	        	@Override
	        	public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        		view.loadUrl(url);
	        		return true;
	        	}
	        	@Override
	        	public void onPageFinished(WebView view, String url) {
	        		
	        		// If onPageFinished fires again, getActionView is already null after the first
	        		// reset, and the empty catch swallows the resulting exception.
	        		try {
	        			//  Stop the animation once we are done loading
	        			item.getActionView().clearAnimation();
	        			//  Set the view to null which makes the refresh icon appear again
	        			item.setActionView(null);
	        					        		    
	        		} catch (Exception e) { }
	        		 super.onPageFinished(view, url);
	        	}			
	        });
	    
	     //  Apply the ImageView
	        item.setActionView(iv);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater inflter = getSherlockActivity().getSupportMenuInflater();
		inflter.inflate(R.menu.elwatan_share_desc_menu, menu);

		MenuItem share = menu
				.findItem(R.id.share_option);

		// The share intent is built when the menu is created. It carries the current entry's link
		// as plain text with a fixed subject.
		ShareActionProvider mShareActionProvider = (ShareActionProvider) share
				.getActionProvider();

		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ENAR News");
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);
		
		super.onCreateOptionsMenu(menu, inflter);
	}

	@Override
	public View onCreateView(LayoutInflater iinflater, ViewGroup container, Bundle savedInstanceState) 
	{

		View view = iinflater.inflate(R.layout.elwatan_detail_frag, container, false);
		setHasOptionsMenu(true);
		progressBar = (ProgressBar)view.findViewById(R.id.progressbar1);
		desc = (WebView)view.findViewById(R.id.elwatan_desc_web);
		
		WebSettings ws = desc.getSettings();
		
		ws.setLightTouchEnabled(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        // JavaScript, a wide viewport and overview mode let the full page render zoomed out, with
        // pinch zoom available.
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        
        desc.setWebViewClient(new WebViewClient() 
        {
                
                @Override
            	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl ) {
            		
            	}
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) 
                {
                        // Returning true after loading the URL keeps every clicked link inside
                        // this WebView.
                        view.loadUrl(url);
                        return true;
                }
 
                
        });
        
        desc.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) 
                {
                    progressBar.setProgress(progress);
                    // For example, progress 40 shows the bar at 40. At 100 the bar is hidden and
                    // the history is cleared, so Back has no earlier pages to return to.
                    progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                    if( progress ==100)
                    	desc.clearHistory();
 
                }});
        
        // Loads the same link that the share intent sends.
        desc.loadUrl(fFeed.getItem(fPos).get_link());
        
		return view;
		
		

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	
	}
	
	/**
	 * Strips the markup and keeps the visible text, so <p>Hi <b>you</b></p> becomes Hi you.
	 */
	public static String html2text(String html) {
	    return Jsoup.parse(html).text();
	}
}
