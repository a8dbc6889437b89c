/*
 * Lists the items of a parsed feed and opens AlMadinaDetailActivity for a tapped row, passing the
 * whole feed and the row position. The list, progress bar, adapter and feed are static fields
 * shared across instances. The view starts showing progress with the list hidden. The title size
 * comes from Arabic_Fragment.fontSize, read in both onCreateView and onResume, and the adapter
 * applies it as each row is drawn, loading thumbnails through AlMadinaImageLoader.
 */
package com.renvovik.enarnews.almadina;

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

public class AlMadinaListFragment extends SherlockFragment {
	ImageView abiv;
	RelativeLayout ll;
	public static ListView lv;
	private float fontSizeNumber;
	/**
	 * Not assigned in this class; while it is null, getCount reports zero rows.
	 */
	public static RSSFeed feed;
	public static LinearLayout progress;
	public static CustomListAdapter adapter; 
	String feedLink;
	TextView tvTitle;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);

		View view = inflater.inflate(R.layout.feed_list, container, false);
		lv = (ListView)view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout)view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout)view.findViewById(R.id.progress);
		// Starts in the loading state; nothing in this class shows the list or hides the progress.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView loadingText = (TextView)view.findViewById(R.id.textView);
		loadingText.setTypeface(MainActivity.tfArabic);
		// Order matters: "extrasmall" also contains "small", so it is tested first. "medium" gives
		// 19 and "large" gives 22; an unmatched value leaves 0 on first creation.
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
			fontSizeNumber = 11;
		}
		else if(Arabic_Fragment.fontSize.contains("small")){
			fontSizeNumber = 13;
		}
		else if(Arabic_Fragment.fontSize.contains("normal")){
			fontSizeNumber = 16;
		}
		else if(Arabic_Fragment.fontSize.contains("medium")){
			fontSizeNumber = 19;
		}
		else if(Arabic_Fragment.fontSize.contains("large")){
			fontSizeNumber = 22;
		}
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int pos = position;
				Log.d("YOUM7","in click");
				Bundle bundle = new Bundle();
				// The full feed travels as a Serializable extra under "feed", alongside the row
				// index under "pos".
				bundle.putSerializable("feed", feed);

				try{
					Log.d("YOUM7","in try");
					Intent intent = new Intent(getActivity(),AlMadinaDetailActivity.class);

					intent.putExtras(bundle);
					// The position indexes the feed directly, because rows are drawn in feed
					// order.
					intent.putExtra("pos", pos);

					startActivity(intent);
				} catch(Exception e ){
					e.printStackTrace();
					Log.d("YOUM7","in catch");
				}
			}
		});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// The activity's support inflater replaces the one passed in and is forwarded to super.
		com.actionbarsherlock.view.MenuInflater MenuInflater = getSherlockActivity().getSupportMenuInflater();

		MenuInflater.inflate(R.menu.main_menu_ar, menu);


		super.onCreateOptionsMenu(menu, MenuInflater);
	}
	/**
	 * Inner adapter that reads the static feed and the outer fontSizeNumber, and records the last
	 * drawn title view in tvTitle.
	 */
	public class CustomListAdapter extends  BaseAdapter {
		private LayoutInflater layoutInflater;	
		public AlMadinaImageLoader alMadinaImageLoader;

		public CustomListAdapter(Activity activity){
			//get layout inflater
			layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			alMadinaImageLoader = new AlMadinaImageLoader(activity.getApplicationContext());

		}
		@Override
		public int getCount() {
			int count = 0;
			try{
				// A null feed throws here; the empty catch turns that into zero rows without
				// logging.
				count =  feed.getItemCount();
			}catch(Exception e){
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the RSSItem; getView indexes the feed itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View  view =  convertView;
			final int pos = position;
			// Recycled rows are reused; only new rows are inflated, with no parent.
			if(view==null)
				view = layoutInflater.inflate(R.layout.masrawy_list_item, null);
			ImageView image = (ImageView)view.findViewById(R.id.thumb);
			// Overwritten on every bind, so it refers to the last row drawn, which is the only
			// view onResume resizes directly.
			tvTitle = (TextView)view.findViewById(R.id.title);
			TextView date = (TextView)view.findViewById(R.id.date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			date.setTypeface(MainActivity.tfArabic);
			// The thumbnail URL is null when the item had no media:content url attribute.
			alMadinaImageLoader.DisplayImage(feed.getItem(pos).get_image(),image);
			tvTitle.setText(feed.getItem(pos).get_title());
			date.setText(feed.getItem(pos).get_date());

			return view;
		}
	}
	@Override
	public void onResume() {
		// Repeats the onCreateView mapping so a changed preference applies on resume; keep both in
		// step.
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
			fontSizeNumber = 11;
		}
		else if(Arabic_Fragment.fontSize.contains("small")){
			fontSizeNumber = 13;
		}
		else if(Arabic_Fragment.fontSize.contains("normal")){
			fontSizeNumber = 16;
		}
		else if(Arabic_Fragment.fontSize.contains("medium")){
			fontSizeNumber = 19;
		}
		else if(Arabic_Fragment.fontSize.contains("large")){
			fontSizeNumber = 22;
		}
		// tvTitle is null before any row has been drawn, and the empty catch absorbs that.
		// invalidateViews re-runs getView for the visible rows, which applies the new size.
		try{
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		}catch(Exception e){
		}
		super.onResume();
	}
	@Override
	public void onDestroy() {
		System.gc(); 
		super.onDestroy();
	}
	
}
