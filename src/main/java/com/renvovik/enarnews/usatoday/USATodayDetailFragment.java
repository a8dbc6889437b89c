/*
 * Shows one news item from a serialized RSSFeed. onCreate reads the feed and the position from the
 * fragment arguments and turns the font-size preference strings into sizes. onCreateView fills the
 * title, date and tag-stripped description using those sizes, and the options menu shares or opens
 * the item's link. Every method reads the same item through fFeed and fPos, so onCreate must run
 * first, and the font sizes are read only once, at creation.
 */
package com.renvovik.enarnews.usatoday;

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

public class USATodayDetailFragment extends SherlockFragment {
	TextView title;
	TextView description;
	TextView date;
	ImageView iv;
	Bitmap image;
	RSSFeed fFeed;
	private int fPos;
	private float fontSizeNumber;
	private float descFontSizeNumber;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments bundle must hold a serialized RSSFeed under "feed" and the item index
		// under "pos"; getInt gives 0 when "pos" is absent.
		fFeed = (RSSFeed) this.getArguments().getSerializable("feed");
		fPos = this.getArguments().getInt("pos");
		// The order matters because contains is a substring test: "extrasmall" also contains
		// "small", so it is tested first, giving 11 rather than 13. When no word matches, the
		// field keeps its default of 0.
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

		// Same mapping for the description size, read from a separate preference string.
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
		// Each branch falls through to the superclass result, so handled items still return
		// whatever super returns.
		switch (item.getItemId()) {
		case android.R.id.home:
			getActivity().finish();
			break;
		// Opens the item's page in Youm7WebViewActivity, passing its title and link as extras.
		case R.id.link:
			Intent in = new Intent(getActivity().getBaseContext(), Youm7WebViewActivity.class);
			in.putExtra("title", fFeed.getItem(fPos).get_title());
			in.putExtra("link", fFeed.getItem(fPos).get_link());
			startActivity(in);
			break;
		case R.id.about_option:
			Intent info = new Intent(getActivity().getApplicationContext(), AboutUsEn.class);
			startActivity(info);

			break;
		// Starts the preferences screen and also finishes the hosting activity, so leaving
		// settings does not come back to this detail page.
		case R.id.enSettings:
			Intent set = new Intent(getActivity().getApplicationContext(), EnPreferences.class);
			startActivity(set);
			getActivity().finish();

			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates with the activity's support inflater rather than the passed one, and passes
		// that inflater on to super.
		MenuInflater supportMenuInflater = getSherlockActivity().getSupportMenuInflater();
		supportMenuInflater.inflate(R.menu.share_desc_menu, menu);
		// The share provider gets a plain-text ACTION_SEND intent whose subject is the fixed app
		// name and whose text is the item's link.
		final MenuItem shareItem = menu.findItem(R.id.share_option);
		ShareActionProvider mShareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		String shareSub = "ENAR News";
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
		String shareBody = fFeed.getItem(fPos).get_link();
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		mShareActionProvider.setShareIntent(shareIntent);
		super.onCreateOptionsMenu(menu, supportMenuInflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.en_detail_frag, container, false);
		// Requesting the options menu here is what makes onCreateOptionsMenu run for this
		// fragment.
		setHasOptionsMenu(true);
		title = (TextView) view.findViewById(R.id.title);
		description = (TextView) view.findViewById(R.id.masrawy_det_desc);
		iv = (ImageView) view.findViewById(R.id.masrawy_det_image);
		// The image view always shows a bundled drawable.
		iv.setImageResource(R.drawable.usatoday_place);
		date = (TextView) view.findViewById(R.id.date_des);
		date.setText(fFeed.getItem(fPos).get_date());
		// Sizes are in scaled pixels, so they also follow the system font scale.
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		date.setTypeface(MainActivity.tfEnglish);
		title.setTypeface(MainActivity.tfEnglish);
		description.setTypeface(MainActivity.tfEnglish);
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP, descFontSizeNumber);
		title.setText(fFeed.getItem(fPos).get_title());
		// The description may contain HTML, so it is reduced to plain text before it is displayed.
		description.setText(html2text(fFeed.getItem(fPos).get_description()));
		return view;
	}

	/**
	 * Jsoup parses the string as an HTML document and returns its visible text with whitespace
	 * normalized, e.g. "<p>Top <b>story</b></p>" becomes "Top story".
	 */
	public static String html2text(String html) {
		String b = Jsoup.parse(html).text();
		return b;
	}
}
