/*
 * Shows the full article for one feed item in a WebView that loads the item's link, with a
 * progress bar driven by load progress. onCreate reads the feed and position from the fragment
 * arguments, and onCreateView and onCreateOptionsMenu both read the item through them, so those
 * arguments must be set before the view or the menu is built. The menu shares the link as plain
 * text. It also has a refresh that reloads the page under a spinning action view, an about screen,
 * and a home button that finishes the activity.
 */
package com.renvovik.enarnews.elwtn;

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
import com.renvovik.enarnews.parser.RSSFeed;

import org.jsoup.Jsoup;

public class ElWatanDetailFragment extends SherlockFragment {
	
	WebView desc;
	ProgressBar progressBar;
	
	RSSFeed fFeed;

	private int fPos = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The arguments must hold a Serializable RSSFeed under "feed" and an int under "pos"; a
		// missing "pos" reads as 0.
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
        	
        	Intent info = new Intent(getActivity().getApplicationContext(), AboutUsAr.class);
        	startActivity(info);
        	break;
        	
        }
        // Every branch falls through to the superclass call, and its result is returned even for
        // the items handled above.
        return super.onOptionsItemSelected(item);
    }
    
    public void refreshList(MenuItem item) {
    	
    	//Refreshing once updated Animation Handling
    	//method call, start refreshing anim
    	//method return, clear refreshing anim
    	ImageView iv = (ImageView) ((LayoutInflater)  
                this.getActivity().getApplication()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_refresh, null);
        
        Animation rotation = (Animation) AnimationUtils.loadAnimation(this.getActivity().getApplication(), R.anim.refresh_rotate);
        // The infinite repeat keeps the image spinning until onPageFinished below clears it.
        rotation.setRepeatCount(Animation.INFINITE);
        iv.startAnimation(rotation);
    	
    	desc.reload();
    	// This client stays on the WebView after the refresh, so every later page finish also
    	// tries to clear the item's action view; the catch absorbs the case where that view is
    	// already null.
    	desc.setWebViewClient(new WebViewClient() {
    		@Override
    		public void onPageFinished(WebView view, String url) {
    			try {
    				item.getActionView().clearAnimation();
    				item.setActionView(null);
    			} catch ( Exception e ) { }
    			super.onPageFinished(view, url);
    		}
    	});
    	// The spinning image replaces the item's icon until the reload finishes.
    	item.setActionView(iv);
    }
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
        MenuInflater menuInflater = getSherlockActivity()
                .getSupportMenuInflater();
        menuInflater.inflate(R.menu.elwatan_share_desc_menu, menu);
        
        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.share_option);

        // Fetch and store ShareActionProvider
        ShareActionProvider mShareActionProvider = (ShareActionProvider) item.getActionProvider();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "ENAR News");
        // The share text is the link of the item at fPos, set once when the menu is created.
        String shareBody = fFeed.getItem(fPos).get_link();
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        mShareActionProvider.setShareIntent(sendIntent);
		super.onCreateOptionsMenu(menu, menuInflater);
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.elwatan_detail_frag, container, false);
        setHasOptionsMenu(true);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar1);
        desc = (WebView) view.findViewById(R.id.elwatan_desc_web);
        WebSettings ws = desc.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        
        desc.setWebChromeClient(new WebChromeClient() {
        	public void onProgressChanged(WebView view, int newProgress) {
        		progressBar.setProgress(newProgress);
        		// At 100 the bar is hidden, and any lower value shows it again, so it reappears
        		// during a refresh.
        		progressBar.setVisibility(newProgress == 100 ? View.GONE
        				: View.VISIBLE);
        		// clear the history once the page has loaded
        		if (newProgress == 100) {
        			desc.clearHistory();
        		}
        	}
        });

        desc.loadUrl(fFeed.getItem(fPos).get_link());
        
        return view;
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
    }
	
	public static String html2text(String html) {
	    // Jsoup parses the fragment and text() returns its text content with the markup dropped.
	    return Jsoup.parse(html).text();
	}
}
