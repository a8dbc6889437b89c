/*
 * Shows the static feed as a list of thumbnail, title and date rows and opens
 * MashableDetailActivity for a tapped row. The feed and the list views are public static fields,
 * so the list reflects whatever feed they hold when it redraws. Title text size is derived from
 * English_Fragment.enfontSize in onCreateView and again in onResume, and the adapter applies it
 * each time it binds a row. getView stores the last bound position, image view and title view in
 * fields, which onResume and ImageViewTask then read. downloadBitmap fetches an image with the
 * Apache HTTP client and keeps the result in the shared image field.
 */
package com.renvovik.enarnews.mashable;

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
import com.renvovik.enarnews.English_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MashableListFragment extends SherlockFragment {
	public static ListView lv;
	public MashableImageLoader engadgetImageLoader;
	public static CustomListAdapter adapter;
	ImageView iv;
	ImageView abiv;
	RelativeLayout ll;
	Bitmap image;

	private float fontSizeNumber;

	public static LinearLayout progress;
	public static RSSFeed feed;
	/**
	 * The position of the row most recently bound by getView, not the selected row.
	 */
	int pos;
	TextView tvTitle;
	private LayoutInflater layoutInflater;
	String feedLink;

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		MenuInflater inflater2 = getSherlockActivity().getSupportMenuInflater();
		inflater2.inflate(R.menu.main_menu_en, menu);
		super.onCreateOptionsMenu(menu, inflater2);
	}




	/**
	 * The list starts hidden behind the progress view, and this method does not show it again.
	 */
	public View onCreateView(LayoutInflater inflate, ViewGroup container,Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view=inflate.inflate(R.layout.en_feed_list, container, false);

		lv=(ListView)view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout)view.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);

		TextView tv = (TextView)view.findViewById(R.id.textView);
		tv.setTypeface(MainActivity.tfEnglish);

		// "extrasmall" must be tested before "small" because contains("small") also matches it. If
		// no keyword matches, the previous size is kept, which is 0 on first creation.
		if(English_Fragment.enfontSize.contains("extrasmall"))
		{
			fontSizeNumber = 11;
		}
		else if(English_Fragment.enfontSize.contains("small")){
			fontSizeNumber = 13;
		}
		else if(English_Fragment.enfontSize.contains("normal")){
			fontSizeNumber = 16;
		}
		else if(English_Fragment.enfontSize.contains("medium")){
			fontSizeNumber = 19;
		}
		else if(English_Fragment.enfontSize.contains("large")){
			fontSizeNumber = 22;
		}

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				int pos=arg2;
				Log.d("YOUM7", "in click");

				Bundle extras = new Bundle();
				// The whole feed travels in the intent, so the detail screen gets every item along
				// with the tapped position.
				extras.putSerializable("feed", feed);

				try{
					Log.d("YOUM7", "in try");

					Intent intent = new Intent(getActivity(), MashableDetailActivity.class);
					intent.putExtras(extras);
					intent.putExtra("pos", pos);
					startActivity(intent);
				}
				catch (Exception e) {
					e.printStackTrace();
					Log.d("YOUM7", "in catch");

				}
			}
		});
		return view;
	}

	@Override
	public void onResume() {

		if(English_Fragment.enfontSize.contains("extrasmall"))
		{
			fontSizeNumber = 11;
		}
		else if(English_Fragment.enfontSize.contains("small")){
			fontSizeNumber = 13;
		}
		else if(English_Fragment.enfontSize.contains("normal")){
			fontSizeNumber = 16;
		}
		else if(English_Fragment.enfontSize.contains("medium")){
			fontSizeNumber = 19;
		}
		else if(English_Fragment.enfontSize.contains("large")){
			fontSizeNumber = 22;
		}
		// tvTitle is only set once a row has been bound, so the catch covers a resume before that.
		// invalidateViews makes every visible row rebind with the new size.
		try {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		}catch(Exception e){}
		super.onResume();
	}

	public class CustomListAdapter extends BaseAdapter{

		public CustomListAdapter(Activity a){
			layoutInflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			engadgetImageLoader=new MashableImageLoader(a.getApplicationContext());
		}

		/**
		 * A null feed makes getItemCount throw, and the catch turns that into an empty list.
		 */
		public int getCount() {
			int x = 0;
			try{
				x = feed.getItemCount();
			}catch (Exception c){c.printStackTrace();}
			return x;
		}

		public Object getItem(int arg0) {
			return arg0;
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		/**
		 * Reuses the recycled row view when one is given. It also overwrites the shared pos, iv
		 * and tvTitle fields, so those always refer to the latest row bound.
		 */
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View vi;
			vi=arg1;
			pos = arg0;
			if(arg1==null){            	
				vi=layoutInflater.inflate(R.layout.en_list_item, null);
			}

			iv=(ImageView)vi.findViewById(R.id.thumb);
			tvTitle = (TextView)vi.findViewById(R.id.title);
			TextView tvDate = (TextView)vi.findViewById(R.id.date);

			tvTitle.setTypeface(MainActivity.tfEnglish);
			tvDate.setTypeface(MainActivity.tfEnglish);

			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);


			engadgetImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);


			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
			return vi;
		}

	}

	/**
	 * Works on the shared pos and iv. The result is for whichever row was bound last when it runs,
	 * and the masrawy drawable is shown if no bitmap was obtained.
	 */
	class ImageViewTask extends AsyncTask<Void, Void, Void>  {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch (Exception x) {
				x.printStackTrace();
			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (image != null) {
				iv.setImageBitmap(image);

			} else {

				iv.setImageResource(R.drawable.masrawy);
			}
		}
	}


	/**
	 * A non-200 status returns null. On an exception the request is aborted and the current value
	 * of the image field is returned, which may be a bitmap from an earlier call.
	 */
	private Bitmap downloadBitmap(String url) {
		
        final DefaultHttpClient client = new DefaultHttpClient();
        final HttpGet getRequest = new HttpGet(url);

        try {
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) { 
                Log.w("ImageDownloader", "Error " + statusCode + " while retrieving bitmap from " + url); 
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




	public void onDestroy() {
		// Requests a garbage collection pass before normal fragment teardown.
		System.gc();
		super.onDestroy();
	}


}
