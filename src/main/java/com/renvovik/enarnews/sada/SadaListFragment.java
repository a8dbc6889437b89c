/*
 * Shows a feed as a scrolling list of title and date rows, reading items from the static feed
 * field through an inner BaseAdapter and opening SadaDetailActivity on a tap. The title text size
 * comes from Arabic_Fragment.fontSize, mapped to a number in onCreateView and again in onResume,
 * where the list is redrawn so that rows pick up the change. getView records the last bound
 * position in pos and the last title view in tvTitle, and both are shared with the rest of the
 * fragment. downloadBitmap and ImageViewTask fetch the image of the item at pos over HTTP on a
 * background thread and show it in the iv field, or show a bundled drawable if there is no bitmap.
 */
package com.renvovik.enarnews.sada;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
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
import com.renvovik.enarnews.parser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class SadaListFragment extends SherlockFragment {
	/**
	 * Static and never assigned in this class; while it is null, getCount returns 0 and the list
	 * stays empty.
	 */
	public static RSSFeed feed;
	String feedLink;
	/**
	 * Shared state: downloadBitmap fills it on a background thread and ImageViewTask.onPostExecute
	 * reads it on the UI thread.
	 */
	Bitmap image;
	ImageView abiv;
	RelativeLayout ll;
	public static ListView lv;
	public static LinearLayout progress;
	public static CustomListAdapter adapter;
	 /**
	  * Written by CustomListAdapter.getView with each position it binds, so it holds the row drawn
	  * last; ImageViewTask reads it to choose which item's image to download.
	  */
	 int pos;
	/**
	 * Title size in sp; it stays 0 if fontSize contains none of the checked words.
	 */
	private float fontSizeNumber;
	private LayoutInflater layoutInflater;
	/**
	 * Points at the title view of the row getView bound most recently; onResume resizes it.
	 */
	TextView tvTitle;
	ImageView iv; 	
	Application app;
	



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.elwatan_feed_list, container,
				false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		// The progress area starts visible and the list hidden; nothing in this class switches
		// them back.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		// This local TextView shadows the static progress field, so only this label's typeface is
		// set here.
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

				Bundle bundle = new Bundle();
				// putSerializable requires RSSFeed to be Serializable. The whole feed is sent,
				// with the clicked index under "pos". A failure to start the activity is
				// logged.
				bundle.putSerializable("feed", feed);
				try {
					Intent intent = new Intent(getActivity(),
							SadaDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
					Log.e("SadaListFragment", "Could not open item " + pos, e);
				}
			}

		});
		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates with the Sherlock activity's support menu inflater instead of the one passed
		// in, and passes that same inflater to super.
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
			// Before getView has run, tvTitle is null and this line throws, and the empty catch
			// then skips invalidateViews as well. Otherwise invalidateViews makes the visible rows
			// rebind through getView, which applies fontSizeNumber to each title.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		} catch (Exception e) {

		}
		super.onResume();

	}
	
	private Bitmap downloadBitmap(String url) {


        // Initialize an HttpClient
        final DefaultHttpClient client = new DefaultHttpClient();
        final HttpGet getRequest = new HttpGet(url);

        try {
            // Any status other than 200 logs a warning and returns null without reading the body.
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                Log.w("ImageDownloader", "Error " + statusCode +
                        " while retrieving bitmap from " + url);
                return null;
                               }
            
            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                InputStream inputStream = null;
                try {
                    // getting contents from the stream
                    inputStream = entity.getContent();

                    // decoding stream data back into image Bitmap that android understands
                    image = BitmapFactory.decodeStream(inputStream);

                    
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // consumeContent finishes the entity so the client can release the connection;
                    // it runs after the stream is closed, even when decoding fails.
                    entity.consumeContent();
                }
            }
        } catch (Exception e) {
            // On any exception the request is aborted and the method goes on to return the current
            // value of the image field.
            getRequest.abort();
            Log.e("ImageDownloader", "Something went wrong while" +
                    " retrieving bitmap from " + url + e.toString());
    	   
        } 
        
        return image;        
    }
	

	class ImageViewTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {				
				// Runs off the UI thread; pos is whichever row getView bound last, so the image
				// fetched belongs to that item.
				image = downloadBitmap(feed.getItem(pos).get_image());
						
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		    // Runs on the UI thread. A null bitmap, from a non-200 status or undecodable data,
		    // makes the row show the bundled masrawy drawable instead.
		    if (image != null){
			    iv.setImageBitmap(image);

		    }else{
                iv.setImageResource(R.drawable.masrawy);
		    }
		}

	}
	

	
	@Override
	public void onDestroy() {
        System.gc();
		super.onDestroy();
	}
	
	
	
	
	public class CustomListAdapter extends BaseAdapter {

		public CustomListAdapter(Activity act) {
			// The inflater is stored in the fragment's field rather than in the adapter, and
			// getView uses it to build new rows.
			layoutInflater = (LayoutInflater) act
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			int count = 0;
			try {
				// A null feed throws here; the exception is printed and 0 is returned, so the list
				// shows no rows.
				count = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}

			return count;
		}

		@Override
		public Object getItem(int pos) {
			// Returns the position itself, boxed as an Integer, rather than an RSSItem.
			return pos;
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int p, View convertView, ViewGroup parent) {
			View view = convertView;

			// Overwrites the fragment's pos field, which ImageViewTask later reads.
			pos = p;
			if (view == null)
				view = layoutInflater.inflate(R.layout.cnn_list_item, null);
			ImageView iv = (ImageView) view
					.findViewById(R.id.elwatan_thumb);
			tvTitle = (TextView) view
					.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) view
					.findViewById(R.id.elwatan_date);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
	        // Every row gets the bundled sada drawable; no per-item image is loaded here.
	        iv.setImageResource(R.drawable.sada);
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
			return view;
		}

	}

}
