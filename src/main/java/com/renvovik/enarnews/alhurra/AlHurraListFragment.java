/*
 * Shows a parsed feed as a scrolling list and opens a detail screen for a tapped row. The list,
 * progress bar, adapter and feed are static fields shared by every instance of the fragment. The
 * view starts in a loading state with the progress shown and the list hidden. The title text size
 * is derived from Arabic_Fragment.fontSize in onCreateView and again in onResume, and the adapter
 * applies it each time a row is drawn. A tap hands the whole feed and the row position to
 * AlHurraDetailActivity.
 */
package com.renvovik.enarnews.alhurra;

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

public class AlHurraListFragment extends SherlockFragment {
	ImageView abiv;
	RelativeLayout ll;
	public static ListView lv;
	private float fontSizeNumber;
	/**
	 * Nothing in this class assigns it; while it is null, getCount catches the failure and the
	 * list shows zero rows.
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
		// Loading state: progress visible, list hidden; no code in this class reverses it.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView loadingText = (TextView)view.findViewById(R.id.textView);
		loadingText.setTypeface(MainActivity.tfArabic);
		// "extrasmall" must be tested before "small" because contains("small") is also true for
		// it. For example, "extrasmall" gives 11 and "normal" gives 16; a value matching none
		// leaves the size at its default of 0.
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
				// The detail activity receives the entire feed under "feed" and the row index
				// under "pos", so it can look up the item itself.
				bundle.putSerializable("feed", feed);

				try{
					Log.d("YOUM7","in try");
					Intent intent = new Intent(getActivity(),AlHurraDetailActivity.class);

					intent.putExtras(bundle);
					// The row position is used directly as an index into the feed, which matches
					// because rows are drawn in feed order.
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

		// The Sherlock support inflater from the activity is used instead of the one passed in,
		// and that same inflater is passed on to super.
		com.actionbarsherlock.view.MenuInflater MenuInflater = getSherlockActivity().getSupportMenuInflater();

		MenuInflater.inflate(R.menu.main_menu_ar, menu);


		super.onCreateOptionsMenu(menu, MenuInflater);
	}
	/**
	 * Inner class, so it reads the outer fragment's fontSizeNumber and writes its tvTitle field;
	 * row data comes straight from the static feed.
	 */
	public class CustomListAdapter extends  BaseAdapter {
		private LayoutInflater layoutInflater;	
		public AlHurraImageLoader youm7ImageLoader;

		public CustomListAdapter(Activity activity){
			//get layout inflater
			layoutInflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			youm7ImageLoader = new AlHurraImageLoader(activity.getApplicationContext());

		}
		@Override
		public int getCount() {
			int count = 0;
			try{
				// Throws while feed is null; the catch prints the trace and the list reports zero
				// rows.
				count =  feed.getItemCount();
			}catch(Exception e){
				e.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the RSSItem; getView reads the feed directly
			// instead.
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
			// A recycled row is reused as is; only a new row is inflated, with no parent attached.
			if(view==null)
				view = layoutInflater.inflate(R.layout.masrawy_list_item, null);
			ImageView image = (ImageView)view.findViewById(R.id.thumb);
			// tvTitle always ends up holding the title view of the most recently drawn row, which
			// is the only view onResume can resize directly.
			tvTitle = (TextView)view.findViewById(R.id.title);
			TextView date = (TextView)view.findViewById(R.id.date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			date.setTypeface(MainActivity.tfArabic);
			// The thumbnail URL may be null when the feed item had no enclosure url attribute.
			youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(),image);
			tvTitle.setText(feed.getItem(pos).get_title());
			date.setText(feed.getItem(pos).get_date());

			return view;
		}
	}
	@Override
	public void onResume() {
		// Same mapping as in onCreateView, so a changed size preference takes effect when the
		// fragment resumes; the two blocks must stay in step.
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
		// tvTitle is null until a row has been drawn, and the empty catch absorbs that.
		// invalidateViews makes every visible row go back through getView, which applies the new
		// size.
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
