/*
 * Lists the items of a statically held RSSFeed, with a thumbnail, title and date per row, and
 * opens FilfanDetailActivity when a row is tapped. The feed, list view, adapter and progress panel
 * are public static fields, and getCount reports zero until feed is set. The title size comes from
 * Arabic_Fragment.fontSize, read in onCreateView and again in onResume, where the rows are redrawn
 * so a changed setting takes effect. Thumbnails load through FilfanListImageLoader, whose cache is
 * cleared in onDestroy.
 */
package com.renvovik.enarnews.filfan;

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

public class FilfanListFragment extends SherlockFragment {
	public static RSSFeed feed;
	public static ListView lv;
	public FilfanListImageLoader bbcArabicImageLoader;
	ImageView iv;
	ImageView abiv;
	Application app;
	public static CustomListAdapter adapter;
	private LayoutInflater layoutInflater;
	public static LinearLayout progress;
	String feedLink;
	int pos;
	TextView tvTitle;

	private float fontSizeNumber;
	 RelativeLayout ll;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.elwatan_feed_list, container,
				false);
		
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout)view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);
		// The list starts hidden behind the progress panel, and nothing in this class swaps them
		// back.
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		
		TextView progress = (TextView)view.findViewById(R.id.textView);
		progress.setTypeface(MainActivity.tfArabic);
		
		// extrasmall must be tested before small, because contains("small") is also true for
		// extrasmall. The sizes are extrasmall 11 sp, small 13, normal 16, medium 19 and large 22.
		// If nothing matches, fontSizeNumber keeps its previous value, which is 0 at first.
		if (Arabic_Fragment.fontSize.contains("extrasmall")) // Change text size
			 fontSizeNumber = 11;
		
		else if (Arabic_Fragment.fontSize.contains("small")) // Change text size
			 fontSizeNumber = 13;
				
		 else if (Arabic_Fragment.fontSize.contains("normal")) // Change text size
			 fontSizeNumber = 16;
		
		 else if (Arabic_Fragment.fontSize.contains("medium")) // Change text size
			 fontSizeNumber = 19;
		
		else if (Arabic_Fragment.fontSize.contains("large")) // Change text size
			 fontSizeNumber = 22;
		
		adapter = new CustomListAdapter(this.getActivity());
		lv.setAdapter(adapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {

				int pos = arg2;
				Bundle bundle = new Bundle();
				// The whole feed is serialized with the tapped index under feed and pos, the same
				// keys FilfanDetailFragment reads from its arguments.
				bundle.putSerializable("feed", feed);
				try {
					Intent intent = new Intent(getActivity(), FilfanDetailActivity.class);
					intent.putExtras(bundle);
					intent.putExtra("pos", pos);
					startActivity(intent);
				} catch (Exception e) {
					Log.e("FilfanListFragment", "Could not open detail screen", e);
				}
			}

		});

		

		return view;
	}
  
	
	public class CustomListAdapter extends BaseAdapter {
		

		/**
		 * The constructor also sets the outer fragment's layoutInflater and image loader, which
		 * getView and onDestroy rely on.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 bbcArabicImageLoader= new FilfanListImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			// A null feed throws inside the try and leaves the count at 0, so the list shows no
			// rows until feed is set.
			int x = 0;
			try {
				x = feed.getItemCount();
			} catch (Exception c) {
				c.printStackTrace();
			}		
			return x;
		}

		@Override
		public Object getItem(int position) {
			// Returns the index itself, not the RSSItem; getView reads feed directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View listItem = convertView;
			// pos and tvTitle are outer fields, so after binding they refer to the last row drawn,
			// which is what onResume and ImageViewTask use.
			pos = position;
			if (listItem == null)
				listItem = layoutInflater.inflate(R.layout.elwatan_list_item, null);
				
			ImageView iv = (ImageView) listItem.findViewById(R.id.elwatan_thumb);

			tvTitle = (TextView) listItem.findViewById(R.id.elwatan_title);
			TextView tvDate = (TextView) listItem.findViewById(R.id.elwatan_date);

			// The size is set on every bind because convertView may be a row bound under an older
			// font size.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);
			
			// The URL is the one the parser took from the description's first img, and it may be
			// an empty string.
			bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return listItem;
		}
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuInflater inflter = getSherlockActivity().getSupportMenuInflater();
	
		inflter.inflate(R.menu.main_menu_ar, menu);
		
		super.onCreateOptionsMenu(menu, inflter);
	} 
	
	/** Called when the fragment is visible to the user and actively running. */
		 @Override
	public void onResume() {
			if (Arabic_Fragment.fontSize.contains("extrasmall")) // Change text size
				 fontSizeNumber = 11;
			
			else if (Arabic_Fragment.fontSize.contains("small")) // Change text size
				 fontSizeNumber = 13;
					
			 else if (Arabic_Fragment.fontSize.contains("normal")) // Change text size
				 fontSizeNumber = 16;
			
			 else if (Arabic_Fragment.fontSize.contains("medium")) // Change text size
				 fontSizeNumber = 19;
			
			else if (Arabic_Fragment.fontSize.contains("large")) // Change text size
				 fontSizeNumber = 22;
			
			
			// tvTitle is null until a row has been bound, so that exception is swallowed.
			// invalidateViews makes getView rebind the visible rows with the new size.
			try{
				tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSizeNumber);
				lv.invalidateViews();
			}
			catch(Exception e){ }
			super.onResume();

	  }


	Bitmap image;

	/**
	 * Fetches an image with the Apache HTTP client. A non-200 status returns null at once.
	 * Otherwise the stream is decoded into the image field, and the stream is closed and the
	 * entity consumed in finally. Any exception aborts the request and is logged, and the result
	 * is returned through the image field that onPostExecute also reads.
	 */
	private Bitmap downloadBitmap(String url)

	{

	DefaultHttpClient client = new DefaultHttpClient();

	    final HttpGet getRequest = new HttpGet(url);

	    try

	    {

	        HttpResponse response = client.execute(getRequest);

	        final int statusCode = response.getStatusLine().getStatusCode();


	        if (statusCode != HttpStatus.SC_OK)
	        {
	            Log.w("ImageDownloader", "Error " + statusCode +

	                    " while retrieving bitmap from " + url);

	            return null;

	        }

	        

	        final HttpEntity entity = response.getEntity();

	        if (entity != null)

	        {

	            InputStream inputStream = null;

	            try

	            {

	                inputStream = entity.getContent();

	                image =  BitmapFactory.decodeStream(inputStream);

	            }

	            finally

	            {

	                if (inputStream != null)

	                {

	                    inputStream.close();

	                }

	                entity.consumeContent();

	            }

	        }

	    }

	    catch (Exception e)

	    {

	        // Could provide a more explicit error message for IOException or IllegalStateException

	        getRequest.abort();

	        Log.e("ImageDownloader", "Something went wrong while " +

	                "retrieving bitmap from " + url +  e.toString());

	    }


	    return image;

	}
	
	class ImageViewTask extends AsyncTask<Void, Void, Void> 
	  {
	
	  @Override

	  protected void onPreExecute()
	  {

	    super.onPreExecute();

	  }

	 
	  @Override
	  protected Void doInBackground(Void... params)
	  {

		 try{
		  // Runs off the UI thread and downloads the thumbnail for the row index currently held in
		  // pos.
		  image = downloadBitmap(feed.getItem(pos).get_image());
		 }
		 catch(Exception e){e.printStackTrace();}

	    return null;

	  }


	  @Override
	  protected void onPostExecute(Void result)
	  {
		  super.onPostExecute(result);
		  
		  // Runs on the UI thread, and a null bitmap falls back to the masrawy drawable.
		  if(image != null)
			  iv.setImageBitmap(image);
			else
				 iv.setImageResource(R.drawable.masrawy);
	
	  }

	  }
	  
	
	@Override
	public void onDestroy() {
		// Drops the cached thumbnails so they are not kept after the fragment ends; System.gc is
		// only a request.
		bbcArabicImageLoader.clearCache();
				
		System.gc();
		super.onDestroy();
	}
	
}
