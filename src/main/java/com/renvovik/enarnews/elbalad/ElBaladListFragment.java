/*
 * Shows the shared static feed as a list of rows with thumbnail, title and date, and opens the
 * detail activity with the whole feed and the tapped index. Title size comes from the fontSize
 * keyword of Arabic_Fragment, applied when the view is built and again on resume. Thumbnails go
 * through ElBaladImageLoader, which the adapter constructor creates; downloadBitmap and
 * ImageViewTask form a separate fetch path that writes into the image field, released in
 * onDestroy.
 */
package com.renvovik.enarnews.elbalad;

import android.app.Activity;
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

public class ElBaladListFragment extends SherlockFragment {
	/**
	 * Public static, so the list, spinner, feed and adapter are shared across instances and
	 * reachable from other classes; feed is never assigned in this class.
	 */
	public static ListView lv;
	public static LinearLayout progress;
	public static RSSFeed feed;
	ImageView iv, abiv;
	String feedLink;
	int pos;
	/**
	 * Text size in sp for row titles; stays 0 until a fontSize keyword matches.
	 */
	float fontSizeNumber;
	private LayoutInflater layoutInflater;

	public ElBaladImageLoader elwatanImageLoader;
	public static CustomListAdapter adapter;

	TextView tvTitle;	
	Bitmap image;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = null;

		view = inflater.inflate(R.layout.elwatan_feed_list, container,
				false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);

		progress = (LinearLayout) view.findViewById(R.id.progress);
		// The spinner starts visible and the list invisible; nothing in this class swaps them.
		progress.setVisibility(View.VISIBLE);
		// invisible the listview
		lv.setVisibility(View.INVISIBLE);
		// This local shadows the static progress field; it only sets the loading label's Arabic
		// typeface.
		TextView progress = (TextView) view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);

		// Order matters: "extrasmall" contains "small", so it is tested first; "extrasmall" gives
		// 11, "small" gives 13, and an unmatched value leaves the previous size.
		if(Arabic_Fragment.fontSize.contains("extrasmall"))
			fontSizeNumber =11;
		else if(Arabic_Fragment.fontSize.contains("small"))
			fontSizeNumber =13;
		else if(Arabic_Fragment.fontSize.contains("normal"))
			fontSizeNumber =16;
		else if(Arabic_Fragment.fontSize.contains("medium"))
			fontSizeNumber =19;
		else if(Arabic_Fragment.fontSize.contains("large"))
			fontSizeNumber =22;

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);			



		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {		

				int pos = arg2;
				Bundle bundle = new Bundle();

				// The whole feed is passed with the tapped index so the detail screen can look up
				// the item itself.
				bundle.putSerializable("feed", feed);

				try {
					Intent intent = new Intent(getActivity(),ElBaladDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos",pos);
					startActivity(intent);
				}
				catch (Exception e) {
					Log.e("ElBaladListFragment", "Could not open detail screen", e);
				}
			}
		});


		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater inflater1 = getSherlockActivity().getSupportMenuInflater();
		inflater1.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, inflater1);
	}


	public class CustomListAdapter extends BaseAdapter {
		
		public CustomListAdapter(Activity activity) {
					
			// Sets the outer fragment's inflater and image loader, so getView depends on this
			// constructor having run.
			ElBaladListFragment.this.layoutInflater= (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			elwatanImageLoader = new ElBaladImageLoader(activity.getApplicationContext());
		}

		
		@Override
		public int getCount() {
			
			int count=0;		
			try{
				// While feed is still null this throws, the trace is printed and the list shows
				// zero rows.
				count = feed.getItemCount();				
			}catch(Exception c){
				c.printStackTrace();
			}
			return count;


		}

		
		@Override
		public Object getItem(int position) {
			
			return position;
		}

		
		@Override
		public long getItemId(int position) {
			
			return position;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View listItem = convertView;


			// Stores the row index in the shared pos field, which ImageViewTask also reads, so pos
			// ends up as the last row bound.
			pos=position;

			if (listItem == null)
				listItem = layoutInflater.inflate(R.layout.cnn_list_item,null);

			ImageView iv = (ImageView) listItem.findViewById(R.id.elwatan_thumb);

			tvTitle = (TextView) listItem.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) listItem.findViewById(R.id.elwatan_date);

			// Reapplied on every bind so a font change picked up in onResume reaches recycled
			// rows.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);

			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			elwatanImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);		

			tvTitle.setText(feed.getItem(pos).get_title());

			tvDate.setText(feed.getItem(pos).get_date());

			return listItem;
		}

	}	

	@Override
	public void onResume() {
		// Same keyword chain as in onCreateView, rerun so a changed setting is applied when the
		// fragment returns.
		if(Arabic_Fragment.fontSize.contains("extrasmall"))
			fontSizeNumber =11;
		else if(Arabic_Fragment.fontSize.contains("small"))
			fontSizeNumber =13;
		else if(Arabic_Fragment.fontSize.contains("normal"))
			fontSizeNumber =16;
		else if(Arabic_Fragment.fontSize.contains("medium"))
			fontSizeNumber =19;
		else if(Arabic_Fragment.fontSize.contains("large"))
			fontSizeNumber =22;
		try{
			// tvTitle is only the last bound row's title; invalidateViews rebinds every visible
			// row with the new size, and the catch covers tvTitle being null before any row was
			// drawn.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);

			lv.invalidateViews();
		}catch(Exception te){}
		super.onResume();
	}
	
	 /**
	  * Fetches url with an HTTP GET and decodes the body into the image field. A non-200 status
	  * returns null; on an exception the request is aborted and the current value of the image
	  * field is returned.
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
	                    // Releases the rest of the entity so the connection can be freed, even if
	                    // decoding failed.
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
	 class ImageViewTask extends AsyncTask<Void, Void, Void>{
			

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
			
			@Override
			protected Void doInBackground(Void... params) {
				
				try {
					// Uses the shared pos, so it loads the image of the most recently bound row.
					image = downloadBitmap(feed.getItem(pos).get_image());
					
					
				} catch (Exception e) {
					e.printStackTrace();
				}
							
				return null;
			}
			
			
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				if(image != null) {
				    
				    // Runs on the UI thread; a null result shows the masrawy drawable instead.
				    iv.setImageBitmap(image);
				} else {
				   
				    iv.setImageResource(R.drawable.masrawy);
				}
			}}
	 
	 
	@Override
	public void onDestroy() {
		try{
		// Recycles the fragment's last downloaded bitmap and empties the loader's cache; the catch
		// absorbs a null loader if no adapter was built.
		if (image != null)
			image.recycle();
		
		elwatanImageLoader.clearCache();
		}catch(Exception e){
			
		}
		System.gc();
		super.onDestroy();
	}
}
