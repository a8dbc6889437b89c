/*
 * Shows one CNN English article from a serialized feed. onCreate takes the feed and position from
 * the fragment arguments and maps the English title and description font-size settings to sp
 * values. onCreateView, which runs after it, fills in the title, the date and the plain-text
 * description. The options menu shares the item's link through a ShareActionProvider, and offers
 * back, about, settings and a link entry that opens the article in Youm7WebViewActivity. The
 * fragment must be created with arguments holding "feed" and "pos".
 */
package com.renvovik.enarnews.cnnenglish;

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

public class CNNENDetailFragment extends SherlockFragment{


	RSSFeed fFeed;
	ImageView iv;
	Bitmap image;
	TextView description;
	TextView title, date;
	private int fPos;
	private float fontSizeNumber;
	private float descFontSizeNumber;




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null; the feed is deserialized here once, and fPos defaults to
		// 0 when "pos" is absent.
		fFeed = (RSSFeed) getArguments().getSerializable("feed");
		fPos = getArguments().getInt("pos");

		// As in the list screen, "extrasmall" must be tested before "small"; a setting that
		// matches no keyword leaves the size at 0.
		if(English_Fragment.enfontSize.contains(("extrasmall")))
		{fontSizeNumber = 11;}
		else if (English_Fragment.enfontSize.contains(("small")))
		{fontSizeNumber = 13;}
		else if (English_Fragment.enfontSize.contains(("normal")))
		{fontSizeNumber = 16;}
		else if (English_Fragment.enfontSize.contains(("medium")))
		{fontSizeNumber = 19;}
		else if (English_Fragment.enfontSize.contains(("large")))
		{fontSizeNumber = 22;}

		// The description size is chosen apart from the title size, so the two can differ, e.g.
		// "large" titles at 22 sp over "small" text at 13 sp.
		if(English_Fragment.endescFontSize.contains(("extrasmall")))
		{descFontSizeNumber = 11;}
		else if (English_Fragment.endescFontSize.contains(("small")))
		{descFontSizeNumber = 13;}
		else if (English_Fragment.endescFontSize.contains(("normal")))
		{descFontSizeNumber = 16;}
		else if (English_Fragment.endescFontSize.contains(("medium")))
		{descFontSizeNumber = 19;}
		else if (English_Fragment.endescFontSize.contains(("large")))
		{descFontSizeNumber = 22;}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			break;
		case R.id.about_option:
			
			Intent info = new Intent(getActivity().getApplicationContext(),AboutUsEn.class);
			startActivity(info);
			break;
		case R.id.enSettings:
			
			Intent set = new Intent(getActivity().getApplicationContext(),EnPreferences.class);
			startActivity(set);
			// This activity finishes right after opening the preferences screen, so the article is
			// not left beneath it.
			getActivity().finish();
			break;
		// This last case has no break and simply ends the switch; every branch then reaches super,
		// whose result is returned.
		case R.id.link:
				Intent in = new Intent(
						getActivity().getBaseContext(),
						Youm7WebViewActivity.class);
				in.putExtra("title", fFeed.getItem(fPos).get_title());
				in.putExtra("link", fFeed.getItem(fPos).get_link());
				startActivity(in);
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater super_inflater = getSherlockActivity().getSupportMenuInflater();
		super_inflater.inflate(R.menu.share_desc_menu, menu);

		MenuItem shareItem = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ENAR News");
		// The share text is the item's link, fixed at the time the menu is created.
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);

		super.onCreateOptionsMenu(menu, super_inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.en_detail_frag,
				container, false);
		setHasOptionsMenu(true);

		title = (TextView) view.findViewById(R.id.title);
		description = (TextView) view.findViewById(R.id.masrawy_det_desc);
		iv = (ImageView) view.findViewById(R.id.masrawy_det_image);
		// A placeholder drawable is set, and no article image is loaded here.
		iv.setImageResource(R.drawable.cnn_place);
		date = (TextView) view.findViewById(R.id.date_des);
		date.setText(fFeed.getItem(fPos).get_date());

		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		date.setTypeface(MainActivity.tfEnglish);
		title.setTypeface(MainActivity.tfEnglish);
		description.setTypeface(MainActivity.tfEnglish);
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP, descFontSizeNumber);

		title.setText(fFeed.getItem(fPos).get_title());
		// The description is converted from HTML to plain text here, since the feed parser stores
		// it raw.
		description.setText(html2text(fFeed.getItem(fPos).get_description()));

		return view;
	}
	public static String html2text(String html) {return Jsoup.parse(html).text();}

}
