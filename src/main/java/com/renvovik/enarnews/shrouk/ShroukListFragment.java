/*
 * Shows the downloaded feed as rows with thumbnail, title and date, and opens a detail screen for
 * the tapped row. onCreateView inflates the layout, shows the progress panel with the list hidden,
 * picks a text size from the Arabic font setting and attaches the adapter and click handler. The
 * adapter reads the static feed field on every getCount and getView call, so rows reflect whatever
 * feed holds when the list redraws; onResume re-reads the font setting and forces a redraw so a
 * changed size reaches every row.
 */
package com.renvovik.enarnews.shrouk;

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

public class ShroukListFragment extends SherlockFragment  {

	/**
	 * Title view of the row bound last by getView; onResume uses it, and it stays null until a row
	 * has been built.
	 */
	TextView tvTitle;
	ImageView abiv;
	/**
	 * Static, so other classes can reach these; this class only reads feed and never assigns it.
	 */
	public static RSSFeed feed;
	public static ListView lv;
	public static CustomListAdapter adapter;
	String feedLink;
	public static LinearLayout progress;
	RelativeLayout ll;
	/**
	 * Row title size in sp; stays 0 if the setting matches none of the names below.
	 */
	private float fontSizeNumber;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.setHasOptionsMenu(true);
		final View view = layoutInflater.inflate(R.layout.feed_list, container,
				false);
		
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);
		// The list starts hidden behind the progress panel; nothing in this class swaps them back.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView progress_tv = (TextView) view.findViewById(R.id.textView);
		progress_tv.setTypeface(MainActivity.tfArabic);

		// Order matters because contains() matches substrings: "extrasmall" also contains "small",
		// so it must be tested first to get 11 instead of 13.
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
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				int pos = position;
				Log.d("YOUM7","in click");
				Bundle bundle = new Bundle();
				// The whole feed travels as a Serializable extra together with the row position,
				// so the detail screen can index into the same item list.
				bundle.putSerializable("feed", feed);
				try {
					Log.d("YOUM7","in try");
					Intent intent = new Intent(
							getActivity(),
							ShroukDetailActivity.class);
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
	
	public void onCreateOptionsMenu(Menu menu,
			MenuInflater inflater) {
		// Inflates the Arabic menu with ActionBarSherlock's support inflater rather than the one
		// passed in.
		MenuInflater menuInflater = getSherlockActivity()
				.getSupportMenuInflater();
		menuInflater.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, menuInflater);
	};
	
	@Override
	public void onResume() {
		
		// Repeated here so a font change made while the fragment was paused takes effect on
		// return.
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
		
		// tvTitle is null until a row exists, and that exception is ignored; invalidateViews makes
		// the list rebind its rows through getView, which applies fontSizeNumber to each title.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {
			
		}
		super.onResume();
	}

	public class CustomListAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		/**
		 * Created once per adapter and shared by every row.
		 */
		public ShroukImageLoader youm7ImageLoader;

		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			youm7ImageLoader = new ShroukImageLoader(
					activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			// While feed is still null the NullPointerException is caught and the count stays 0,
			// so the list shows no rows instead of failing.
			int count = 0;
			// get total items of RSSFeed
			try {
				count = feed.getItemCount();
			} catch (Exception c) {

				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not an RSSItem; row data is read from feed directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;

			int pos = position;

			// Reuses a recycled row when the list offers one, so every view below must be set on
			// each call, not only after inflation.
			if (convertView == null)
				vi = layoutInflater.inflate(R.layout.masrawy_list_item, null);

			ImageView img = (ImageView) vi.findViewById(R.id.thumb); // Image
			tvTitle = (TextView) vi.findViewById(R.id.title); 
			TextView date = (TextView) vi.findViewById(R.id.date); 

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			date.setTypeface(MainActivity.tfArabic);

			// Hands the item's image URL and this row's ImageView to the loader; with recycled
			// rows the same ImageView comes back for a new position.
			youm7ImageLoader.DisplayImage((feed.getItem(pos).get_image()),
					img);

			tvTitle.setText(feed.getItem(pos).get_title());
			
			date.setText(feed.getItem(pos).get_date());
			return vi;
		}
	}

	@Override
	public void onDestroy() {
		// Asks the runtime for a garbage collection, which the VM may ignore.
		System.gc();
		super.onDestroy();
	}
}
