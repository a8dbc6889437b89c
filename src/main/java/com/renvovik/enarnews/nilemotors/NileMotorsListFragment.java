/*
 * Lists the items of a shared static RSS feed with title, date and a thumbnail fetched by
 * NileMotorsImageLoader, and opens NileMotorsDetailActivity for a tapped row. onCreateView builds
 * the views, maps the saved font-size setting to a text size and attaches CustomListAdapter;
 * onResume recomputes that size and redraws the rows. lv, feed, progress and adapter are static,
 * so code outside the fragment can reach them. The adapter reports no rows until feed is set.
 */
package com.renvovik.enarnews.nilemotors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.renvovik.enarnews.Arabic_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

public class NileMotorsListFragment extends SherlockFragment {

	ImageView abiv;
	/**
	 * Holds the title view of the last row bound by getView, which onResume resizes.
	 */
	TextView tvTitle;

	String feedLink;
	RelativeLayout ll;
	private float fontSizeNumber;
	public static RSSFeed feed;
	public static ListView lv;

	public static LinearLayout progress;
	public static CustomListAdapter adapter;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.feed_list, container, false);

		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

		// progress
		progress = (LinearLayout) view.findViewById(R.id.progress);
		// The fragment starts with the progress panel shown and the list hidden.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		// progress Font
		TextView tv = (TextView) view.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfArabic);

		// "extrasmall" must be tested before "small", which it contains, or it would map to 13
		// instead of 11. A value that matches none of these keeps the earlier size, which is 0 on
		// first creation.
		if (Arabic_Fragment.fontSize.contains("extrasmall"))
			fontSizeNumber = 11;
		else if (Arabic_Fragment.fontSize.contains("small"))
			fontSizeNumber = 13;
		else if (Arabic_Fragment.fontSize.contains("normal"))
			fontSizeNumber = 16;
		else if (Arabic_Fragment.fontSize.contains("medium"))
			fontSizeNumber = 19;
		else if (Arabic_Fragment.fontSize.contains("large"))
			fontSizeNumber = 22;

		adapter = new CustomListAdapter(getActivity());
		NileMotorsListFragment.lv.setAdapter(adapter);

		NileMotorsListFragment.lv
				.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						final int pos = position;
						Log.d("YOUM7", "in click");

						Bundle bundle = new Bundle();
						// The whole feed goes with the tapped position, so the detail screen
						// indexes into the same item list.
						bundle.putSerializable("feed", feed);

						try {
							Log.d("YOUM7", "in try");
							Intent intent = new Intent(getActivity(),
									NileMotorsDetailActivity.class);
							intent.putExtras(bundle);
							intent.putExtra("pos", pos);
							startActivity(intent);

						} catch (Exception e) {
							e.printStackTrace();
							Log.d("YOUM7", "in catch");
						}
					}
				});

		return view;
	}

	// menu
	@Override
	public void onCreateOptionsMenu(Menu menu,
			MenuInflater inflater) {
		// Inflates through the Sherlock activity's support inflater rather than the one passed in.
		MenuInflater menuInf = getSherlockActivity().getSupportMenuInflater();
		menuInf.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, menuInf);
	}

	@Override
	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		if (Arabic_Fragment.fontSize.contains("extrasmall"))
			fontSizeNumber = 11;
		else if (Arabic_Fragment.fontSize.contains("small"))
			fontSizeNumber = 13;
		else if (Arabic_Fragment.fontSize.contains("normal"))
			fontSizeNumber = 16;
		else if (Arabic_Fragment.fontSize.contains("medium"))
			fontSizeNumber = 19;
		else if (Arabic_Fragment.fontSize.contains("large"))
			fontSizeNumber = 22;
		try {
			// tvTitle is null until a row is bound, and the empty catch absorbs that.
			// invalidateViews re-binds the visible rows so each gets the new size.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();

		} catch (Exception e) {
		}
		super.onResume();
	}

	// CustomListAdapter Class
	public class CustomListAdapter extends BaseAdapter {
		/**
		 * Each adapter holds its own inflater, taken from the activity given to the constructor.
		 */
		private LayoutInflater layoutInflater;
		public NileMotorsImageLoader youm7ImageLoader;

		public CustomListAdapter(final Activity activity) {

			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// One loader per adapter, built with the application context.
			youm7ImageLoader = new NileMotorsImageLoader(
					activity.getApplicationContext());
		}

		public int getCount() {
			int temp = 0;

			try {
				// A null feed throws here; the catch turns that into zero rows.
				temp = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return temp;
		}

		/**
		 * Returns the position, not the RSS item; rows read items from feed by index.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View v, final ViewGroup parent) {
			View view = v;
			final int pos = position;
			if (view == null) {

				// A row is inflated only when no recycled view is offered. A recycled row has its
				// text, size, fonts and image all set again below.
				view = layoutInflater.inflate(R.layout.masrawy_list_item, null);

			}

			ImageView iv = (ImageView) view.findViewById(R.id.thumb);
			tvTitle = (TextView) view.findViewById(R.id.title);
			TextView tvDate = (TextView) view.findViewById(R.id.date);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);

			// changes Fonts
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			// The loader receives the item's image URL together with this row's ImageView.
			youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);

			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return view;
		}

	}
}
