/*
 * Shows a feed as a list of titles and dates, and opens a detail screen for the tapped item.
 * onCreateView inflates the layout, maps the English font-size preference to an sp value, and
 * attaches CustomListAdapter. The adapter reads the static feed field for its row count and row
 * contents, and the list starts hidden while the progress view shows. onResume recomputes the font
 * size and redraws the rows. ImageViewTask and downloadBitmap share the image, pos and iv fields
 * to fetch one thumbnail off the UI thread.
 */
package com.renvovik.enarnews.wp;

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

public class WPListFragment extends SherlockFragment {

    /**
     * Because this is static, it refers to the list of the most recently created view across all
     * instances.
     */
    public static ListView lv;
    ImageView abiv;
    TextView tvTitle;
    Bitmap image;
    String feedLink;
    public static LinearLayout progress;

    Application app;

    /**
     * The adapter reads this static feed on every call, so rows reflect whatever feed is set when
     * the list is redrawn.
     */
    public static RSSFeed feed;
    public static CustomListAdapter adapter;
    private LayoutInflater layoutInflater;
    public WPImageLoader cnnImageLoader;
    private float fontSizeNumber;
    RelativeLayout ll;
    /**
     * getView writes the last bound position here, and ImageViewTask reads it to choose the item
     * whose image it downloads.
     */
    int pos;
    ImageView iv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        final View view = inflater
                .inflate(R.layout.en_cnn_feed_list, container, false);

