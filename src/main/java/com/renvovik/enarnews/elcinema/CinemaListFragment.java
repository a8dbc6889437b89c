/*
 * Lists the entries of the static feed field in a ListView and opens CinemaDetailActivity for a
 * tapped row, passing the whole feed and the row position. The view starts in its loading state,
 * with the progress panel shown and the list hidden. Nothing here assigns feed or shows the list
 * again. Title text size comes from Arabic_Fragment.fontSize, read on create and again on resume.
 * ImageViewTask and downloadBitmap fetch one item's image over HTTP into the shared image field.
 */
package com.renvovik.enarnews.elcinema;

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
import android.widget.AdapterView.OnItemClickListener;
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

public class CinemaListFragment extends SherlockFragment{
	
	String feedLink;
	/**
	 * Static, so every instance of this fragment shares one feed; getCount treats a null feed as
	 * an empty list.
	 */
	public static RSSFeed feed;
	public static ListView lv;
	public static CustomListAdapter adapter;
	private LayoutInflater layoutInflater;
	TextView tvTitle;
	float fontSizeNumber;
	/**
	 * Index last bound by getView; ImageViewTask reads it to choose which item's image to
	 * download.
	 */
	int pos;
	ImageView abiv;
	ImageView iv;
	Bitmap image;
	public static LinearLayout progress;

	public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.elwatan_feed_list, container, false);

		lv = (ListView)view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		
		progress = (LinearLayout)view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        lv.setVisibility(View.INVISIBLE);
        
        // This local label sits inside the panel and hides the static progress field only within
        // this method.
        TextView progress = (TextView)view.findViewById(R.id.textView);
        progress.setTypeface(MainActivity.tfArabic);
		
		// Order matters because contains is a substring test: "extrasmall" also contains "small",
		// so it is checked first to get 11 rather than 13. With no match, fontSizeNumber keeps its
		// old value, which is 0 on a new instance.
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
		        Bundle bundle = new Bundle();
		        // The detail screen receives the whole feed and picks its item by the "pos" extra.
		        bundle.putSerializable("feed",feed);
				try {
				Intent i = new Intent(getActivity(), CinemaDetailActivity.class);
				i.putExtras(bundle);
				i.putExtra("pos", pos);
				startActivity(i);
				}catch (Exception e) {
					Log.e("CinemaListFragment", "Could not open detail screen", e);
				}
				
			}
		});

		return view;
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates with the Sherlock activity's support inflater instead of the one passed in, and
        // hands that one to super.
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
		
		// tvTitle holds only the row bound last, so invalidateViews is what makes every visible
		// row rebind through getView with the new size. If no row has been bound yet, the
		// exception is swallowed and the list is not invalidated.
		try{
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		lv.invalidateViews();
		}catch(Exception e){}
		super.onResume();
	}
	public class CustomListAdapter extends BaseAdapter {
      	  
		  public CustomListAdapter(Activity activity)
		  {
		   layoutInflater=(LayoutInflater)activity.
		   getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  }
		  @Override
		  public int getCount() {
			  
			  int itemCount;
			// feed.getItemCount throws while feed is null; the catch turns that into zero rows.
			try {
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
		   // Each bind overwrites the shared pos field, so it names the last row bound rather than
		   // any particular visible row.
		   pos = position;
		   if(v==null)
		    v=layoutInflater.inflate(R.layout.cnn_list_item, null);
		   ImageView iv=(ImageView)v.findViewById(R.id.elwatan_thumb);
		   tvTitle=(TextView)v.findViewById(R.id.elwatan_title);
		   TextView tvDate=(TextView)v.findViewById(R.id.elwatan_date);
		   tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
		   tvTitle.setTypeface(MainActivity.tfArabic);
		   tvDate.setTypeface(MainActivity.tfArabic);
		   
		   // Every row shows the same bundled drawable.
		   iv.setImageResource(R.drawable.elcinema);
		   tvTitle.setText(feed.getItem(pos).get_title());
		   tvDate.setText(feed.getItem(pos).get_date());
		   
		   return v;
		  }
		  
		}

	
	/**
	 * Downloads the image of the item at pos off the UI thread, then on the UI thread shows it in
	 * the iv field or falls back to the masrawy drawable when the result is null.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			try
			{
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch(Exception ex)
			   {
				 ex.printStackTrace();  
			   }
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			
			super.onPostExecute(result);
			
			if (image  != null)
			{
				iv.setImageBitmap(image);
				
			} else {
				
				iv.setImageResource(R.drawable.masrawy);
			}
				
			
			
		}

		
	}
	
	/**
	 * Sends a GET. A non-200 status logs a warning and returns null. On 200 the body is decoded
	 * into the image field, and decodeStream gives null for data it cannot decode. On an exception
	 * the request is aborted and the current value of image is returned.
	 */
	private Bitmap downloadBitmap(String url) {
	    final DefaultHttpClient client = new DefaultHttpClient();
	    final HttpGet getRequest = new HttpGet(url);

	    try {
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
	                inputStream = entity.getContent(); 
	                image = BitmapFactory.decodeStream(inputStream);

	            } finally {
	                if (inputStream != null) {
	                    inputStream.close();  
	                }
	                // Being in finally, this releases the entity even when decoding throws.
	                entity.consumeContent();
	            }
	        }
	    } catch (Exception e) {
	        // Could provide a more explicit error message for IOException or IllegalStateException
	        getRequest.abort();
	        Log.e("ImageDownloader", "Something went wrong while" +
	                " retrieving bitmap from " + url+e.toString());
	    } 


	    return image;
	}
	
	public void onDestroy() {

		   try {
		    // A null image throws here and the catch ignores it.
		    image.recycle();
		   } catch(Exception e) {}
		   
		   System.gc();
		   
		   super.onDestroy();

		}
	

}
