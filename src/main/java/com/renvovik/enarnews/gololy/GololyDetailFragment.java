/*
 * Shows one feed item's linked page in a WebView and offers actions for it in the action bar. The
 * feed and position come from the fragment arguments in onCreate, which runs before onCreateView
 * and onCreateOptionsMenu. onCreateView loads the item's link into the WebView, and
 * onCreateOptionsMenu builds a plain-text share intent carrying the same link. The refresh action
 * reloads the WebView and shows a spinning icon in the menu item until the page finishes loading.
 */
package com.renvovik.enarnews.gololy;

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

public class GololyDetailFragment extends SherlockFragment {
	/**
	 * Assigned in onCreateView, so refreshList works only once the view exists.
	 */
	WebView desc;
	RSSFeed fFeed;
	private int fPos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null and hold a serializable "feed" and an int "pos"; a missing
		// "pos" reads as 0.
		fFeed = (RSSFeed) getArguments().getSerializable("feed");
		fPos = getArguments().getInt("pos");
	}

	/**
	 * Handled cases still return the superclass result rather than true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// this is what ActionBar calls when the icon is clicked
		case android.R.id.home:
			getActivity().finish();
			break;
		case R.id.about_option:
			Intent info = new Intent(getActivity().getApplicationContext(),
					AboutUsAr.class);
			startActivity(info);
			break;
		case R.id.refresh_elwatan:
			refreshList(item);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Replaces the menu item's action view with a rotating image while the WebView reloads. The
	 * WebViewClient set here clears the animation and removes that view in onPageFinished, which
	 * brings back the item's normal icon.
	 */
	public void refreshList(final MenuItem item) {

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ImageView iv = (ImageView) inflater.inflate(R.layout.action_refresh,
				null);
		Animation rotation = AnimationUtils
				.loadAnimation(getActivity().getApplication(), R.anim.refresh_rotate);
		// INFINITE keeps the spin going until clearAnimation runs in onPageFinished.
		rotation.setRepeatCount(Animation.INFINITE);
		iv.startAnimation(rotation);
		desc.reload();
		desc.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The catch absorbs the case where the action view was already cleared, for
				// example when onPageFinished fires again, since getActionView then returns null.
				try {

					item.getActionView().clearAnimation();
					item.setActionView(null);
				} catch (Exception e) {

				}
				
				super.onPageFinished(view, url);
			}
		});		
		item.setActionView(iv);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates with the Sherlock support inflater instead of the one passed in, and passes
		// that same inflater to super.
		MenuInflater inflater1 = getSherlockActivity().getSupportMenuInflater();
		inflater1.inflate(R.menu.elwatan_share_desc_menu, menu);
		MenuItem shareItem = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) shareItem
				.getActionProvider();
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String shareSubject = "ENAR News";
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
		// The shared text is the same link the WebView loads; fFeed and fPos are already set
		// because onCreate runs first.
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);
		super.onCreateOptionsMenu(menu, inflater1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.elwatan_detail_frag, container,
				false);
		setHasOptionsMenu(true);
		desc = (WebView) view.findViewById(R.id.elwatan_desc_web);
		WebSettings ws = desc.getSettings();
		// SINGLE_COLUMN reflows page content to fit the screen width.
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		desc.loadUrl(fFeed.getItem(fPos).get_link());
		return view;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	// Converts HTML to plain text.
	public static String html2text(String html) {
		// Jsoup tolerates malformed markup, and text() returns the combined text of all nodes with
		// whitespace normalized.
		return Jsoup.parse(html).text();
	}

}
