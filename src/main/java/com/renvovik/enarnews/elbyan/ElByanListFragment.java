/*
 * Shows a list of feed items, each with a thumbnail, title and date. A tap opens
 * ElByanDetailActivity with the whole feed and the tapped position. feed, lv, adapter and progress
 * are public static fields, and feed is never assigned in this class, so rows appear only once
 * feed is set from outside. The view starts with the progress layout shown and the list hidden.
 * The title font size comes from Arabic_Fragment.fontSize, read in onCreateView and read again in
 * onResume.
 */
package com.renvovik.enarnews.elbyan;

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

public class ElByanListFragment extends SherlockFragment {

	public static ListView lv; // listview
	public static RSSFeed feed; // parsing object
	public static CustomListAdapter adapter; // adapter to be used with the
												// listview
	RelativeLayout ll; // RelativeLayout for the listview
	TextView tvTitle;
	ImageView abiv;
	private float fontSizeNumber;
	String feedLink;
	public static LinearLayout progress;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		TextView progressTv = (TextView) view.findViewById(R.id.textView);
		progressTv.setTypeface(MainActivity.tfArabic);

		// Order matters because contains() matches substrings. "extrasmall" also contains "small",
		// so it must be tested first to get 11 rather than 13. A value that matches no branch
		// leaves fontSizeNumber at its default of 0 on first creation.
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			fontSizeNumber = 11;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = 13;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = 16;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = 19;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = 22;
		}

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(listItemClickListener);
		return view;
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// Inflates with the activity's support inflater instead of the passed one. This is called
		// because setHasOptionsMenu(true) was set in onCreateView.
		MenuInflater mi = getSherlockActivity().getSupportMenuInflater();
		mi.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, mi);
	}

	public class CustomListAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		public ElByanImageLoader byanImageLoader;

		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			byanImageLoader = new ElByanImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			// While feed is still null, getItemCount() throws a NullPointerException, which is
			// caught here, so the list reports 0 rows until data arrives.
			int count = 0;
			try {
				count = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position rather than the RSSItem. Callers must look the item up in
			// feed themselves.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;

			final int pos = position;

			if (view == null) {
				// Inflates a new row only when there is no recycled view to reuse.
				view = layoutInflater.inflate(R.layout.masrawy_list_item, null);

			}

			ImageView thumb = (ImageView) view.findViewById(R.id.thumb);
			// The shared tvTitle field is overwritten for every row bound, so it ends up pointing
			// at the last bound row's title. onResume relies on it.
			tvTitle = (TextView) view.findViewById(R.id.title);
			TextView tvDate = (TextView) view.findViewById(R.id.date);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			// The thumbnail URL is the one the parser took from the enclosure url attribute.
			byanImageLoader.DisplayImage(feed.getItem(pos).get_image(), thumb);

			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return view;
		}

	}

	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> a, View v, final int pos,
				long id) {
			Log.d("YOUM7","in click");
			Bundle bundle = new Bundle();
			// Sends the entire feed, not just the tapped item. The detail screen uses "pos" to
			// pick the item.
			bundle.putSerializable("feed", feed);
			try {
				Log.d("YOUM7","in try");
				Intent i = new Intent(getActivity(),
						ElByanDetailActivity.class);

				i.putExtras(bundle);
				i.putExtra("pos", pos);

				startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("YOUM7","in catch");
			}

		}

	};

	@Override
	public void onResume() {
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			fontSizeNumber = 11;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = 13;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = 16;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = 19;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = 22;
		}
		try {
			// Resizing tvTitle affects only one row. invalidateViews() makes every row rebind
			// through getView, which applies the new fontSizeNumber. The empty catch covers
			// tvTitle being null before any row has been bound.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
		}
		super.onResume();

	}

	@Override
	public void onDestroy() {
		// System.gc() is only a request, and the runtime may ignore it.
		System.gc();
		super.onDestroy();
	}
}
