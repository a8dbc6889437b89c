/*
 * Lists the shared static RSS feed as Arabic headlines with dates and thumbnails, sized by the
 * Arabic_Fragment.fontSize setting. onCreateView inflates the layout with the progress panel shown
 * and the list hidden, then sets a CustomListAdapter whose rows read the static feed. Tapping a
 * row opens DostorDetailActivity with the whole feed and the position. Each bound row passes its
 * image URL to a DostorImageLoader that the adapter constructor creates. onResume reads the size
 * setting again and redraws the rows.
 */
package com.renvovik.enarnews.dostor;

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

public class DostorListFragment extends SherlockFragment {
	/**
	 * Shared by every instance; a null feed makes the list report zero rows.
	 */
	public static  RSSFeed feed ;
	private LayoutInflater layoutInflater;
	public static CustomListAdapter adapter;
	public static	LinearLayout progress;
	public static ListView lv;
	RelativeLayout ll;
	String feedLink;
	private float fontSizeNumber;
	TextView tvTitle;
	ImageView iv,abiv;
	/**
	 * Set by getView to the row being bound and read by ImageViewTask to choose which image to
	 * download.
	 */
	int pos;
	Bitmap image;
	public  DostorImageLoader dostorImageLoader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.feed_list, container, false);
		lv = (ListView) view.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout)view.findViewById(R.id.masrawy_ll);
		progress = (LinearLayout) view.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		lv.setVisibility(View.INVISIBLE);
		TextView progtxt=(TextView) view.findViewById(R.id.textView);
		progtxt.setTypeface(MainActivity.tfArabic);

		
		// Substring checks, so "extrasmall" must come before "small": "extrasmall" gives 11, not
		// 13. If no word matches, the previous size stays, 0 for a new fragment.
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
			fontSizeNumber=11;
		}
		else if(Arabic_Fragment.fontSize.contains("small")){
			fontSizeNumber=13;
		}
		else if(Arabic_Fragment.fontSize.contains("normal")){
			fontSizeNumber=16;
		}
		else if(Arabic_Fragment.fontSize.contains("medium")){
			fontSizeNumber=19;
		}
		else if(Arabic_Fragment.fontSize.contains("large")){
			fontSizeNumber=22;
		}

		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			
					int pos = position;
					Log.d("YOUM7", "in click");
					Bundle bundle = new Bundle();
					// The full feed is sent as a Serializable extra, together with the tapped
					// position under "pos".
					bundle.putSerializable("feed", feed);
					try {
					Log.d("YOUM7", "in try");
						Intent intent =  new  Intent(getActivity(), DostorDetailActivity.class);
						intent.putExtras(bundle);
						intent.putExtra("pos", pos);
						startActivity(intent);
					}
					catch (Exception e) {
						// If the detail screen cannot be started, the error is printed and the
						// user stays on the list.
						e.printStackTrace();
							Log.d("YOUM7", "in catch");
					}
			
					}
		});


		return  view;
	}


	public void onCreateOptionsMenu(Menu menu,MenuInflater inflater) {
		// Adds the Arabic menu using the Sherlock activity's support inflater, not the one passed
		// in.
		MenuInflater menuInflater = getSherlockActivity().getSupportMenuInflater();
		menuInflater.inflate(R.menu.main_menu_ar,menu);
		super.onCreateOptionsMenu(menu,menuInflater);		
	}

	public void onResume() {
		
		if(Arabic_Fragment.fontSize.contains("extrasmall")){
			fontSizeNumber=11;
		}
		else if(Arabic_Fragment.fontSize.contains("small")){
			fontSizeNumber=13;
		}
		else if(Arabic_Fragment.fontSize.contains("normal")){
			fontSizeNumber=16;
		}
		else if(Arabic_Fragment.fontSize.contains("medium")){
			fontSizeNumber=19;
		}
		else if(Arabic_Fragment.fontSize.contains("large")){
			fontSizeNumber=22;
		}
		try{

			// Resizes the last bound title, then invalidates the list so getView rebinds each
			// visible row with the new fontSizeNumber. Before any row is bound tvTitle is null,
			// and the exception is ignored.
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		}
		catch(Exception e){

		}

		super.onResume();
	}


	/**
	 * Downloads the image of the item at pos in the background into the shared image field.
	 * Afterwards it shows that image in iv, or the masrawy drawable if nothing was decoded.
	 */
	class ImageViewTask extends AsyncTask<Void,Void,Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try{
				image = downloadBitmap(feed.getItem(pos).get_image());

			}
			catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(image!=null){
				iv.setImageBitmap(image);
			}
			else{
				iv.setImageResource(R.drawable.masrawy);
			}
		}


	}

	/**
	 * A blocking HTTP GET, for background threads only. A status other than 200 gives null.
	 * Otherwise the decoded bitmap is stored in image and returned. On an exception the request is
	 * aborted and whatever image already holds is returned.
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
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			getRequest.abort();
			Log.e("ImageDownloader", "Something went wrong while" +
					" retrieving bitmap from " + url+e.toString()); 
		} 

		return image;
	}

	@Override
	public void onDestroy() {
		// Asks the JVM for a garbage collection before the normal teardown.
		System.gc();
		super.onDestroy();
	}

	public class CustomListAdapter extends BaseAdapter {

		/**
		 * Fills the enclosing fragment's layoutInflater and dostorImageLoader; the loader gets the
		 * application context.
		 */
		public CustomListAdapter(Activity activity) {

			layoutInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			dostorImageLoader = new DostorImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			int i=0;
			try{
				// A null feed throws here, and the catch reports 0 rows.
				i=feed.getItemCount();
			}
			catch(Exception c){
				c.printStackTrace();
			}
			return i;
		}

		@Override
		public Object getItem(int position) {

			// Hands back the boxed position rather than an RSSItem.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			pos =position;
			if (convertView == null) {

				// Inflates only when there is no recycled row; otherwise the given row is rebound
				// in full below.
				v = layoutInflater.inflate(R.layout.masrawy_list_item, null);
			} 

			 // Writes the fragment's iv and tvTitle fields, so they always point at the most
			 // recently bound row.
			 iv = (ImageView) v.findViewById(R.id.thumb);
			 tvTitle = (TextView) v.findViewById(R.id.title);
			final TextView tvDate = (TextView) v.findViewById(R.id.date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			// Passes this item's image URL and the row's thumbnail view to the loader. A recycled
			// view is handed a new URL each time it is rebound.
			dostorImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			
			// Needs an item at pos; getCount keeps positions below feed.getItemCount().
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());

			return v;
		}

	}


}