        lv = (ListView) view.findViewById(R.id.listview);
        lv.setVerticalFadingEdgeEnabled(true);
        ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
        progress = (LinearLayout) view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);

        // This local TextView shadows the static progress field, which keeps holding the
        // LinearLayout.
        TextView progress = (TextView) view.findViewById(R.id.textView);
        progress.setTypeface(MainActivity.tfEnglish);
        lv.setVisibility(View.INVISIBLE);

        // This uses the same mapping as WPDetailFragment. "extrasmall" is tested before "small"
        // because it contains it, and an unmatched value leaves the size at 0.
        if (English_Fragment.enfontSize.contains("extrasmall")) {
            fontSizeNumber = 11;
        } else if (English_Fragment.enfontSize.contains("small")) {
            fontSizeNumber = 13;
        } else if (English_Fragment.enfontSize.contains("normal")) {
            fontSizeNumber = 16;
        } else if (English_Fragment.enfontSize.contains("medium")) {
            fontSizeNumber = 19;
        } else if (English_Fragment.enfontSize.contains("large")) {
            fontSizeNumber = 22;
        }


        // The adapter constructor also assigns the fragment's layoutInflater and cnnImageLoader,
        // so both exist only after this line.
        adapter = new CustomListAdapter(getActivity());//takes activity as context
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                int pos = arg2;
                Bundle bundle = new Bundle();
                // The whole feed is serialized into the intent together with the tapped position.
                // It uses the "feed" and "pos" keys that WPDetailFragment reads.
                bundle.putSerializable("feed", feed);

                try {
                    Intent intent = new Intent(getActivity(), WPDetailActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("pos", pos);
                    startActivity(intent);
                } catch (Exception e) {
                    // If the detail activity cannot be started, the failure is logged and the tap
                    // has no other effect.
                    Log.e("WPListFragment", "Could not open the detail screen", e);
                }


            }
        });

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater menuInflater = getSherlockActivity()
                .getSupportMenuInflater();
        menuInflater.inflate(R.menu.main_menu_en, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    public class CustomListAdapter extends BaseAdapter {


        public CustomListAdapter(Activity activity) {

            layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cnnImageLoader = new WPImageLoader(activity
                    .getApplicationContext());
        }

        @Override
        public int getCount() {
            int count = 0;
            try {
                // A null feed throws here and is counted as 0 rows, so the list stays empty until
                // a feed is set.
                count = feed.getItemCount();
            } catch (Exception c) {
                c.printStackTrace();
            }
            return count;

        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the RSS item; rows look their items up in feed by
            // position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listItemView = convertView;
            // Stores the position in the shared pos field. After scrolling it therefore holds the
            // last row bound, which is not necessarily a tapped or fully visible row.
            pos = position;
            // Recycled row views are reused as they are, and every field shown is reset below.
            if (convertView == null) {
                listItemView = layoutInflater.inflate(R.layout.en_small_list_item, null);
            }
            ImageView iv = (ImageView) listItemView.findViewById(R.id.elwatan_thumb);
            // tvTitle keeps the title view of the last row bound, and onResume resizes it.
            tvTitle = (TextView) listItemView.findViewById(R.id.elwatan_title);
            TextView tvDate = (TextView) listItemView.findViewById(R.id.elwatan_date);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            tvTitle.setTypeface(MainActivity.tfEnglish);
            tvDate.setTypeface(MainActivity.tfEnglish);
            // Every row gets the same placeholder drawable; no per-item thumbnail is set here.
            iv.setImageResource(R.drawable.wp);

            tvTitle.setText(feed.getItem(pos).get_title());
            tvDate.setText(feed.getItem(pos).get_date());


            return listItemView;
        }

    }

    @Override
    public void onResume() {

        // This is recomputed on each resume, so a size chosen in the settings screen takes effect
        // on return.
        if (English_Fragment.enfontSize.contains("extrasmall")) {
            fontSizeNumber = 11;
        } else if (English_Fragment.enfontSize.contains("small")) {
            fontSizeNumber = 13;
        } else if (English_Fragment.enfontSize.contains("normal")) {
            fontSizeNumber = 16;
        } else if (English_Fragment.enfontSize.contains("medium")) {
            fontSizeNumber = 19;
        } else if (English_Fragment.enfontSize.contains("large")) {
            fontSizeNumber = 22;
        }
        try {
            // tvTitle is null until a row has been bound, and the resulting exception is
            // swallowed. invalidateViews then sends every visible row through getView again, which
            // applies the new fontSizeNumber to each title.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            lv.invalidateViews();
        } catch (Exception e) {

        }

        super.onResume();
    }

    class ImageViewTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // This runs off the UI thread and reads the shared pos field, so it fetches the
                // image of the last row getView bound.
                image = downloadBitmap(feed.getItem(pos).get_image());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread and sets the fragment's iv field. It falls back
            // to the masrawy drawable when no bitmap came back.
            if (image != null) {
                iv.setImageBitmap(image);
            } else {
                iv.setImageResource(R.drawable.masrawy);
            }

        }
    }

    private Bitmap downloadBitmap(String url) {
        final DefaultHttpClient client = new DefaultHttpClient();
        final HttpGet getRequest = new HttpGet(url);

        try {
            HttpResponse response = client.execute(getRequest);
            final int statusCode = response.getStatusLine().getStatusCode();
            // Any status other than 200 returns null without reading the body.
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

                    // The decoded bitmap is stored in the image field as well as returned.
                    // decodeStream yields null for data it cannot decode.
                    image = BitmapFactory.decodeStream(inputStream);


                } finally {
                    if (inputStream != null) {
                        // The stream is closed and the entity consumed whether decoding succeeds
                        // or throws.
                        inputStream.close();
                    }
                    entity.consumeContent();
                }
            }
        } catch (Exception e) {


            // On failure the request is aborted, and the method then returns the image field's
            // current value, which may be an earlier bitmap.
            getRequest.abort();
            Log.e("ImageDownloader", "Something went wrong while"
                    + " retrieving bitmap from " + url + e.toString());

        }

        return image;
    }


    @Override
    public void onDestroy() {
        System.gc();
        try {
            // Failures in clearCache are ignored so that super.onDestroy still runs.
            cnnImageLoader.clearCache();
        } catch (Exception e) {

        }
        super.onDestroy();
    }
}
