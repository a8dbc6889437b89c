/*
 * Shows the web page of one feed item in a WebView, with home, refresh, about and share menu
 * actions. onCreate reads the feed and position from the "feed" and "pos" arguments. onCreateView
 * and onCreateOptionsMenu then use them, so the fragment must be created with both arguments.
 * Refresh reloads the page and spins the refresh icon until the WebView reports the page finished.
 */
package com.renvovik.enarnews.elcinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.renvovik.enarnews.AboutUsAr;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import org.jsoup.Jsoup;

public class CinemaDetailFragment extends SherlockFragment {
	RSSFeed fFeed;
	private int fPos;
	WebView desc;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null, or this throws as soon as the fragment is created.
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
			Intent info = new Intent(
					getActivity().getApplicationContext(), AboutUsAr.class);
			startActivity(info);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * desc must already exist from onCreateView. A new WebViewClient is set on every refresh,
	 * replacing the previous one. Its onPageFinished puts the menu item back to its normal icon.
	 */
	public void refreshList(final MenuItem item) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getApplication()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ImageView iv = (ImageView) inflater.inflate(R.layout.action_refresh,
				null);
		Animation rotation = AnimationUtils.loadAnimation(getActivity().getApplication(),
				R.anim.refresh_rotate);
		// Infinite repeat keeps the icon spinning until onPageFinished clears it.
		rotation.setRepeatCount(Animation.INFINITE);
		iv.startAnimation(rotation);
		desc.reload();

		desc.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// onPageFinished can fire more than once, for example across redirects. After the
				// first call getActionView() is null, and the catch absorbs that.
				try{
					item.getActionView().clearAnimation();
					item.setActionView(null);
				}catch(Exception c){
					
				}

				super.onPageFinished(view, url);
			}
		});

		item.setActionView(iv);
	}
/**
 * The share intent is built once, when the menu is created, and carries the selected item's link
 * as its text.
 */
public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		MenuInflater mi = getSherlockActivity().getSupportMenuInflater();
		mi.inflate(R.menu.elwatan_share_desc_menu, menu);
		MenuItem item = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) item
				.getActionProvider();

		// Attach an intent sharing the item's link to this ShareActionProvider
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent
				.putExtra(Intent.EXTRA_SUBJECT, "ENAR News");
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);
		super.onCreateOptionsMenu(menu, mi);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elwatan_detail_frag, container,
				false);
		setHasOptionsMenu(true);
		desc = (WebView) view.findViewById(R.id.elwatan_desc_web);
		WebSettings ws = desc.getSettings();
		// SINGLE_COLUMN asks the WebView to fit content to the screen width.
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Loads the item's link rather than showing its description.
		desc.loadUrl(fFeed.getItem(fPos).get_link());

		return view;
	}

	public static String html2text(String html) {
		// Jsoup returns only the visible text. For example, "<p>A &amp; B</p>" becomes "A & B".
		return Jsoup.parse(html).text();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}
}
