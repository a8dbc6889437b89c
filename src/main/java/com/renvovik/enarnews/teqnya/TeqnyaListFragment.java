/*
 * Shows the items of the shared static RSSFeed as rows with thumbnail, title and date, and opens
 * TeqnyaDetailActivity for a tapped row. The view starts with the progress panel shown and the
 * list hidden, and feed starts null, so no rows appear until feed is set and the list refreshed.
 * The adapter, list, progress panel and feed are public static fields, so each new view replaces
 * the ones held there. The title size comes from Arabic_Fragment.fontSize, mapped to sp values on
 * create and again on resume.
 */
package com.renvovik.enarnews.teqnya;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.renvovik.enarnews.Arabic_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

public class TeqnyaListFragment extends SherlockFragment {

    public static CustomListAdapter adapter;
    public static ListView lv;
    RelativeLayout ll;
    public static LinearLayout progress;
    TextView tvTitle;
    ImageView abiv;
    private float fontSizeNumber;
    public static RSSFeed feed = null;
    String feedLink;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.feed_list, container, false);
        lv = (ListView) view.findViewById(R.id.listview);
        lv.setVerticalFadingEdgeEnabled(true);

        ll = (RelativeLayout) view.findViewById(R.id.masrawy_ll);


        progress = (LinearLayout) view.findViewById(R.id.progress);

        progress.setVisibility(View.VISIBLE);
        lv.setVisibility(View.INVISIBLE);

        TextView progressTxt = (TextView) view.findViewById(R.id.textView);
        progressTxt.setTypeface(MainActivity.tfArabic);

        // Change Font Size //
        if (Arabic_Fragment.fontSize.contains("extrasmall")) {
            fontSizeNumber = 11;
        } else if (Arabic_Fragment.fontSize.contains("small")) {
            fontSizeNumber = 13;
        } else if (Arabic_Fragment.fontSize.contains("normal")) {
            fontSizeNumber = 16;
        } else if (Arabic_Fragment.fontSize.contains("medium")) {
            fontSizeNumber = 19;
        } else if (Arabic_Fragment.fontSize.contains("large")) {
            fontSizeNumber = 22;
        }


        adapter = new CustomListAdapter(getActivity());
        lv.setAdapter(adapter);

        // The whole feed is passed along with the row index, so the detail screen gets every item
        // and knows which one to show.
        lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                final int pos = position;
                Log.d("YOUM7", "in click");

                Bundle bundle = new Bundle();
                // putSerializable compiles only because RSSFeed is Serializable.
                bundle.putSerializable("feed", feed);
                try {
                    Log.d("YOUM7", "in try");
                    Intent intent = new Intent(getActivity(),
                            TeqnyaDetailActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("pos", pos);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("YOUM7", "in catch");
                }

            }
        });

        return view;
    }

    // ////////////////////// Sherlock //////////////////////////////////////
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates through Sherlock's support inflater rather than the inflater argument.
        MenuInflater inflaterMenu = getSherlockActivity()
                .getSupportMenuInflater();
        inflaterMenu.inflate(R.menu.main_menu_ar, menu);
        super.onCreateOptionsMenu(menu, inflaterMenu);

    }


    /**
     * An inner class, so it reads the fragment's feed and fontSizeNumber directly.
     */
    public class CustomListAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        public TeqnyaImageLoader youm7ImageLoader;


        public CustomListAdapter(Activity activity) {
            layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Built from the application context rather than the activity.
            youm7ImageLoader = new TeqnyaImageLoader(activity.getApplicationContext());


        }

        @Override
        public int getCount() {

            int itemCount = 0;

            try {
                // While feed is null the exception is caught and the count stays 0, so the list
                // shows no rows.
                itemCount = feed.getItemCount();
            } catch (Exception e) {

                e.printStackTrace();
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
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View itemView = convertView;
            final int pos = position;

            // Inflates only when the ListView offers no recycled row to reuse.
            if (itemView == null) {
                itemView = layoutInflater.inflate(R.layout.masrawy_list_item,
                        null);
            }
            ImageView iv = (ImageView) itemView.findViewById(R.id.thumb);
            // tvTitle is a fragment field, so after binding it points at the last row bound;
            // onResume resizes that row.
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            TextView tvDate = (TextView) itemView.findViewById(R.id.date);

            // Change Font Size //
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            tvTitle.setTypeface(MainActivity.tfArabic);

            tvDate.setTypeface(MainActivity.tfArabic);

            youm7ImageLoader.DisplayImage(feed.getItem(pos).get_image(), iv);

            tvTitle.setText(feed.getItem(pos).get_title());

            tvDate.setText(feed.getItem(pos).get_date());

            return itemView;

        }

    }

    @Override
    public void onResume() {

        // Same mapping as onCreateView, so a size changed elsewhere applies on return.
        if (Arabic_Fragment.fontSize.contains("extrasmall")) {
            fontSizeNumber = 11;
        } else if (Arabic_Fragment.fontSize.contains("small")) {
            fontSizeNumber = 13;
        } else if (Arabic_Fragment.fontSize.contains("normal")) {
            fontSizeNumber = 16;
        } else if (Arabic_Fragment.fontSize.contains("medium")) {
            fontSizeNumber = 19;
        } else if (Arabic_Fragment.fontSize.contains("large")) {
            fontSizeNumber = 22;
        }

        try {
            // invalidateViews makes every visible row run getView again with the new size; before
            // any row is bound tvTitle is null and the catch lets super.onResume still run.
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
            lv.invalidateViews();
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Requests a garbage collection before the fragment is torn down.
        System.gc();
        super.onDestroy();
    }
}
