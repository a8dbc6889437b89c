/*
 * Lists the items of a shared RSSFeed in a ListView and opens a detail screen when a row is
 * tapped. The adapter reads the public static feed field, which this class never assigns; while
 * feed is null, getCount catches the failure and reports zero rows. Title text size comes from the
 * Arabic_Fragment.fontSize setting, read in onCreateView and again in onResume, which redraws the
 * rows. A tap serializes the whole feed and the tapped position into an Intent.
 */
package com.renvovik.enarnews.elwatankw;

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
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ElWatanKwListFragment extends SherlockFragment {
	String feedLink ;
	/**
	 * Static, so the list view, feed, progress layout and adapter are shared by every instance of
	 * this fragment and can be reached from outside it.
	 */
	public static ListView lv ;
	public static RSSFeed feed ;
	public static LinearLayout progress;
	private LayoutInflater layoutInflater;
	public static CustomListAdapter adapter;
	/**
	 * Size in sp for row titles; stays 0 until a fontSize branch below matches.
	 */
	private float fontSizeNumber;
	TextView tvTitle;
	/**
	 * Last position bound by getView; ImageViewTask reads it to choose which item's image to
	 * fetch.
	 */
	int pos;
	RelativeLayout ll; 
	ImageView iv ,abiv;
	
	Application app ;

	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 // Inflate the layout for this fragment
		 setHasOptionsMenu(true);
		 View view = inflater.inflate(R.layout.elwatan_feed_list, container, false);
		 lv = (ListView) view.findViewById(R.id.listview);
		 lv.setVerticalFadingEdgeEnabled(true);
		 ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
		 progress = (LinearLayout) view.findViewById(R.id.progress);
		 progress.setVisibility(View.VISIBLE);
		 lv.setVisibility(View.INVISIBLE);
			// This local TextView shadows the static progress layout field, so only the label's
			// typeface is set here.
			TextView progress = (TextView) view.findViewById(R.id.textView);
			progress.setTypeface(MainActivity.tfArabic);
			// "extrasmall" must be tested before "small" because contains("small") also matches
			// it: "extrasmall" gives 11, but with the tests in the other order it would give 13.
			// If no branch matches, the earlier value is kept.
			if (Arabic_Fragment.fontSize.contains("extrasmall")){
				fontSizeNumber = 11;
			}
			else if (Arabic_Fragment.fontSize.contains("small")){
				fontSizeNumber = 13;
			}
			else if (Arabic_Fragment.fontSize.contains("normal")){
				fontSizeNumber = 16;
			}
			else if (Arabic_Fragment.fontSize.contains("medium")){
				fontSizeNumber = 19;
			}
			else if (Arabic_Fragment.fontSize.contains("large")){
				fontSizeNumber = 22;
			}
		 
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		
		
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		@Override
    		public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2,
    				long arg3) {
    			int pos = arg2 ;
    	        Bundle bundle = new Bundle();
    	        // The detail activities get the whole feed, not just one item, plus the tapped
    	        // index under "pos".
    	        bundle.putSerializable("feed", feed);
    	       
    	        // items without a description are shown as a web page
    	        if(feed.getItem(pos).get_description().length() < 2){
    	        Intent i = new Intent(getActivity(), ElWatanKwWebDetailActivity.class);
    			i.putExtras(bundle);
    			i.putExtra("pos",pos);
    			startActivity(i);
    	        }
    	        else{
    	        	Intent i = new Intent(getActivity(), ElWatanKwDetailActivity.class);
        			i.putExtras(bundle);
        			i.putExtra("pos",pos);
        			startActivity(i);	
    	        }
    		}
    		});
		

		 return view;}
	 
	 
	 @Override
	 public void onCreateOptionsMenu(Menu menu,
				com.actionbarsherlock.view.MenuInflater inflater) {
		 // Inflates with the Sherlock support inflater rather than the inflater passed in.
		 MenuInflater menuInflater = getSherlockActivity().getSupportMenuInflater();
			menuInflater.inflate(R.menu.main_menu_ar, menu);
			super.onCreateOptionsMenu(menu, menuInflater);
		 }
	 
	 
	 
	 
	 
	    @Override
		public void onResume() {
	    	// Repeats the fontSize mapping from onCreateView so a setting changed while this
	    	// fragment was paused takes effect on return.
	    	if (Arabic_Fragment.fontSize.contains("extrasmall")){
				fontSizeNumber = 11;
			}
			else if (Arabic_Fragment.fontSize.contains("small")){
				fontSizeNumber = 13;
			}
			else if (Arabic_Fragment.fontSize.contains("normal")){
				fontSizeNumber = 16;
			}
			else if (Arabic_Fragment.fontSize.contains("medium")){
				fontSizeNumber = 19;
			}
			else if (Arabic_Fragment.fontSize.contains("large")){
				fontSizeNumber = 22;
			}
	    	// tvTitle is null until getView has run once; the catch then swallows the failure.
	    	// Otherwise invalidateViews makes getView rebind every visible row with the new
	    	// fontSizeNumber.
	    	try{
	    		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSizeNumber);
	    		lv.invalidateViews();
	    	}
	    	catch(Exception e){
	    		
	    	}
			super.onResume();
		}


	public class CustomListAdapter extends BaseAdapter {


		/*
		 * CONSTRUCTOR SETS UP THE INFLATER AND THE IMAGE LOADER
		 */
		public CustomListAdapter(Activity context) {

			// Fills the fragment's layoutInflater, which getView uses, and creates the image
			// loader whose cache onDestroy clears.
			layoutInflater = (LayoutInflater)context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cnnImageLoader = new ElWatanKwImageLoader(context.getApplicationContext());
		}


		@Override
		public int getCount() {
			int count = 0;
			try {
				count = feed.getItemCount();
			} catch (Exception c){
				c.printStackTrace();
			}
			return count;
		}

		@Override
		public Object getItem(int id) {
			// The row's object is just its position, so getItem(3) returns 3; row data is read
			// from feed by index instead.
			return id;
		}// get current Object (Set to integer) based on position (since its set equal to begin with)

		@Override
		public long getItemId(int id) {
			return id; // get current Object-position id
		}


		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// Written on every bind, so it ends up holding whichever row was bound last, not
			// necessarily the row on screen.
			pos = position;

				

					View v = view;
					// Reuses a recycled row view when the ListView supplies one and inflates a new
					// row only when it does not.
					if (v == null) {
						v = layoutInflater.inflate(R.layout.cnn_list_item, null);

					}

					// GET VIEWS FROM LISTVIEW
					ImageView iv = (ImageView) v.findViewById(R.id.elwatan_thumb);
					

					// Kept in a field so onResume can resize the most recently bound title.
					tvTitle = (TextView) v.findViewById(R.id.elwatan_title);
					
					TextView tvDate = (TextView) v.findViewById(R.id.elwatan_date);
					
					// Each bind also reapplies the current size, which is how invalidateViews
					// spreads a size change to every row.
					tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSizeNumber);
					tvTitle.setTypeface(MainActivity.tfArabic);
					tvDate.setTypeface(MainActivity.tfArabic);	
					iv.setImageResource(R.drawable.elwatan_kw);
					tvTitle.setText(feed.getItem(pos).get_title());
					tvDate.setText(feed.getItem(pos).get_date());
				
				return v;

			} 
		
		
	} 
			/**
			 * Shared between ImageViewTask and downloadBitmap; it holds the last bitmap either of
			 * them produced.
			 */
			Bitmap image;

			/**
			 * Fetches the image of the item at pos off the main thread and shows it in the iv
			 * field, with a fallback drawable when nothing was decoded.
			 */
			class ImageViewTask extends AsyncTask<Void, Void, Void> {



				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected Void doInBackground(Void... params) {
					try{
						image = downloadBitmap(feed.getItem(pos).get_image());
					}
					catch (Exception e){
					e.printStackTrace();
					}
					return null; 
					
				}
				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					// A null image means the download failed or the bytes did not decode, so the
					// masrawy drawable is shown instead.
					if(image != null)
					iv.setImageBitmap(image);
					else {
				iv.setImageResource(R.drawable.masrawy);}
					
				}
			}

			/**
			 * Sends a GET request and decodes the body into the shared image field. A non-200
			 * status returns null. An exception aborts the request and then returns whatever image
			 * already held.
			 */
			private Bitmap downloadBitmap(String url) {
				// initialize the default HTTP client object
				final DefaultHttpClient client = new DefaultHttpClient();

				//forming a HttpGet request 
				final HttpGet getRequest = new HttpGet(url);
				try {

					HttpResponse response = client.execute(getRequest);

					//check 200 OK for success
					final int statusCode = response.getStatusLine().getStatusCode();

					// Any status other than 200, including a redirect such as 301, is treated as a
					// failure.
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

							// decoding stream data back into image bitmap that android understands
							image = BitmapFactory.decodeStream(inputStream);


						} finally {
							// Closes the stream and consumes the entity in a finally block so the
							// connection is released even if decoding throws.
							if (inputStream != null) {
								inputStream.close();  
							}
							entity.consumeContent();
						}
					}
				} catch (Exception e) {
					getRequest.abort();
					Log.e("ImageDownloader", "Something went wrong while" +
							" retrieving bitmap from " + url + e.toString());
				} 

				return image;
			}
			/**
			 * Created in the adapter constructor, so it is null if the adapter was never built.
			 */
			public ElWatanKwImageLoader cnnImageLoader;

			@Override
			public void onDestroy() {
		      	  // The catch covers the case where the loader was never created.
		      	  System.gc();
		      	  try{
		      	  cnnImageLoader.clearCache();} catch (Exception e ){}
		      	  super.onDestroy();
		        }



	}
