/*
 * Shows one feed as a ListView of rows with a thumbnail, title and date, and a tapped row opens
 * ElWatanDetailActivity with the feed and the row's position. The list, adapter, progress layout
 * and feed are static fields shared across instances, and the adapter reads feed for its count and
 * for every row. The title size comes from Arabic_Fragment.fontSize and is mapped to an sp value
 * when the view is built and again on every resume, when the rows are redrawn. A helper and an
 * AsyncTask can also download one bitmap into the image field.
 */
package com.renvovik.enarnews.elwtn;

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
import com.renvovik.enarnews.parser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ElWatanListFragment extends SherlockFragment {
	
	public ElWatanImageLoader elwatanImageLoader;
	
    public static ListView lv;
    public static RSSFeed feed;
    public static CustomListAdapter adapter;
    public static LinearLayout progress;

    String feedLink;

    private LayoutInflater layoutInflater;
    
    TextView tvTitle;
    
    float fontSizeNumber;
    
    int pos;
    Bitmap image;
    ImageView abiv;
    ImageView iv;
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
        
        setHasOptionsMenu(true);
        
        View view = inflater.inflate(R.layout.elwatan_feed_list, container, false);
        lv = (ListView) view.findViewById(R.id.listview);
        
        lv.setVerticalFadingEdgeEnabled(true);
        
        progress = (LinearLayout) view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        lv.setVisibility(View.INVISIBLE);
        
        // This local TextView shadows the progress field, which keeps holding the LinearLayout.
        TextView progress = (TextView) view.findViewById(R.id.textView);
        progress.setTypeface(MainActivity.tfArabic);
        
        // Compare fontSize, set number of fontSize
    	if ( Arabic_Fragment.fontSize.contains("extrasmall") ) {
    		
    		// The order matters because contains matches substrings: "extrasmall" also contains
    		// "small", so testing it first gives 11 rather than 13. A value that matches none
    		// keeps the previous fontSizeNumber, which is 0 on first creation.
    		fontSizeNumber = 11;
    		
    	} else if ( Arabic_Fragment.fontSize.contains("small") ) {
    		
    		fontSizeNumber = 13;
    		
    	} else if ( Arabic_Fragment.fontSize.contains("normal") ) {
    		
    		fontSizeNumber = 16;
    		
    	} else if ( Arabic_Fragment.fontSize.contains("medium") ) {
    		
    		fontSizeNumber = 19;
    		
    	} else if ( Arabic_Fragment.fontSize.contains("large") ) {
    		
    		fontSizeNumber = 22;
    		
    	}
        
        // Building the adapter also creates elwatanImageLoader and sets layoutInflater, so both
        // exist only from this point on.
        adapter = new CustomListAdapter(this.getActivity());
        lv.setAdapter(adapter);
            
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                
        	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
        			long arg3) {
        		int pos = arg2;
        		
        		// Create the bundle
            	Bundle bundle = new Bundle();
            	// The whole feed is serialized into the intent, together with the tapped row index
            	// under "pos".
            	bundle.putSerializable("feed", feed);

                try {

            		Intent intent;
            		intent = new Intent(ElWatanListFragment.this.getActivity(),
                			ElWatanDetailActivity.class);
                	intent.putExtras(bundle);
                	intent.putExtra("pos", pos);
            		startActivity(intent);
            		
                } catch ( Exception e ) {
                        
                	Log.e("ElWatanListFragment", "Could not open detail screen", e);
                        
                }
            }
        	});
                
        return view;
    }
    
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater menuInflater = getSherlockActivity()
                .getSupportMenuInflater();
        menuInflater.inflate(R.menu.main_menu_ar, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }
    
    @Override
    public void onResume() {
    	
        // Compare fontSize, set number of fontSize
    	if ( Arabic_Fragment.fontSize.contains("extrasmall") ) {
    		
    		// Same mapping as in onCreateView, run again so a size changed elsewhere takes effect
    		// when the fragment resumes.
    		fontSizeNumber = 11;
    		
    	} else if ( Arabic_Fragment.fontSize.contains("small") ) {
    		
    		fontSizeNumber = 13;
    		
    	} else if ( Arabic_Fragment.fontSize.contains("normal") ) {
    		
    		fontSizeNumber = 16;
    		
    	} else if ( Arabic_Fragment.fontSize.contains("medium") ) {
    		
    		fontSizeNumber = 19;
    		
    	} else if ( Arabic_Fragment.fontSize.contains("large") ) {
    		
    		fontSizeNumber = 22;
    		
    	}
        
    	try {
            // tvTitle is only the last row bound by getView, and it is null before any row exists.
            // invalidateViews makes every visible row rebind, and getView then applies
            // fontSizeNumber to each row.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            lv.invalidateViews();
    	} catch ( Exception e ) {
    		//pass
    	}
        
        super.onResume();
    }
    
    /**
     * Fetches url with an Apache HttpClient GET and decodes the body into the image field. A
     * non-200 status returns null, but a null entity or an exception returns whatever image
     * already held; on an exception the request is aborted first.
     */
    private Bitmap downloadBitmap(String url) {

        // Initialize an Apache HttpClient
        DefaultHttpClient client = new DefaultHttpClient();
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
                    // Get contents as a stream, then decode the bitmap from it
                    inputStream = entity.getContent();
                    image = BitmapFactory.decodeStream(inputStream);

                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // consumeContent finishes reading the entity even if decoding threw, so the
                    // connection is released.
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
    
    @Override
	public void onDestroy() {
		
    	try {
    		// Pixels freed by recycle must not be drawn again. The catch covers a null loader.
    		if (image != null)
    			image.recycle();
    		elwatanImageLoader.clearCache();
    	} catch ( Exception e ) {
    		//pass
    	}
    	
    	// System.gc only requests a collection, made after the bitmap and the cache are released.
    	System.gc();
		
		super.onDestroy();
	}
    
    /**
     * Rows come from the static feed by position; getItem and getItemId both return the position
     * itself.
     */
    public class CustomListAdapter extends BaseAdapter {
        
    	public CustomListAdapter(Activity activity) {
            layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            elwatanImageLoader=new ElWatanImageLoader(activity.getApplicationContext());
        }

        public int getCount() {
        	
        	// A null feed throws inside the try and the count stays 0, so the list shows no rows
        	// until feed is set.
        	int itemCount = 0;
        	try {
        		itemCount = feed.getItemCount();
        	} catch ( Exception c ) {
        		c.printStackTrace();
        	}
            return itemCount;
        }
        
        public Object getItem(int position) {
            return position;
        }
        
        public long getItemId(int position) {
            return position;
        }
        
        public View getView(int position, View convertView, ViewGroup parent) {
                
            View listItem = convertView;
            
            // pos is an outer field, so it ends up holding the last position bound, and
            // ImageViewTask reads that value.
            pos = position;
                
            // A recycled row is reused as it is; a new row is inflated only when convertView is
            // null.
            if (listItem == null)
                	listItem = layoutInflater.inflate(R.layout.elwatan_list_item,
                                null);

            ImageView iv = (ImageView) listItem.findViewById(R.id.elwatan_thumb);
            // tvTitle is overwritten on every call, so it is left pointing at the last bound row.
            tvTitle = (TextView) listItem.findViewById(R.id.elwatan_title);
            TextView tvDate = (TextView) listItem.findViewById(R.id.elwatan_date);
                
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            tvTitle.setTypeface(MainActivity.tfArabic);
            
            tvDate.setTypeface(MainActivity.tfArabic);
            
            //Image loading code
            elwatanImageLoader.DisplayImage( feed.getItem(pos).get_image(), iv );

            tvTitle.setText(feed.getItem(pos).get_title());
            tvDate.setText( feed.getItem(pos).get_date() );

            return listItem;

        }

    }
    
    /**
     * Downloads the image of the item at pos off the main thread. onPostExecute then shows it in
     * the iv field, or the masrawy drawable when image is null.
     */
    class ImageViewTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
                super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... strings) {
                try {
                       image = downloadBitmap(feed.getItem(pos).get_image());
                } catch (Exception e) {
                        e.printStackTrace();
                }
                return null;
        }

        @Override
        protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if(image != null){
                        iv.setImageBitmap(image);
                }
                else{
                        iv.setImageResource(R.drawable.masrawy);

                }
        }

    }
}
