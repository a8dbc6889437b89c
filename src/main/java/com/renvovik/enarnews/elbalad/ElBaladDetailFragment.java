/*
 * Shows one feed item by loading its link into a WebView, taking the serialized feed and the item
 * index from the fragment arguments. The options menu offers sharing that link as plain text, an
 * about screen, and a refresh that reloads the page while a spinning icon replaces the menu item
 * until loading finishes.
 */
package com.renvovik.enarnews.elbalad;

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

public class ElBaladDetailFragment extends SherlockFragment {

	RSSFeed fFeed;
	private int fPos;
	WebView desc;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Read here because onCreateView and onCreateOptionsMenu both look up item fPos in fFeed,
		// and onCreate runs before either of them.
		fFeed = (RSSFeed) getArguments().getSerializable("feed");
		fPos = getArguments().getInt("pos");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Home closes the whole hosting activity rather than popping the fragment.
			getActivity().finish();
			break;
		case R.id.about_option:
			Intent info = new Intent(
					getActivity().getApplicationContext(),
					AboutUsAr.class);
			startActivity(info);
			break;
		case R.id.refresh_elwatan:
			refreshList(item);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Swaps the menu item's icon for a spinning ImageView, reloads the page and registers a client
	 * whose onPageFinished stops the spin and restores the normal icon by setting the action view
	 * back to null.
	 */
	public void refreshList(final MenuItem item) {		
		LayoutInflater inflater = (LayoutInflater) getActivity().getApplication()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ImageView iv = (ImageView) inflater.inflate(R.layout.action_refresh,
				null);

		Animation rotation = AnimationUtils.loadAnimation(
				getActivity().getApplication(), R.anim.refresh_rotate);
		// INFINITE keeps the icon spinning until onPageFinished clears it.
		rotation.setRepeatCount(Animation.INFINITE);
		iv.startAnimation(rotation);
		desc.reload();
		desc.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				// If the action view is already null, clearAnimation throws and the empty catch
				// skips the reset.
				try{item.getActionView().clearAnimation();
				item.setActionView(null);
				}catch (Exception e){			
				}
				super.onPageFinished(view, url);
			}
		});
		item.setActionView(iv);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		MenuInflater inflater1 = getSherlockActivity().getSupportMenuInflater();
		inflater1.inflate(R.menu.elwatan_share_desc_menu, menu);

		MenuItem shareItem = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) shareItem.getActionProvider();

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String shareSubject = "ENAR News";
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);		
		// The shared text is the item's link, the same URL the WebView shows.
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);



		super.onCreateOptionsMenu(menu, inflater1);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;

		view = inflater.inflate(R.layout.elwatan_detail_frag, container,
				false);
		// Needed so the framework calls onCreateOptionsMenu for this fragment.
		setHasOptionsMenu(true);
		desc = (WebView) view.findViewById(R.id.elwatan_desc_web);
		WebSettings ws = desc.getSettings();		
		// SINGLE_COLUMN makes the WebView lay content out to fit the screen width.
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		desc.loadUrl(fFeed.getItem(fPos).get_link());

		return view;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onDestroy()
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

}
