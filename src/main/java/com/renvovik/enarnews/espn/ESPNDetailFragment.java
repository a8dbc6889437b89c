/*
 * Shows one feed item in full. onCreate reads the serialized feed and the item index from the
 * fragment arguments and turns the stored font-size preference strings into sp sizes. onCreateView
 * then fills the title, date and HTML-stripped description using those values. The options menu
 * shares the item's link as plain text, opens the link in a web view screen, or opens the about
 * and settings screens. The view and menu callbacks all read the feed and index that onCreate
 * sets, so onCreate must run first.
 */
package com.renvovik.enarnews.espn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.renvovik.enarnews.AboutUsEn;
import com.renvovik.enarnews.EnPreferences;
import com.renvovik.enarnews.English_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.youm7.Youm7WebViewActivity;

import org.jsoup.Jsoup;

public class ESPNDetailFragment extends SherlockFragment {

	TextView description;
	ImageView iv;
	Bitmap image;
	RSSFeed fFeed;
	/**
	 * Index of the shown item within fFeed, taken from the "pos" argument; every view and menu
	 * callback looks up the item with it.
	 */
	private int fPos;
	private float fontSizeNumber;
	private float descFontSizeNumber;
	TextView title, date;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fFeed = (RSSFeed) getArguments().getSerializable("feed");
		fPos = getArguments().getInt("pos");
		// The checks run in this order because contains matches substrings: "extrasmall" also
		// contains "small", so testing "small" first would give 13 instead of 11. A value that
		// matches none of the words leaves the field at its default of 0.
		if (English_Fragment.enfontSize.contains("extrasmall"))
			fontSizeNumber = 11;
		else if (English_Fragment.enfontSize.contains("small"))
			fontSizeNumber = 13;
		else if (English_Fragment.enfontSize.contains("normal"))
				fontSizeNumber = 16;
		else if (English_Fragment.enfontSize.contains("medium"))
					fontSizeNumber = 19;
		else if (English_Fragment.enfontSize.contains("large"))
						fontSizeNumber = 22;
		
		// Same mapping for the description text, read from a separate preference, so the two sizes
		// are chosen independently: for example, "large" titles at 22 sp with "small" text at 13
		// sp.
		if (English_Fragment.endescFontSize.contains("extrasmall"))
			descFontSizeNumber = 11;
		else if (English_Fragment.endescFontSize.contains("small"))
			descFontSizeNumber = 13;
		else if (English_Fragment.endescFontSize.contains("normal"))
			descFontSizeNumber = 16;
		else if (English_Fragment.endescFontSize.contains("medium"))
			descFontSizeNumber = 19;
		else if (English_Fragment.endescFontSize.contains("large"))
			descFontSizeNumber = 22;
	
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case android.R.id.home: 
			// The Up button closes the hosting activity.
			getActivity().finish();
			break;
		case R.id.link:
			// Hands the item's title and link to the web view screen under the "title" and "link"
			// extras.
			Intent in = new Intent(getActivity().getBaseContext(), Youm7WebViewActivity.class);
			in.putExtra("title", fFeed.getItem(fPos).get_title());
			in.putExtra("link", fFeed.getItem(fPos).get_link());
			startActivity(in);
		

			break;
		case R.id.about_option:
			Intent info = new Intent(getActivity()
					.getApplicationContext(), AboutUsEn.class);
			startActivity(info);
			break;

		case R.id.enSettings:
			Intent set = new Intent(getActivity().getApplicationContext(),
					EnPreferences.class);
			startActivity(set);
			// The detail activity is finished after settings is launched, so it is not in the back
			// stack when settings closes.
			getActivity().finish();
			break;

		}
		// Every case falls through to the superclass result instead of returning true itself.
		return super.onOptionsItemSelected(item);

	}

	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates with the activity's support menu inflater instead of the one passed in, and
		// passes that same inflater on to the superclass.
		MenuInflater menuinflater = getSherlockActivity().getSupportMenuInflater();
		menuinflater.inflate(R.menu.share_desc_menu, menu);
		MenuItem item = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) item
				.getActionProvider();

		// The share action sends only the item's link as plain text with a fixed subject; the
		// provider offers the share targets for this intent.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ENAR News");
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);
		super.onCreateOptionsMenu(menu, menuinflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.en_detail_frag, container, false);

		// Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
		// fragment.
		setHasOptionsMenu(true);
		
		title = (TextView) view.findViewById(R.id.title);
		description = (TextView) view.findViewById(R.id.masrawy_det_desc);
		iv = (ImageView) view.findViewById(R.id.masrawy_det_image);
		// Placeholder image; nothing in this class replaces it with the item's own picture.
		iv.setImageResource(R.drawable.espn_place);
		date = (TextView) view.findViewById(R.id.date_des);
		date.setText(fFeed.getItem(fPos).get_date());
		// Sizes are in scaled pixels, so they also follow the system font scale.
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		date.setTypeface(MainActivity.tfEnglish);
		title.setTypeface(MainActivity.tfEnglish);
		description.setTypeface(MainActivity.tfEnglish);
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP, descFontSizeNumber);

		
		title.setText(fFeed.getItem(fPos).get_title());
		
		
		// The description arrives as HTML and is shown as plain text.
		description.setText(html2text(fFeed.getItem(fPos).get_description()));

		return view;
	}

	/**
	 * Returns only the readable text of the markup, with tags dropped and entities decoded; for
	 * example "<p>Win &amp; draw</p>" becomes "Win & draw".
	 */
	public static String html2text(String html) {

		return Jsoup.parse(html).text();
	}

}
