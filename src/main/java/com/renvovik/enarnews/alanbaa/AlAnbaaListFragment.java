/*
 * Shows the items of the static feed in a list, sizing titles from the font-size setting in
 * Arabic_Fragment and opening AlAnbaaDetailActivity for a tapped row. CustomListAdapter reads feed
 * directly and, while binding rows, writes the last row's position, image view and title view into
 * fragment fields. onResume, downloadBitmap and ImageViewTask read those fields. feed is never
 * assigned in this class; while it is null the list has no rows.
 */
package com.renvovik.enarnews.alanbaa;

import android.app.Activity;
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

public class AlAnbaaListFragment extends SherlockFragment {
	public AlAnbaaImageLoader masrawyImageLoader;
	
	private LayoutInflater layoutInflater;
	private float fontSizeNumber;

	public static ListView lv;
	public static CustomListAdapter adapter;
	public static LinearLayout progress;
	public static RSSFeed feed;
	
	TextView tvTitle;
	ImageView iv;
	RelativeLayout ll;
	String feedLink;
	ImageView abiv;
	Bitmap image;
	/**
	 * Position of the row most recently bound by getView, not a selection; ImageViewTask downloads
	 * for it.
	 */
	int pos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);

		View v = inflater.inflate(R.layout.feed_list, container, false);
		lv = (ListView) v.findViewById(R.id.listview);
		lv.setVerticalFadingEdgeEnabled(true);
		ll = (RelativeLayout) v.findViewById(R.id.masrawy_ll);

		progress = (LinearLayout) v.findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		TextView loadingText= (TextView) v.findViewById(R.id.textView);
		loadingText.setTypeface(MainActivity.tfArabic);

		lv.setVisibility(View.INVISIBLE);

		// Order matters because contains() is used: "extrasmall" also contains "small", so it is
		// tested first to get 11 rather than 13. A value matching none leaves fontSizeNumber
		// unchanged, 0 on first use.
		if (Arabic_Fragment.fontSize.contains("extrasmall"))
		{
			fontSizeNumber=11f;
		}
		else if (Arabic_Fragment.fontSize.contains("small"))
		{
			fontSizeNumber=13f;
		}
		else if (Arabic_Fragment.fontSize.contains("normal"))
		{
			fontSizeNumber=16f;
		}
		else if (Arabic_Fragment.fontSize.contains("medium"))
		{
			fontSizeNumber=19f;
		}
		else if (Arabic_Fragment.fontSize.contains("large"))
		{
			fontSizeNumber=22f;
		}
		adapter = new CustomListAdapter(getActivity());
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				int pos = position;

				Log.d("YOUM7","in click");
				Bundle bundle = new Bundle();
				// The detail screen receives every item of the feed plus the index of the tapped
				// one.
				bundle.putSerializable("feed", feed);

				try {

					Log.d("YOUM7","in try");
					Intent detailActivity = new Intent(
							getActivity(), AlAnbaaDetailActivity.class);
					detailActivity.putExtras(bundle);
					detailActivity.putExtra("pos", pos);
					startActivity(detailActivity);
				} catch (Exception e) {
					e.printStackTrace();
					Log.d("YOUM7","in catch");
				}

			}
		});
		return v;
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates through the Sherlock support inflater rather than the one passed in, so the
		// menu is built with ActionBarSherlock's menu classes.
		MenuInflater inflater1=getSherlockActivity().getSupportMenuInflater();
		inflater1.inflate(R.menu.main_menu_ar, menu);
		super.onCreateOptionsMenu(menu, inflater1);
	}

	@Override
	public void onResume(){
		// Recomputed here so a font-size change made while this fragment was hidden takes effect
		// on return.
		if (Arabic_Fragment.fontSize.contains("extrasmall"))
		{
			fontSizeNumber=11f;
		}
		else if (Arabic_Fragment.fontSize.contains("small"))
		{
			fontSizeNumber=13f;
		}
		else if (Arabic_Fragment.fontSize.contains("normal"))
		{
			fontSizeNumber=16f;
		}
		else if (Arabic_Fragment.fontSize.contains("medium"))
		{
			fontSizeNumber=19f;
		}
		else if (Arabic_Fragment.fontSize.contains("large"))
		{
			fontSizeNumber=22f;
		}

		// tvTitle is only the last bound row's view; invalidateViews rebinds every visible row
		// through getView, which applies fontSizeNumber to each. Before any row is bound, tvTitle
		// is null, the exception is swallowed and invalidateViews is skipped.
		try{
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			lv.invalidateViews();
		}
		catch(Exception e){

		}

		super.onResume();
	}
	public class CustomListAdapter extends BaseAdapter {

		/**
		 * Sets the fragment's layoutInflater and image loader, which getView needs, so the adapter
		 * must exist before any row is drawn.
		 */
		public CustomListAdapter(Activity activity) {
			layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			masrawyImageLoader=new AlAnbaaImageLoader(activity.getApplicationContext());
		}

		@Override
		public int getCount() {
			int temp;
			try
			{
				// A null feed throws here and is counted as zero rows.
				temp = feed.getItemCount();

			}
			catch(Exception c)
			{
				c.printStackTrace();
				temp=0;
			}
			return temp;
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
			View listItem = convertView;
			// Writing the outer fields pos, iv and tvTitle makes them track the last row bound.
			pos = position;

			if (listItem == null) {
				// A recycled convertView skips inflation. Image, title and date are all set below,
				// so nothing from the previous row remains.
				listItem = layoutInflater.inflate(R.layout.masrawy_list_item,null);

			}

			iv = (ImageView) listItem.findViewById(R.id.thumb);
			tvTitle = (TextView) listItem.findViewById(R.id.title);
			TextView tvDate = (TextView) listItem.findViewById(R.id.date);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
			tvTitle.setTypeface(MainActivity.tfArabic);
			tvDate.setTypeface(MainActivity.tfArabic);

			masrawyImageLoader.DisplayImage(feed.getItem(pos).get_image(),iv);	
			tvTitle.setText(feed.getItem(pos).get_title());
			tvDate.setText(feed.getItem(pos).get_date());
						
			return listItem;



		}

	}

	/**
	 * Returns null for a non-200 status. Otherwise it decodes the body into the image field and
	 * returns that field, so a null entity or a caught exception returns whatever image held
	 * before.
	 */
	private Bitmap downloadBitmap(String url) {
		// initilize the default HTTP client object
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
					// Getting contents from the response entity
					inputStream = entity.getContent();
					// decoding stream data back into image Bitmap that android understands
					image = BitmapFactory.decodeStream(inputStream);

				}  finally {
					if (inputStream != null) {
						inputStream.close();  
					}
					// Releases the entity's content once the stream is closed, including when
					// decoding throws.
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			// Aborting releases the connection after a failed request.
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
				// Reads pos when the task runs, so it downloads the last-bound row's image rather
				// than one fixed at task creation.
				image = downloadBitmap(feed.getItem(pos).get_image());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			
			// Runs on the UI thread and sets iv, the last-bound row's view, falling back to the
			// masrawy drawable when the download gave nothing.
			if (image != null)
				iv.setImageBitmap(image);
			else
				iv.setImageResource(R.drawable.masrawy);

		}

	}

	@Override 
	public void onDestroy() {
		// Requests a collection before the fragment is torn down; the VM may ignore the request.
		System.gc();
		super.onDestroy();
	}
}
