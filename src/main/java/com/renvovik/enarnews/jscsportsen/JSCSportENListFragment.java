/*
 * Lists the items of an RSS feed held in a static field and opens a detail screen for the tapped
 * one. onCreateView starts with the progress view showing and the list hidden, computes the title
 * font size from the stored keyword and attaches CustomListAdapter, which reads the static feed on
 * every getCount and getView. A tap passes the whole feed plus the tapped position to
 * JSCSportENDetailActivity. onResume recomputes the font size and invalidates the list so the rows
 * are rebound at the new size. ImageViewTask and downloadBitmap fetch a picture over HTTP for the
 * item at pos, sharing the image and pos fields with the adapter.
 */
package com.renvovik.enarnews.jscsportsen;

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

public class JSCSportENListFragment extends SherlockFragment {

    /**
     * Static and public, so it is shared by all instances and can be set from outside this class;
     * the adapter and the click handler both read it directly.
     */
    public static RSSFeed feed;
    ImageView abiv;
    TextView tvTitle;
    /**
     * Static, like lv and adapter, so they are reachable without an instance; each onCreateView
     * replaces them with the newest view's widgets.
     */
    public static LinearLayout progress ;
    ImageView iv;
    /**
     * Position last bound by getView; ImageViewTask reads it to pick which item's image to
     * download.
     */
    int pos;
    public static ListView lv;
    RelativeLayout ll;
    /**
     * Holds the last downloaded bitmap; downloadBitmap both writes and returns it.
     */
    Bitmap image;
    private float fontSizeNumber;
    private LayoutInflater layoutInflater;
    String feedLink;
    public static CustomListAdapter adapter;
    Application app;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.en_cnn_feed_list, container, false);

        lv = (ListView) view.findViewById(R.id.listview);
        lv.setVerticalFadingEdgeEnabled(true);
        ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);
        progress = (LinearLayout) view.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        // This method never flips these back, so the list stays hidden and the progress view stays
        // visible until other code changes them.
        lv.setVisibility(View.INVISIBLE);
        TextView pro = (TextView) view.findViewById(R.id.textView);
        pro.setTypeface(MainActivity.tfEnglish);

        // "extrasmall" must be tested before "small" because contains matches substrings;
        // "extrasmall" gives 11 and "small" gives 13, and with no match the size keeps its
        // previous value.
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
        adapter = new CustomListAdapter(getActivity());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                final int pos=arg2;
                Bundle bundle = new Bundle();
                // The full feed is serialized into the intent, not only the tapped item, and the
                // detail side looks the item up again by "pos".
                bundle.putSerializable("feed", feed);
                try {
                    Intent i = new Intent(getActivity(),
                            JSCSportENDetailActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("pos", pos);
                    startActivity(i);

                } catch (Exception e) {
                    // A failure to start the activity is only logged and the tap is otherwise
                    // ignored.
                    Log.e("JSCSportENListFragment", "Could not open detail screen", e);
                }
            }
        });
        return view;

    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater inflater2 = getSherlockActivity().getSupportMenuInflater();
        inflater2.inflate(R.menu.main_menu_en, menu);


        super.onCreateOptionsMenu(menu, inflater2);
    }

    /**
     * Re-reads the keyword each time the fragment resumes, so a size changed in settings takes
     * effect on returning here.
     */
    public void onResume() {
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
            // tvTitle points only at the last row bound by getView and is null before any row
            // exists; the exception in that case is caught and ignored. invalidateViews then makes
            // the list rebind its visible rows, which applies fontSizeNumber to every title shown.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            lv.invalidateViews();
        } catch (Exception e) {

        }

        super.onResume();
    }

    /**
     * Adapter over the static feed: positions map directly to feed item indexes, and getItem and
     * getItemId just return the position.
     */
    public class CustomListAdapter extends BaseAdapter {
        public CustomListAdapter(Activity activity) {

            // Sets the fragment's layoutInflater field, which getView uses to inflate rows.
            layoutInflater = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            int size = 0;

            // If feed is still null the call throws; the exception is printed and the count stays
            // 0, so the list shows no rows.
            try {
                size = JSCSportENListFragment.feed.getItemCount();

            }
            catch (Exception c) {
                c.printStackTrace();
            }
            return size;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View listItem = convertView;
            // Writes the shared pos field, so after scrolling it holds whichever row was bound
            // last.
            pos = i;
            // convertView is reused when the list supplies a recycled row; a new row is inflated
            // only when it is null.
            if (listItem == null) {
                listItem = layoutInflater.inflate(R.layout.en_small_list_item, null);

            }
            ImageView iv = (ImageView) listItem.findViewById(R.id.elwatan_thumb);
            tvTitle = (TextView) listItem.findViewById(R.id.elwatan_title);
            TextView tvDate = (TextView) listItem.findViewById(R.id.elwatan_date);

            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            tvTitle.setTypeface(MainActivity.tfEnglish);
            tvDate.setTypeface(MainActivity.tfEnglish);
            // Every row shows the same fixed icon rather than a per-item thumbnail.
            iv.setImageResource(R.drawable.jscsporten);


            tvTitle.setText(feed.getItem(pos).get_title());
            tvDate.setText(feed.getItem(pos).get_date());

            return listItem;
        }

    }
    /**
     * Downloads the image of the item at pos off the main thread and shows it in iv, falling back
     * to a fixed drawable when the download yields nothing.
     */
    class ImageViewTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params)
        {
            try {
                // Any failure, including a null feed or a bad URL, is printed and leaves image
                // unchanged.
                image= downloadBitmap(feed.getItem(pos).get_image());

            }
            catch (Exception e) {
                e.printStackTrace();
            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if(image!=null) {
                iv.setImageBitmap(image);
            }
            else{
                iv.setImageResource(R.drawable.masrawy);
            }


        }
    }
    /**
     * Fetches url with a blocking HTTP GET, so it must not run on the main thread; it decodes the
     * body with BitmapFactory into the image field and returns that field.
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

            // Any status other than 200 is logged and gives null without touching image.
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
                    // The stream is closed and the entity consumed even if decoding throws, which
                    // releases the connection.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    entity.consumeContent();
                }
            }
        } catch (Exception e) {
            // Aborting the request releases its connection after a failure; the error is only
            // logged.
            getRequest.abort();
            Log.e("ImageDownloader", "Something went wrong while" +
                    " retrieving bitmap from " + url + e.toString());
        }

        // Returns the field, not a local, so after an exception it returns whatever image held
        // before this call.
        return image;
    }
    @Override
    public void onDestroy() {
        // Only a request for garbage collection; the VM is free to ignore it.
        System.gc();
        super.onDestroy();
    }

}
