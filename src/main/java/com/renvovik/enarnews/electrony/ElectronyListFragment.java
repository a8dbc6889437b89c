/*
 * Lists the entries of the static feed field with a thumbnail, title and date per row, and opens
 * ElectronyDetailActivity for a tapped row with the whole feed and its position. The view starts
 * in its loading state, with the progress panel shown and the list hidden; this class reads feed
 * but never assigns it or reveals the list. Thumbnails go to an ElectronyImageLoader created once
 * per adapter, and titles take an sp size chosen from Arabic_Fragment.fontSize on create and again
 * on resume.
 */
package com.renvovik.enarnews.electrony;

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

public class ElectronyListFragment extends SherlockFragment{
	
	String feedLink;
	/**
	 * Static and public, so every instance shares one feed; a null feed makes getCount return 0.
	 */
	public static RSSFeed feed;
	public static ListView lv;
	public static CustomListAdapter adapter;
	/**
	 * Holds only the title view of the row bound last, for onResume to resize.
	 */
	TextView tvTitle;
	private float fontSizeNumber;
	RelativeLayout ll;
	ImageView abiv;
	public static LinearLayout progress;
	
	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.feed_list, container, false);

		lv = (ListView)view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		
		ll = (RelativeLayout)view.findViewById(R.id.masrawy_ll);
		
		progress = (LinearLayout)view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        lv.setVisibility(View.INVISIBLE);
        
        // This local label hides the static progress field only within this method.
        TextView progress = (TextView)view.findViewById(R.id.textView);
        progress.setTypeface(MainActivity.tfArabic);
		
		// Order matters because contains is a substring test: "extrasmall" also contains "small",
		// so it is checked first to get 11 rather than 13. With no match the previous size is
		// kept, 0 on a new instance.
		if (Arabic_Fragment.fontSize.contains("extrasmall")){ fontSizeNumber=11;}
		else if (Arabic_Fragment.fontSize.contains("small")){ fontSizeNumber=13;}
		else if (Arabic_Fragment.fontSize.contains("normal")){ fontSizeNumber=16;}
		else if (Arabic_Fragment.fontSize.contains("medium")){ fontSizeNumber=19;}
		else if (Arabic_Fragment.fontSize.contains("large")){ fontSizeNumber=22;}
		
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				final int pos = position;
				Log.d("YOUM7", "in click");
		        Bundle bundle = new Bundle();
		        // The detail screen receives the whole feed and selects its item with the "pos"
		        // extra.
		        bundle.putSerializable("feed",feed);
				try {
					Log.d("YOUM7", "in try");
				Intent i = new Intent(getActivity(), ElectronyDetailActivity.class);
				i.putExtras(bundle);
				i.putExtra("pos", pos);
				startActivity(i);
				}catch (Exception e) {

					e.printStackTrace();
					Log.d("YOUM7", "in catch");
					}
				
			}
		});

		return view;
	}
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses the Sherlock activity's support inflater rather than the one passed in, and passes
        // it on to super.
        MenuInflater menuInflater = getSherlockActivity().getSupportMenuInflater();
        menuInflater.inflate(R.menu.main_menu_ar, menu);

        super.onCreateOptionsMenu(menu, menuInflater);
    }
	
	public void onResume(){


		if (Arabic_Fragment.fontSize.contains("extrasmall")){ fontSizeNumber=11;}
		else if (Arabic_Fragment.fontSize.contains("small")){ fontSizeNumber=13;}
		else if (Arabic_Fragment.fontSize.contains("normal")){ fontSizeNumber=16;}
		else if (Arabic_Fragment.fontSize.contains("medium")){ fontSizeNumber=19;}
		else if (Arabic_Fragment.fontSize.contains("large")){ fontSizeNumber=22;}
		
		// If no row has been bound yet, tvTitle is null, the exception is swallowed and the list
		// is not invalidated; otherwise invalidateViews rebinds every visible row with the new
		// size.
		try{
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSizeNumber);
		lv.invalidateViews();
		 }catch(Exception e){}
		super.onResume();
	}
	
	
	
	public class CustomListAdapter extends BaseAdapter {
		
		  private LayoutInflater layoutInflater;
		  public ElectronyImageLoader youm7ImageLoader; 
		  public CustomListAdapter(Activity activity)
		  {
			  
			  layoutInflater=(LayoutInflater)activity.
					  getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			  // Built from the application context, so the loader holds no reference to the
			  // activity itself.
			  youm7ImageLoader=new ElectronyImageLoader(activity.getApplicationContext());
			  
		  }
		  @Override
		  public int getCount() {
			  
			  int itemCount;
			try {
			   // feed.getItemCount throws while feed is null; the catch turns that into zero rows.
			   itemCount=feed.getItemCount();
			} catch (Exception e) {
				e.printStackTrace();
				
				itemCount=0;
			}
		   return itemCount;
		  }
		  @Override
		  public Object getItem(int position) {
		   // Returns the position itself, not the RSSItem.
		   return position;
		  }
		  @Override
		  public long getItemId(int position) {
		   return position;
		  }
		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		   View v=convertView;
		   final int pos = position;
		   // A row is inflated only when none is offered for reuse; a reused row keeps its old
		   // content until each view is set again below.
		   if(v==null)
		    v=layoutInflater.inflate(R.layout.masrawy_list_item, null);
		   ImageView iv=(ImageView)v.findViewById(R.id.thumb);
		   tvTitle=(TextView)v.findViewById(R.id.title);
		   TextView tvDate=(TextView)v.findViewById(R.id.date);
		   tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSizeNumber);
		   tvTitle.setTypeface(MainActivity.tfArabic);
		   tvDate.setTypeface(MainActivity.tfArabic);
		   
		   // Because rows are recycled, the same ImageView can be handed a new URL each time it is
		   // rebound.
		   youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
		   tvTitle.setText(feed.getItem(pos).get_title());
		   tvDate.setText(feed.getItem(pos).get_date());
		   
		   return v;
		  }
		 }
	
	
	
	public void onDestroy() {
		   
		   // Only requests a collection; the runtime may ignore it.
		   System.gc();
		   super.onDestroy();

		}
	

}
