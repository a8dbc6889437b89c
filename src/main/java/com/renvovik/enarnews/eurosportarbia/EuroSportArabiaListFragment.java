/*
 * Shows the items of a static RSSFeed in a ListView, one row per item with thumbnail, title and
 * date, and opens EuroSportArabiaDetailActivity when a row is tapped. onCreateView builds the list
 * hidden behind a progress view and attaches the adapter. feed, lv, adapter and progress are
 * public statics, so they can be filled and switched from outside this class. The title size comes
 * from the shared Arabic_Fragment.fontSize setting, which is read at creation and again on every
 * resume; each resume then redraws the visible rows.
 */
package com.renvovik.enarnews.eurosportarbia;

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

public class EuroSportArabiaListFragment extends SherlockFragment{

	/**
	 * The adapter reads this on every call, and while it is null the list reports no rows.
	 */
	public static RSSFeed feed;

	public static ListView lv;
	public static CustomListAdapter adapter;
	public  static LinearLayout progress;
	String feedLink;
	ImageView abiv;
	RelativeLayout ll;
	TextView tvTitle;
	private float fontSizeNumber;
	

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		setHasOptionsMenu(true);

		View view = inflater.inflate(R.layout.feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);

		 lv.setVerticalFadingEdgeEnabled(true);	

		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);

		// The progress view is shown and the list hidden here, and nothing in this class reverses
		// that.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		// This local shadows the progress field and refers to the loading text, not to the
		// progress layout.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		// font
		progress.setTypeface(MainActivity.tfArabic);

		// font size
		
		
		
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			// "extrasmall" must be tested before "small", because contains("small") also matches
			// it. If no keyword matches, fontSizeNumber keeps its previous value, which is 0 on a
			// fresh fragment.
			fontSizeNumber = 11;

		} 
		else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = 13;

		} 
		else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = 16;

		} 
		else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = 19;

		} 
		else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = 22;
		}
		
	
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {

				int pos = position;
				Log.d("YOUM7", "in click");
				// Assign data to RSSFeed Object
				Bundle bundle = new Bundle();
				// The whole feed is serialized into the intent, so RSSFeed must stay Serializable,
				// and the tapped index travels as "pos".
				bundle.putSerializable("feed", feed);
				
				try {
					Log.d("YOUM7", "in try");
					Intent intent = new Intent(getActivity(),
							EuroSportArabiaDetailActivity.class);
					intent.putExtras(bundle);	intent.putExtra("pos", pos);
					
					startActivity(intent);
					
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("YOUM7", "in catch");
				}

			}
		});
		return view;

	}

	/**
	 * Reads items straight from the static feed by position. getItem and getItemId return the
	 * position itself, not an RSSItem.
	 */
	public class CustomListAdapter extends BaseAdapter {
		
		

		private LayoutInflater layoutInflater;
		public EuroSportArabiaImageLoader youm7ImageLoader ;

		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Create ImageLoader
			youm7ImageLoader = new EuroSportArabiaImageLoader(
					activity.getApplicationContext());
		}
		
		

		@Override
		public int getCount() {
			// A null feed throws inside this try, and the exception is printed and reported as
			// zero rows.
			int count = 0;
			
			try{
				count = feed.getItemCount();
				
			}catch(Exception c){
				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int pos) {
			return pos;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent){
			
			View itemView = convertView;
			
		
			
			// Layout Inflater
			
			if(itemView==null){
				// Rows are recycled: a view is inflated only when the ListView has none to reuse,
				// and every child is rebound below.
				itemView = layoutInflater.inflate(R.layout.masrawy_list_item, null);
		}
			
			
			ImageView iv = (ImageView) itemView.findViewById(R.id.thumb);
			// tvTitle is a fragment field, so it ends up pointing at the most recently bound row's
			// title, and onResume relies on that.
			tvTitle = (TextView) itemView.findViewById(R.id.title);
			TextView tvDate = (TextView) itemView.findViewById(R.id.date);


			// Set font settings
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			
			// Set Thumb
			youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			// Set title
			tvTitle.setText(feed.getItem(pos).get_title());

			// Set Date
			tvDate.setText(feed.getItem(pos).get_date());
		
		
		
		
			return itemView;
	}
	

		}
	

	// option menu of the app
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		// The Sherlock support inflater is used instead of the one passed in, and the same
		// inflater is passed to super.
		MenuInflater inflater2 = getSherlockActivity().getSupportMenuInflater();
		inflater2.inflate(R.menu.main_menu_ar, menu);

		super.onCreateOptionsMenu(menu, inflater2);

	}

	@Override
	public void onResume() {
		
		
		
		// Uses the same keyword-to-size mapping and ordering rule as onCreateView, so a changed
		// setting takes effect when the fragment resumes.
		if (Arabic_Fragment.fontSize.contains("extrasmall")) {
			fontSizeNumber = 11;

		} 
		else if (Arabic_Fragment.fontSize.contains("small")) {
			fontSizeNumber = 13;

		} 
		else if (Arabic_Fragment.fontSize.contains("normal")) {
			fontSizeNumber = 16;

		} 
		else if (Arabic_Fragment.fontSize.contains("medium")) {
			fontSizeNumber = 19;

		} 
		else if (Arabic_Fragment.fontSize.contains("large")) {
			fontSizeNumber = 22;
		}
		
		// Resizes the last bound title at once, then invalidates the list so getView rebinds every
		// visible row at the new size. If no row has been bound yet, tvTitle is null and the
		// exception is ignored.
		try{
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		lv.invalidateViews();
		}catch (Exception c) {
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
	
		// This only asks the runtime to collect garbage; it does not force a collection.
		System.gc();
		
		super.onDestroy();
	}


	
}
