/*
 * Shows the RSS items held in the static feed as a list of rows with a thumbnail, title and date.
 * Tapping a row opens FifaArabiaDetailActivity with the whole feed and the row position. The title
 * size comes from the Arabic_Fragment.fontSize setting. It is read when the view is created and
 * again on every resume, so a changed setting shows up after returning. Thumbnails go through
 * FifaArabiaImageLoader, whose cache is cleared on destroy. ImageViewTask and downloadBitmap share
 * the pos, image and iv fields.
 */
package com.renvovik.enarnews.fifaarabia;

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

public class FifaArabiaListFragment extends SherlockFragment {
   public static LinearLayout progress;
   public FifaArabiaImageLoader bbcArabicImageLoader;
   /**
    * Static, so every instance of this fragment and its adapter reads the same feed; it may still
    * be null when the list first binds.
    */
   public static RSSFeed feed;
   private LayoutInflater layoutInflater;
   public static ListView lv;
   RelativeLayout ll;
   Bitmap image;
   String feedLink;   
   ImageView iv;
   ImageView abiv;   
   int pos;
   TextView tvTitle;
   /**
    * Stays 0 if the setting matches none of the names below, or keeps the value from the previous
    * check.
    */
   private float fontSizeNumber;
   public static CustomListAdapter adapter;
   Application app;
   
   @Override


	
public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
	this.setHasOptionsMenu(true);
	
	View root = inflater.inflate(R.layout.elwatan_feed_list, container, false);
    lv = (ListView)root.findViewById(R.id.listview);
    lv.setVerticalFadingEdgeEnabled(true);
    ll = (RelativeLayout)root.findViewById(R.id.masrawy_ll);
    progress = (LinearLayout)root.findViewById(R.id.progress);
    progress.setVisibility(View.VISIBLE);
    lv.setVisibility(View.INVISIBLE);
    TextView progressMsg = (TextView)root.findViewById(R.id.textView);
    progressMsg.setTypeface(MainActivity.tfArabic);
    // The order matters because contains("small") is also true for "extrasmall". Checked first,
    // "extrasmall" gives 11 sp instead of 13.
    if(Arabic_Fragment.fontSize.contains("extrasmall")){
      fontSizeNumber=11;
    } else if(Arabic_Fragment.fontSize.contains("small")){
      fontSizeNumber=13;
    } else if(Arabic_Fragment.fontSize.contains("normal")){
      fontSizeNumber=16;
    } else if(Arabic_Fragment.fontSize.contains("medium")){
      fontSizeNumber=19;
    } else if(Arabic_Fragment.fontSize.contains("large")){
      fontSizeNumber=22;
    }

