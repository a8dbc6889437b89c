/*
 * Shows a list fragment of feed headlines, each row with a thumbnail, a title and a date. The data
 * comes from the static feed field, which this class only reads. onCreateView shows the progress
 * view, hides the list and attaches CustomListAdapter. The adapter reports no rows while feed is
 * null. A tap sends the whole feed plus the tapped position to EmaratAlyoumDetailActivity.
 * onResume reads the shared font-size setting again and redraws the rows so titles pick up the new
 * size.
 */
package com.renvovik.enarnews.emaratalyoum;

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

public class EmaratAlyoumListFragment extends SherlockFragment {

	/**
	 * The list, adapter, feed and progress view are static, so code outside this class can fill
	 * feed and switch the progress and list visibility; all instances share them.
	 */
	public static ListView lv;
	public static CustomListAdapter adapter;
	String feedLink;
	public static RSSFeed feed;
	RelativeLayout ll;
	private float fontSizeNumber;
	ImageView abiv;
	TextView tvTitle;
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

		TextView tv = (TextView) view.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfArabic);
		// The order matters because contains() is used: "extrasmall" also contains "small", so it
		// is tested first and gets 11. If no keyword matches, fontSizeNumber keeps its previous
		// value, which is 0 on first creation.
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

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				int aPos = arg2;
				Log.d("YOUM7", "in click");
				Bundle bundle = new Bundle();
				// The whole feed goes in the extras, not just the tapped item, so the detail
				// activity can use the position to step through the other items.
				bundle.putSerializable("feed", feed);
				try {
					Log.d("YOUM7", "in try");

					Intent i = new Intent(getActivity(),
							EmaratAlyoumDetailActivity.class);
					i.putExtras(bundle);
					i.putExtra("pos", aPos);
					startActivity(i);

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
		// The menu is inflated with the Sherlock activity's support inflater, not with the
		// inflater passed in.
		MenuInflater inf = getSherlockActivity().getSupportMenuInflater();
		inf.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, inf);
	}

	/** Custom Adapter Class for ListView */
	public class CustomListAdapter extends BaseAdapter {

		private LayoutInflater layoutInflater;
		public EmaratAlyoumImageLoader youm7ImageLoader;

		public CustomListAdapter(Activity a) {
			layoutInflater = (LayoutInflater) a
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			youm7ImageLoader = new EmaratAlyoumImageLoader(a
					.getApplicationContext());
		}

		@Override
		public int getCount() {
			// When feed is still null, the exception is caught and 0 is returned, so the list
			// shows no rows until a feed is assigned.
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
			// The position itself stands in for the item; rows read their data straight from feed
			// in getView.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View convertViewWrapper = convertView;
			int pos = position;
			// Recycled row views are reused and only newly needed rows are inflated, so every view
			// property has to be set again below for each position.
			if (convertViewWrapper == null) {
				convertViewWrapper = layoutInflater.inflate(
						R.layout.masrawy_list_item, null);
			}

			ImageView image = (ImageView) convertViewWrapper
					.findViewById(R.id.thumb);
			// tvTitle keeps only the title view of the most recently bound row; onResume relies on
			// it.
			tvTitle = (TextView) convertViewWrapper.findViewById(R.id.title);
			TextView tvDate = (TextView) convertViewWrapper
					.findViewById(R.id.date);

			// The font size is applied on every bind, so a changed fontSizeNumber reaches a row
			// whenever it is drawn again.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(), image);

			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return convertViewWrapper;
		}
	}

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
		// Only the last bound title view is resized directly. invalidateViews() rebuilds every
		// visible row through getView with the new size. The empty catch covers tvTitle or lv
		// still being null.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// System.gc() only asks for a collection; it does not force one.
		System.gc();

		super.onDestroy();
	}

}
