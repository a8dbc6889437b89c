/*
 * Lists the items of the static feed with thumbnail, title and date, and opens
 * AlweeamDetailActivity for the tapped row. onCreateView shows the progress view, hides the list
 * and installs CustomListAdapter; this class never assigns feed itself. Row thumbnails go through
 * the AlweeamImageLoader that the adapter builds. A second image path also exists: downloadBitmap
 * fetches a bitmap with Apache HttpClient, and ImageViewTask runs it off the UI thread. The two
 * talk through the shared pos, iv and image fields that getView wrote last. Text size follows
 * Arabic_Fragment.fontSize and is reapplied on each row bind.
 */
package com.renvovik.enarnews.alweeam;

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

public class AlweeamListFragment extends SherlockFragment {

     public static RSSFeed feed;
     public static ListView lv;
     public static CustomListAdapter adapter;
     private float fontSizeNumber;
     String feedLink;
     /**
      * image holds the bitmap most recently stored by downloadBitmap. iv is the thumbnail view of
      * the most recently bound row; both are read by ImageViewTask.
      */
     Bitmap image;
     ImageView iv;
     /**
      * Both are set by the adapter's constructor and read by the adapter as fields of the
      * enclosing fragment.
      */
     private LayoutInflater layoutInflater;
     public com.renvovik.enarnews.alweeam.AlweeamImageLoader alweeamImageLoader;
     public static LinearLayout progress; 
     RelativeLayout ll;
     TextView tvTitle;
     ImageView abiv;
     /**
      * Position of the row getView bound last; ImageViewTask reads it to choose which item's image
      * to fetch.
      */
     int pos;


    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
	    View view = inflater.inflate(R.layout.feed_list, container, false);
        lv = (ListView) view.findViewById(R.id.listview);

        lv.setVerticalFadingEdgeEnabled(true);
        ll =(RelativeLayout) view.findViewById(R.id.masrawy_ll);
         progress = (LinearLayout) view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        lv.setVisibility(View.INVISIBLE);
        TextView tv =(TextView) view.findViewById(R.id.textView);
         tv.setTypeface(MainActivity.tfArabic);
            // "extrasmall" must be tested before "small", because contains("small") matches it
            // too. For example, "extrasmall" gives 11 and "small" gives 13. An unmatched value
            // leaves the size as it was, 0 at first.
            if(Arabic_Fragment.fontSize.contains("extrasmall"))
          {
                fontSizeNumber = 11;
            }
            else if(Arabic_Fragment.fontSize.contains("small")){fontSizeNumber = 13;}
            else if(Arabic_Fragment.fontSize.contains("normal")){fontSizeNumber = 16;}
            else if(Arabic_Fragment.fontSize.contains("medium")){fontSizeNumber = 19;}
            else if(Arabic_Fragment.fontSize.contains("large")) {fontSizeNumber = 22;}
       
        adapter = new CustomListAdapter(getActivity());
        lv.setAdapter(adapter);
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
        	@Override
        	public void onItemClick(AdapterView<?> arg0, View arg1,
        	int arg2, long arg3){
      int pos = arg2;
      Log.d("YOUM7","in click");
   
      Bundle b = new Bundle();
      // The whole feed is passed as a Serializable along with the tapped position, which indexes
      // the same list the adapter shows.
      b.putSerializable("feed", feed);

      Intent i;
      try{
          Log.d("YOUM7","in try");
          i = new Intent(getActivity(), AlweeamDetailActivity.class);
          i.putExtras(b);
          i.putExtra("pos", pos);
          startActivity(i);
           }

           catch(Exception e)
           {
               e.printStackTrace();
                Log.d("YOUM7","in catch");
           }  
        }
     });

    return view;
}

    
    
    /**
     * Inner, non-static class: its constructor and getView write fields of the enclosing fragment
     * rather than their own.
     */
    public class CustomListAdapter extends BaseAdapter {
       
       
        public CustomListAdapter(Activity activity) {
            layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        alweeamImageLoader = new AlweeamImageLoader(activity.getApplicationContext());
        }
      
        
       
        @Override
        public int getCount() {
            int count =0;
        // feed is null until assigned elsewhere; the catch turns that into an empty list.
        try{ count =feed.getItemCount();}
        catch (Exception c){
        	c.printStackTrace();	
        }
        return count;

        }
      
        @Override
        public Object getItem(int pos) {
            // Returns the position, not the RSSItem.
            return pos;
        }



        
        @Override
        public long getItemId(int position) {
            return position;
        }
     
        @Override
       public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;
            // With scrolling and recycling, pos only ever holds the row bound most recently, not
            // any particular visible row.
            pos = position;
            // A recycled convertView keeps its old contents, so every view below is rebound on
            // each call.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.masrawy_list_item, null);
            }
           
            iv = (ImageView) view.findViewById(R.id.thumb);
            // tvTitle ends up pointing at the last bound row's title, which onResume uses.
            tvTitle = (TextView) view.findViewById(R.id.title);
            TextView tvDate = (TextView) view.findViewById(R.id.date);
                
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
                
            tvTitle.setTypeface(MainActivity.tfArabic);
            tvDate.setTypeface(MainActivity.tfArabic);
            alweeamImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);

            tvTitle.setText(feed.getItem(pos).get_title());
            tvDate.setText(feed.getItem(pos).get_date());
            
     
            
            return view;
        }
       
    }
 @Override