    adapter = new CustomListAdapter(getActivity());
    lv.setAdapter(adapter);  
    // The whole feed is serialized into the intent along with the tapped index, so the detail
    // screen can page through the items without parsing again.
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id)
        {                 
        	int pos =  position;
                Bundle args = new Bundle();
                args.putSerializable("feed", feed);
                try
                {
                        Intent in = new Intent(getActivity(), FifaArabiaDetailActivity.class);
                        in.putExtras(args);
                        in.putExtra("pos", pos);
                        startActivity(in);
                }
                catch (Exception e)
                {
                        Log.e("FifaArabiaListFragment", "Could not open the detail view", e);
                }                
        }
});
   return root;
 }
  
   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {   
   // Inflate the menu; this adds items to the action bar if it is present.
	   MenuInflater inflater1 = getSherlockActivity().getSupportMenuInflater();
	   inflater1.inflate(R.menu.main_menu_ar, menu);
	  super.onCreateOptionsMenu(menu, inflater1);
  }
  
  
  /**
   * Adapter over the static feed. Its constructor also sets the fragment's layoutInflater and
   * creates the image loader, so both exist only after the adapter has been built.
   */
  public class CustomListAdapter extends BaseAdapter {     
    public CustomListAdapter(Activity activity) {    
      layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      bbcArabicImageLoader = new FifaArabiaImageLoader(activity.getApplicationContext());
           
    }     
    @Override
    public int getCount() {
        int x = 0;
        try{
            // A null feed throws here and is caught, so the list shows 0 rows until a feed is
            // assigned and the list is refreshed.
            x = feed.getItemCount();     
        } catch (Exception e){
            e.printStackTrace();
        }
	return x;
    }     
    @Override
    public Object getItem(int location) {
        // Returns the position itself rather than an RSSItem; callers must look the item up in
        // feed.
        return location;
    }     
    @Override
    public long getItemId(int position) {
	return position;
    }     
    @SuppressWarnings("deprecation")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;      
        // Writes the shared pos field on every bind, so ImageViewTask reads whichever row was
        // bound last.
        pos = position;      
        if(v==null)
            v = layoutInflater.inflate(R.layout.elwatan_list_item,null);
        ImageView iv = (ImageView)v.findViewById(R.id.elwatan_thumb);
        tvTitle = (TextView)v.findViewById(R.id.elwatan_title);
        TextView tvDate = (TextView)v.findViewById(R.id.elwatan_date);
        // The size is applied on every bind, so a change to fontSizeNumber reaches recycled rows
        // once the list rebinds.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
        tvTitle.setTypeface(MainActivity.tfArabic);
        tvDate.setTypeface(MainActivity.tfArabic);
        		// The loader is given the item's image URL and the row's ImageView; recycled rows
        		// get their image replaced.
        		bbcArabicImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
                
        tvTitle.setText(feed.getItem(pos).get_title());
        tvDate.setText(feed.getItem(pos).get_date());
        return v;
    }
}
  /**
   * Downloads the image of the item at pos off the main thread. It then shows that image in iv, or
   * the masrawy drawable when the download gave nothing.
   */
  class ImageViewTask extends AsyncTask<Void, Void, Void> { //Async Task to load image
    @Override
    protected void onPreExecute() {
        super.onPreExecute();      
    }
    @Override
    protected Void doInBackground(Void... params) {
        try {
            image = downloadBitmap(feed.getItem(pos).get_image());
        }catch (Exception e) {
            e.printStackTrace();
        }      
        return null;
    }
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (image != null)
            iv.setImageBitmap(image);
        else {
            iv.setImageResource(R.drawable.masrawy);
        }
    }
}
/* This function is used to download the image from URL */
  private Bitmap downloadBitmap(String url) {
// Returns null for any status other than 200 OK. On 200 it decodes the body into the image field
// and returns that field.
final DefaultHttpClient client = new DefaultHttpClient();
final HttpGet getRequest = new HttpGet(url);
try {
    HttpResponse response = client.execute(getRequest);
    final int statusCode = response.getStatusLine().getStatusCode();
    if (statusCode != HttpStatus.SC_OK) {
        Log.w("ImageDownloader", "Error " + statusCode
                + " while retrieving bitmap from " + url);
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
            // The entity's content is consumed even after decoding, so the client's connection is
            // released.
            entity.consumeContent();
        }
    }
} catch (Exception e) {
    // On failure the request is aborted and the method returns whatever image already held, which
    // may be a bitmap from an earlier download.
    getRequest.abort();
    Log.e("ImageDownloader", "Something went wrong while" +
            " retrieving bitmap from " + url + e.toString());
}
return image;  
}
  @Override   
  public void onResume() {
        // The setting is read again because it may have changed while another screen was showing.
        if(Arabic_Fragment.fontSize.contains("extrasmall")){
          fontSizeNumber=11;
        } else if(Arabic_Fragment.fontSize.contains("small")){
          fontSizeNumber=13;
        } else if(Arabic_Fragment.fontSize.contains("normal")){
          fontSizeNumber=16;
        } else if(Arabic_Fragment.fontSize.contains("medium")){
          fontSizeNumber=19;
        } else if(Arabic_Fragment.fontSize.contains("large")){
          fontSizeNumber=22;
        }
        try {
        	// tvTitle is null until a row has been bound, so the catch covers the first resume.
        	// invalidateViews makes every visible row rebind with the new size.
        	tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
        	lv.invalidateViews();
        } catch (Exception e){
        	
        }
            super.onResume();   
  }

  @Override   
  public void onDestroy() {
        // Clears the loader's cache so its images are not held after the fragment is gone.
        bbcArabicImageLoader.clearCache();
        System.gc();
        super.onDestroy();   
  }
}
