/*
 * Shows one item of an RSSFeed that arrives in the fragment arguments as "feed" together with its
 * index "pos". onCreate stores both and turns the English font-size preference strings into sp
 * sizes. onCreateView fills the title, date and description with those sizes and the English
 * typeface, converting the description's HTML to plain text. The options menu shares the item's
 * link and opens it in Youm7WebViewActivity. Each later callback indexes fFeed with fPos, so both
 * must be set in onCreate first.
 */
package com.renvovik.enarnews.nytimes;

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

public class NYTimesDetailFragment extends SherlockFragment {

	RSSFeed fFeed;
	TextView title, description, date;
	ImageView iv;
	Bitmap image;
	private float fontSizeNumber,descFontSizeNumber;
	private int fPos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Bundle.getInt returns 0 when "pos" is absent, so a missing index silently shows the
		// first item.
		fFeed = (RSSFeed) getArguments().getSerializable("feed");
		fPos = getArguments().getInt("pos");

		// The "extrasmall" test must come before "small", because "extrasmall" also contains
		// "small"; for "extrasmall" this chain gives 11. A value that matches none of the words
		// leaves the size at the field default of 0.
		if (English_Fragment.enfontSize.contains("extrasmall")) {
			fontSizeNumber = 11;
		} else if (English_Fragment.enfontSize.contains("small")) {
			fontSizeNumber = 13;
		} else if (English_Fragment.enfontSize.contains("normal")) {
			fontSizeNumber = 16;
		} else if (English_Fragment.enfontSize.contains("medium")) {
			fontSizeNumber = 19;
		} else if (English_Fragment.enfontSize.contains("large")) {
			fontSizeNumber = 22;
		}
		
		// The description size uses a separate preference but the same word-to-size mapping and
		// the same required test order.
		if (English_Fragment.endescFontSize.contains("extrasmall")) {
			descFontSizeNumber = 11;
		} else if (English_Fragment.endescFontSize.contains("small")) {
			descFontSizeNumber = 13;
		} else if (English_Fragment.endescFontSize.contains("normal")) {
			descFontSizeNumber = 16;
		} else if (English_Fragment.endescFontSize.contains("medium")) {
			descFontSizeNumber = 19;
		} else if (English_Fragment.endescFontSize.contains("large")) {
			descFontSizeNumber = 22;
		}
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent in;
		// Settings finishes this screen after starting the preferences activity, while About
		// leaves it on the back stack.
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			break;

		case R.id.about_option:
			 in = new Intent(getActivity().getApplicationContext(),AboutUsEn.class);
			startActivity(in);
			break;
		case R.id.enSettings:
			in = new Intent(getActivity().getApplicationContext(),EnPreferences.class);
			startActivity(in);
			getActivity().finish();
			break;
		case R.id.link:
			in = new Intent(getActivity().getBaseContext(),Youm7WebViewActivity.class);
			// The title and link are taken from the same item this fragment displays.
			in.putExtra("title", fFeed.getItem(fPos).get_title());
			in.putExtra("link", fFeed.getItem(fPos).get_link());

			startActivity(in);

			break;

		}
		// super is called and its result returned for every item, including those handled above.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The support inflater from the Sherlock activity is used instead of the inflater passed
		// in, and that same inflater is handed to super below.
		MenuInflater infl = getSherlockActivity().getSupportMenuInflater();

		infl.inflate(R.menu.share_desc_menu, menu);
		MenuItem shareItem = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) shareItem
				.getActionProvider();

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ENAR News");
		// The share text is only the item's link, under a fixed subject.
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);

		super.onCreateOptionsMenu(menu, infl);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.en_detail_frag, container, false);
		// Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
		// be invoked.
		setHasOptionsMenu(true);

		title = (TextView) view.findViewById(R.id.title);
		description = (TextView) view.findViewById(R.id.masrawy_det_desc);
		iv = (ImageView) view.findViewById(R.id.masrawy_det_image);
		// Only a bundled placeholder is shown, because this fragment never loads the item's image.
		iv.setImageResource(R.drawable.ny_place);
		date = (TextView) view.findViewById(R.id.date_des);
		date.setText(fFeed.getItem(fPos).get_date());
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		date.setTypeface(MainActivity.tfEnglish);
		title.setTypeface(MainActivity.tfEnglish);
		description.setTypeface(MainActivity.tfEnglish);
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP, descFontSizeNumber);

		title.setText(fFeed.getItem(fPos).get_title());
		description.setText(html2text(fFeed.getItem(fPos).get_description()));
		return view;
	}

	/**
	 * Jsoup parses the markup and returns only its combined text, so "<p>Hi <b>there</b></p>"
	 * becomes "Hi there".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

}
