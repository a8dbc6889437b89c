/*
 * Shows feed items as rows with thumbnail, title and date, and opens Youm7DetailActivity for the
 * tapped row. The feed, list view, adapter and progress layout are public static fields, so other
 * classes can reach them. This class never loads the feed itself; rows appear only once the static
 * feed is set. onCreateView shows the progress layout and hides the list. The title text size
 * comes from Arabic_Fragment.fontSize, which is read on creation and again on every resume so that
 * a changed setting is applied when the fragment returns.
 */
package com.renvovik.enarnews.youm7;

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

public class ElYoum7ListFragment extends SherlockFragment {

	private final static String TAG = "YOUM7";
	/**
	 * Static, so it is shared by every instance of this fragment; the adapter reads it on each
	 * getCount and getView call.
	 */
	public static RSSFeed feed;
	public static ListView lv;

	/**
	 * Title size in sp; it stays 0 when fontSize contains none of the tested keywords.
	 */
	private float fontSizeNumber;

	public static CustomListAdapter adapter;
	public static LinearLayout progress;
	RelativeLayout ll;
	ImageView abiv;
	/**
	 * Set by getView to the most recently bound row's title view, so it is null until the first
	 * row is drawn.
	 */
	TextView tvTitle;
	String feedLink;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		View rootView = inflater.inflate(R.layout.feed_list, container, false);
		lv = (ListView) rootView.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		ll = (RelativeLayout) rootView.findViewById(R.id.masrawy_ll);
		ElYoum7ListFragment.progress = (LinearLayout) rootView
				.findViewById(R.id.progress);

		ElYoum7ListFragment.progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView tv = (TextView) rootView.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfArabic);

		// Order matters because "extrasmall" also contains "small": testing it first gives 11
		// instead of 13.
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			// resize font's sizes
			fontSizeNumber = 11;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			// resize font's sizes
			fontSizeNumber = 13;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			// resize font's sizes
			fontSizeNumber = 16;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			// resize font's sizes
			fontSizeNumber = 19;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			// resize font's sizes
			fontSizeNumber = 22;
		}

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		// pos is the row index, which is also the feed index because getItem and getItemId return
		// the position.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				Log.d(TAG, "in click");
				// create bundle to pass the feed to the next activity
				Bundle bundle = new Bundle();
				// The whole feed is put in the bundle together with the tapped index, so the
				// detail screen receives every item, not just the tapped one.
				bundle.putSerializable("feed", feed);

				try {
					Log.d(TAG, "in try");
					// create a new intent to launch the feeds deatail activity
					Intent intent = new Intent(getActivity(),
							Youm7DetailActivity.class);

					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
					Log.d(TAG, "in catch");

				}
			}
		});

		return rootView;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates with the activity's support menu inflater instead of the inflater passed in.
		MenuInflater m = getSherlockActivity().getSupportMenuInflater();
		m.inflate(R.menu.main_menu_ar, menu);

		super.onCreateOptionsMenu(menu, m);
	}

	@Override
	public void onResume() {

		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			// resize font's sizes
			fontSizeNumber = 11;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			// resize font's sizes
			fontSizeNumber = 13;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			// resize font's sizes
			fontSizeNumber = 16;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			// resize font's sizes
			fontSizeNumber = 19;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			// resize font's sizes
			fontSizeNumber = 22;
		}

		// tvTitle resizes only one view; invalidateViews makes every visible row rebind through
		// getView, which applies the new size. The catch covers tvTitle still being null before
		// any row was drawn.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {

		}
		super.onResume();

	}

	@Override
	public void onDestroy() {

		System.gc();

		super.onDestroy();
	}

	public class CustomListAdapter extends BaseAdapter {

		private LayoutInflater layoutInflater;
		public Youm7ImageLoader youm7ImageLoader;

		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			youm7ImageLoader = new Youm7ImageLoader(
					activity.getApplicationContext());
		}

		/**
		 * While feed is null the NullPointerException is caught and 0 is returned, so the list
		 * shows no rows.
		 */
		public int getCount() {

			int number = 0;
			try {
				number = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}

			return number;
		}

		/**
		 * The position serves as both item and ID; rows look up their data in the static feed
		 * instead.
		 */
		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// Recycled rows are reused and only new ones are inflated, with no parent attached.
			if (convertView == null) {
				convertView = layoutInflater.inflate(
						R.layout.masrawy_list_item, null);
			}

			ImageView thumb_image = (ImageView) convertView
					.findViewById(R.id.thumb);

			// The size and typeface are reapplied on every bind because a recycled row keeps
			// whatever size it had before.
			tvTitle = (TextView) convertView.findViewById(R.id.title);
			TextView tvDate = (TextView) convertView.findViewById(R.id.date);

			// set Textsize
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);

			// set font
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			// The item is looked up by position for each field; the position must be below
			// feed.getItemCount().
			youm7ImageLoader.DisplayImage(feed.getItem(position).get_image(),
					thumb_image);

			tvTitle.setText(feed.getItem(position).get_title());
			tvDate.setText(feed.getItem(position).get_date());
			return convertView;
		}
	}

}
