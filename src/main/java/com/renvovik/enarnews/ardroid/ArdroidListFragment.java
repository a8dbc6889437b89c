/*
 * Shows the items of the static feed as a list of thumbnail, title and date rows, and opens
 * ArdroidDetailActivity for the tapped row. The list starts hidden behind the progress layout. The
 * text size comes from Arabic_Fragment.fontSize, which is mapped to an sp value when the view is
 * created and again on each resume. CustomListAdapter reads feed directly, so rows appear once
 * feed is set and the list is redrawn.
 */
package com.renvovik.enarnews.ardroid;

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

public class ArdroidListFragment extends SherlockFragment {

	public static CustomListAdapter	adapter;

	public static ListView			lv;

	RelativeLayout					ll;

	private float					fontSizeNumber;

	TextView						tvTitle;

	public static RSSFeed			feed;

	public static LinearLayout		progress;

	ImageView						abiv;

	String							feedLink;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.feed_list, container, false);

		lv = (ListView) view.findViewById(R.id.listview);
		
		lv.setVerticalFadingEdgeEnabled(true);
		
		
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView progresstv = (TextView) view.findViewById(R.id.textView);
		progresstv.setTypeface(MainActivity.tfArabic);

		// Order matters: "extrasmall" also contains "small", so it must be tested first.
		// "extrasmall" gives 11f and "medium" gives 19f. If no word matches, the field keeps its
		// earlier value, which starts at 0f.
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			fontSizeNumber = 11f;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = 13f;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = 16f;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = 19f;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = 22f;
		}
		
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				int pos = position;
				Log.d("YOUM7", "in click");

				Bundle bundle = new Bundle();
				// The detail activity gets the whole feed under "feed" and the tapped index under
				// "pos", not just the one item.
				bundle.putSerializable("feed", feed);
				try {
					Log.d("YOUM7", "in try");

					Intent intent = new Intent(getActivity(), ArdroidDetailActivity.class);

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

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates through the Sherlock support inflater rather than the inflater passed in, and
		// hands that same inflater to super.
		MenuInflater inflater1 = getSherlockActivity().getSupportMenuInflater();
		inflater1.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, inflater1);
	}

	@Override
	public void onResume() {
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			fontSizeNumber = 11f;
		} else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = 13f;
		} else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = 16f;
		} else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = 19f;
		} else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = 22f;
		}
		// tvTitle is only the title view of the last row bound, and it is null until getView has
		// run; the exception in that case is caught. invalidateViews makes every visible row
		// rebind, and getView then applies the new size.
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

		private LayoutInflater		layoutInflater;
		public ArdroidImageLoader	youm7ImageLoader;

		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			youm7ImageLoader = new ArdroidImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			// A null feed throws here, and the count falls back to 0, so the list stays empty
			// until feed is set.
			int i = 0;
			try {
				i = feed.getItemCount();
			} catch (Exception e) {
				e.printStackTrace();
				i = 0;
			}
			return i;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the feed item; callers index feed themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			int pos = position;

			// Recycled row views are reused, and only a missing view is inflated.
			if (view == null) {
				view = layoutInflater.inflate(R.layout.masrawy_list_item, null);
			}

			ImageView thumbImage = (ImageView) view.findViewById(R.id.thumb);

			// Overwrites the fragment's tvTitle field on every bind, which is the reference
			// onResume later resizes.
			tvTitle = (TextView) view.findViewById(R.id.title);
			TextView tvDate = (TextView) view.findViewById(R.id.date);
			

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			// Each field is read from feed at the same position, so pos must be below
			// feed.getItemCount().
			youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(), thumbImage);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return view;
		}
	}
}