public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses the Sherlock activity's support inflater in place of the one passed in.
        com.actionbarsherlock.view.MenuInflater inflater2 = getSherlockActivity().getSupportMenuInflater(); 
        inflater2.inflate(R.menu.main_menu_ar, menu); 
        super.onCreateOptionsMenu(menu, inflater2);
	}

		  
	@Override
	public void onResume() {
	        // Recomputes the size on return, so a font-size change made while the fragment was
	        // paused is picked up.
	        if(Arabic_Fragment.fontSize.contains("extrasmall"))
                {
                        fontSizeNumber = 11;
                    }
                    else if(Arabic_Fragment.fontSize.contains("small")){fontSizeNumber = 13;}
                    else if(Arabic_Fragment.fontSize.contains("normal")){fontSizeNumber = 16;}
                    else if(Arabic_Fragment.fontSize.contains("medium")){fontSizeNumber = 19;}
                    else if(Arabic_Fragment.fontSize.contains("large")) {fontSizeNumber = 22;}
                // tvTitle is null before any row is bound, and the empty catch skips the refresh
                // then. invalidateViews rebinds every visible row through getView, which applies
                // the new size to all of them.
                try {
					tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			      lv.invalidateViews();//force the list to refresh and call the adapter's getView method again
				} catch (Exception e) {
				}

		        
		

		super.onResume();
	}
	 /**
	  * Fetches the URL synchronously with a new DefaultHttpClient, so it must run off the UI
	  * thread, as ImageViewTask.doInBackground does. A status other than 200 logs a warning and
	  * returns null. Otherwise the body is decoded with BitmapFactory, which yields null for
	  * undecodable bytes. The result is stored in the image field and returned.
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

		                return image;
		            } finally {
		                if (inputStream != null) {
		                    inputStream.close();  
		                }
		                entity.consumeContent();
		            }
		        }
		    } catch (Exception e) {
		        
		         // Could provide a more explicit error message for IOException or IllegalStateException
		        getRequest.abort();
		        Log.e("ImageDownloader", "Something went wrong while" +
		                " retrieving bitmap from " + url + e.toString());
		    } 

		    // Reached after an exception or when the response has no entity. The image field then
		    // still holds the last bitmap stored in it, or null if none was.
		    return image;
		}
	  
	  /**
	   * Fetches the image of feed item pos in the background and shows it in iv on the UI thread.
	   * Both fields are read when the task runs, so they refer to whichever row getView bound last
	   * at that moment.
	   */
	  class ImageViewTask extends AsyncTask<Void, Void, Void>{

		  @Override
		  protected void onPreExecute() {
			  super.onPreExecute();
			 
		  }
		  @Override
		  protected Void doInBackground(Void... params) {
			  try{
				  // A null feed or an out-of-range pos throws here and is caught, leaving image at
				  // its previous value.
				  image = downloadBitmap(feed.getItem(pos).get_image());
			        
			      }
			  catch(Exception e){
				  e.printStackTrace();
			  }
			  return null;
		  }
		  @Override
		  protected void onPostExecute(Void result) {
			  super.onPostExecute(result);
			  // onPostExecute runs on the UI thread, so touching iv is allowed here. A null image
			  // shows the masrawy drawable instead.
			  if(image != null)
				  iv.setImageBitmap(image);
			  else
				  iv.setImageResource(R.drawable.masrawy);
		  }	
	  }
	  @Override
	   public void onDestroy() {
	      // Only requests a garbage collection; the runtime may ignore it.
	      System.gc(); 
	      super.onDestroy();
	   }
}
