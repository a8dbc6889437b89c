/*
 * Shows one news item from a serialized feed: its title, date and description, with text sizes
 * taken from the English font preferences. onCreate reads the feed and the item index from the
 * fragment arguments and works out both sizes. onCreateView then fills the layout from that item.
 * The options menu offers close, about, settings, a share action carrying the item's link, and
 * opening the link in an in-app web view. Every method after onCreate reads the current item
 * through fFeed.getItem(fPos).
 */
package com.renvovik.enarnews.wsj;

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

public class WSJDetailFragment extends SherlockFragment {

	/**
	 * Feed and index of the item on screen, both set in onCreate from the arguments "feed" and
	 * "pos"; the menu and view code depend on them being set first.
	 */
	RSSFeed fFeed;
	private int fPos;
	TextView title, description, date;
	ImageView iv;
	Bitmap image;

	/**
	 * Title and description sizes in sp, chosen in onCreate; a preference string that contains
	 * none of the five words leaves the value at 0.
	 */
	private float fontSizeNumber, descFontSizeNumber;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fFeed = (RSSFeed) getArguments().getSerializable("feed");
		fPos = (int) getArguments().getInt("pos");
		// The checks run from most to least specific because contains matches substrings:
		// "extrasmall" also contains "small", so testing "small" first would give 13 instead of
		// 11.
		if(English_Fragment.enfontSize.contains("extrasmall")){fontSizeNumber = 11;}
		else if(English_Fragment.enfontSize.contains("small")){fontSizeNumber = 13;}
		else if (English_Fragment.enfontSize.contains("normal")) {fontSizeNumber = 16;}
		else if (English_Fragment.enfontSize.contains("medium")) {fontSizeNumber = 19;}
		else if (English_Fragment.enfontSize.contains("large")) {fontSizeNumber = 22;}
		// Same mapping for the description size, e.g. "medium" gives 19 sp.
		if(English_Fragment.endescFontSize.contains("extrasmall")){descFontSizeNumber = 11;}
		else if(English_Fragment.endescFontSize.contains("small")){descFontSizeNumber = 13;}
		else if (English_Fragment.endescFontSize.contains("normal")) {descFontSizeNumber = 16;}
		else if (English_Fragment.endescFontSize.contains("medium")) {descFontSizeNumber = 19;}
		else if (English_Fragment.endescFontSize.contains("large")) {descFontSizeNumber = 22;}
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
		case android.R.id.home:
			// Home closes the activity that hosts this fragment.
			getActivity().finish();
			break;
		case R.id.about_option:
			Intent info = new Intent(getActivity().getApplicationContext(), AboutUsEn.class);
			startActivity(info);
			break;
		case R.id.enSettings:
			Intent set = new Intent(getActivity().getApplicationContext(), EnPreferences.class);
			startActivity(set);
			// The detail screen is finished once settings opens, so leaving settings does not
			// return to it.
			getActivity().finish();
			break;
		case R.id.link:
			// Opens the article's page in the web view screen, passing the item's title and link
			// as extras.
			Intent in = new Intent(getActivity().getBaseContext() , Youm7WebViewActivity.class);
			in.putExtra("title", fFeed.getItem(fPos).get_title());
			in.putExtra("link", fFeed.getItem(fPos).get_link());
			startActivity(in);
			break;
		}
		// Every branch, handled or not, still passes the item to the superclass.
		return super.onOptionsItemSelected(item);
		}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		// Uses the Sherlock support inflater, which matches the Sherlock Menu and
		// ShareActionProvider types used here, instead of the inflater parameter.
		MenuInflater infl = getSherlockActivity().getSupportMenuInflater(); 
		infl.inflate(R.menu.share_desc_menu, menu);
		MenuItem item = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) item.getActionProvider();
		// Plain-text share with a fixed subject and the item's link as the body, attached to the
		// share item's action provider.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ENAR News");
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);
		super.onCreateOptionsMenu(menu, infl);
		}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.en_detail_frag, container,false);
		// Turns on this fragment's menu, so onCreateOptionsMenu and onOptionsItemSelected get
		// called.
		setHasOptionsMenu(true);
		title=(TextView) view.findViewById(R.id.title);
		description = (TextView) view.findViewById(R.id.masrawy_det_desc);
		iv=(ImageView) view.findViewById(R.id.masrawy_det_image);
		// The image view only ever shows this bundled placeholder; nothing in this class loads the
		// item's own image.
		iv.setImageResource(R.drawable.wsj_place);
		date = (TextView) view.findViewById(R.id.date_des);
		date.setText(fFeed.getItem(fPos).get_date());
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		date.setTypeface(MainActivity.tfEnglish);
		title.setTypeface(MainActivity.tfEnglish);
		description.setTypeface(MainActivity.tfEnglish);
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP, descFontSizeNumber);
		title.setText(fFeed.getItem(fPos).get_title());
		// The feed description may hold HTML, so it is turned into plain text before display.
		description.setText(html2text(fFeed.getItem(fPos).get_description()));
		return view;
	}

	/**
	 * Parses the string as an HTML document and returns its visible text, with tags removed and
	 * entities decoded, e.g. "<p>A &amp; B</p>" gives "A & B".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
		} 
}
