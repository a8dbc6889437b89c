/*
 * Shows one feed item in detail. onCreate reads the serialized feed and a position from the
 * fragment arguments, and turns the English font-size preference strings into sp values.
 * onCreateView then fills the title, date and a tag-stripped description from that item. The
 * options menu shares the item's link as plain text, opens it in Youm7WebViewActivity, or leaves
 * for the about or settings screens. onCreate must run before the view and menu callbacks, since
 * they all read fFeed and fPos.
 */
package com.renvovik.enarnews.wp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.ShareActionProvider;
import com.renvovik.enarnews.AboutUsEn;
import com.renvovik.enarnews.EnPreferences;
import com.renvovik.enarnews.English_Fragment;
import com.renvovik.enarnews.MainActivity;
import com.renvovik.enarnews.R;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.youm7.Youm7WebViewActivity;

import org.jsoup.Jsoup;

public class WPDetailFragment extends SherlockFragment {
    ImageView iv;
    TextView title, description, date;
    Bitmap image;
    RSSFeed fFeed;
    private int fPos;
    private float fontSizeNumber;
    private float descFontSizeNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are the same "feed" and "pos" keys WPListFragment uses when it opens the detail
        // screen.
        fFeed = (RSSFeed) getArguments().getSerializable("feed");
        fPos = getArguments().getInt("pos");

        // Order matters here: "extrasmall" also contains "small", so it must be tested first. A
        // value that matches none of the five words leaves the size at its default of 0.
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

        // The description size uses the same mapping. For example, "medium" gives 19sp, and
        // "extrasmall" stops at the first test with 11sp.
        if (English_Fragment.endescFontSize.contains("extrasmall")) {
            descFontSizeNumber = 11;
        } else if (English_Fragment.endescFontSize.contains("small")) {
            descFontSizeNumber = 13;
        } else if (English_Fragment.endescFontSize.contains("normal")) {
            descFontSizeNumber = 16;
        } else if (English_Fragment.endescFontSize.contains("medium")) {
            descFontSizeNumber = 19;
        } else if (English_Fragment.endescFontSize.contains("large")) {
            descFontSizeNumber = 22;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                getActivity().finish();

                break;

            case R.id.about_option:
                Intent info = new Intent(getActivity().getApplicationContext(), AboutUsEn.class);
                startActivity(info);
                break;
            case R.id.enSettings:
                Intent set = new Intent(getActivity().getApplicationContext(), EnPreferences.class);
                startActivity(set);
                // The detail screen is finished after launching preferences, so leaving settings
                // does not come back to it.
                getActivity().finish();
                break;
            case R.id.link:
                Intent in = new Intent(getActivity().getBaseContext(),
                        Youm7WebViewActivity.class);

                // The web view receives the item's title and link under the keys "title" and
                // "link".
                in.putExtra("title", fFeed.getItem(fPos).get_title());
                in.putExtra("link", fFeed.getItem(fPos).get_link());
                startActivity(in);
                break;
        }
        // Every case, handled or not, still reaches the superclass, and its return value is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated with the Sherlock activity's support inflater instead of the one
        // passed in. That way the share item is an ActionBarSherlock MenuItem whose action
        // provider can be cast to ShareActionProvider.
        MenuInflater menuInflater = getSherlockActivity()
                .getSupportMenuInflater();
        menuInflater.inflate(R.menu.share_desc_menu, menu);
        MenuItem item = menu.findItem(R.id.share_option);
        ShareActionProvider mShareActionProvider = (ShareActionProvider) item.getActionProvider();

        // The share intent carries only the item's link as text, with a fixed subject.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "ENAR News");
        String shareBody = fFeed.getItem(fPos).get_link();
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        mShareActionProvider.setShareIntent(shareIntent);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.en_detail_frag, container, false);
        // Without this call the fragment never receives onCreateOptionsMenu, so the share and link
        // items would not appear.
        setHasOptionsMenu(true);
        title = (TextView) view.findViewById(R.id.title);
        description = (TextView) view.findViewById(R.id.masrawy_det_desc);
        iv = (ImageView) view.findViewById(R.id.masrawy_det_image);
        // This is a fixed placeholder image; nothing in this method loads the item's own picture.
        iv.setImageResource(R.drawable.wp_place);
        date = (TextView) view.findViewById(R.id.date_des);
        date.setText(fFeed.getItem(fPos).get_date());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
        date.setTypeface(MainActivity.tfEnglish);
        title.setTypeface(MainActivity.tfEnglish);
        description.setTypeface(MainActivity.tfEnglish);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, descFontSizeNumber);
        title.setText(fFeed.getItem(fPos).get_title());
        // The description arrives as HTML, so it is flattened to plain text before display.
        description.setText(html2text(fFeed.getItem(fPos).get_description()));


        return view;

    }

    /**
     * Jsoup parses the fragment and returns its combined text with tags removed and entities
     * decoded. For example, "<p>A &amp; B</p>" becomes "A & B".
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }
}
