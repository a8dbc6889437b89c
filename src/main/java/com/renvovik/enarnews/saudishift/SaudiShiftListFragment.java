/*
 * Shows a feed as a list of rows with a thumbnail, title and date, reading from the static feed
 * field through an inner BaseAdapter. Tapping a row opens SaudiShiftDetailActivity with the whole
 * feed and the tapped position. Each row's thumbnail URL is handed to a SaudiShiftImageLoader
 * created together with the adapter. The title size comes from Arabic_Fragment.fontSize, mapped to
 * a number when the view is created and again on each resume, when the list is redrawn so that
 * rows rebind with the new size.
 */
package com.renvovik.enarnews.saudishift;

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

public class SaudiShiftListFragment extends SherlockFragment {
	/**
	 * Static and never assigned in this class; getCount returns 0 while it is null.
	 */
	public static RSSFeed feed;
	String feedLink;
	ImageView abiv;
	RelativeLayout ll;
	public static ListView lv;
	public static LinearLayout progress;
	public static CustomListAdapter adapter;

	private float fontSizeNumber;
	/**
	 * The title view of the most recently bound row; onResume resizes it.
	 */
	TextView tvTitle; 	



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.feed_list, container,
				false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		// The progress area starts visible and the list hidden; this class never switches them
		// back.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);

		// font size 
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

		// Applies the relevant data to the UI
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				final int pos = position;
				Log.d("YOUM7","in click");
				Bundle bundle = new Bundle();
				// putSerializable requires RSSFeed to be Serializable; the detail activity
				// receives the full feed plus the tapped index under "pos".
				bundle.putSerializable("feed", feed);
				try {
					Log.d("YOUM7","in try");

					Intent intent = new Intent(getActivity(),
							SaudiShiftDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
                    e.printStackTrace();
					Log.d("YOUM7","in catch");
				}
			}
		});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater MI = getSherlockActivity().getSupportMenuInflater();
		MI.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, MI);
	}

	@Override
	public void onResume() {

		// font size  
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
			// tvTitle is null until getView has bound a row, and the exception then also skips
			// invalidateViews. Once tvTitle is set, invalidateViews rebinds the visible rows so
			// every title takes the new size.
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
		public SaudiShiftImageLoader youm7ImageLoader;

		public CustomListAdapter(Activity act) {
			layoutInflater = (LayoutInflater) act
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Created from the application context rather than from the activity passed in.
			youm7ImageLoader = new SaudiShiftImageLoader(
					act.getApplicationContext());
		}

		@Override
		public int getCount() {
			int count = 0;
			try {
				count = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}

			return count;
		}

		@Override
		public Object getItem(int pos) {
			// Returns the position boxed as an Integer, not the RSSItem.
			return pos;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			View view = convertView;

			int p = pos;
			if (view == null)
				view = layoutInflater.inflate(R.layout.masrawy_list_item, null);
			ImageView iv = (ImageView) view.findViewById(R.id.thumb);
			tvTitle = (TextView) view.findViewById(R.id.title);
			TextView tvDate = (TextView) view.findViewById(R.id.date);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
			// The image URL and the target view go to the loader, while the title and date are set
			// directly from the same item.
			youm7ImageLoader.DisplayImage(feed.getItem(p).get_image(), iv);
			tvTitle.setText(feed.getItem(p).get_title());
			tvDate.setText(feed.getItem(p).get_date());
			return view;
		}

	}

}
