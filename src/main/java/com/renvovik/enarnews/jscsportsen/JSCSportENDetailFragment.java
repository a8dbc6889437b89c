/*
 * Shows one article from an RSS feed in detail. onCreate pulls the feed and the article's position
 * out of the fragment arguments, and turns the stored font-size keywords for title and description
 * into sp values. onCreateView then fills the title, date and description views from that item at
 * those sizes. The options menu adds a share action carrying the article link, and its other items
 * finish the host activity, open settings or the about screen, or open the article link in a web
 * view activity. Both arguments must be set before onCreate, since every later step indexes fFeed
 * with fPos.
 */
package com.renvovik.enarnews.jscsportsen;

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

public class JSCSportENDetailFragment extends SherlockFragment {
    TextView title, description, date;
    ImageView iv;
    Bitmap image;
    RSSFeed fFeed;
    private int fPos;
    /**
     * Text size in sp for the title, derived from English_Fragment.enfontSize; on a new instance
     * it stays 0 if no keyword matches.
     */
    private float fontSizeNumber;
    private float descFontSizeNumber;


    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        // The keys "feed" and "pos" must match what the caller put in the arguments; fFeed is the
        // whole feed and fPos indexes into it.
        fFeed = (RSSFeed) getArguments().getSerializable("feed");
        fPos = getArguments().getInt("pos");
        // Order matters because contains is a substring test and "extrasmall" also contains
        // "small", so it must be checked first; "extrasmall" yields 11, while "small" skips the
        // first branch and yields 13.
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
                // Up/home closes the host activity instead of navigating to a parent screen.
                getActivity().finish();
                break;
            case R.id.enSettings:
                Intent set = new Intent(getActivity().getApplicationContext(),
                        EnPreferences.class);
                startActivity(set);
                // The detail activity is finished after opening settings, so backing out of
                // settings does not return to this article.
                getActivity().finish();
                break;
            case R.id.about_option:
                Intent info=new Intent(getActivity().getApplicationContext(),AboutUsEn.class);
                startActivity(info);
                break;
            case R.id.link:
                Intent in = new Intent(getActivity().getBaseContext(),
                        Youm7WebViewActivity.class);
                // The web view gets the same item's title and link, looked up again from fFeed at
                // fPos.
                in.putExtra("title", fFeed.getItem(fPos).get_title());
                in.putExtra("link", fFeed.getItem(fPos).get_link());
                startActivity(in);
                break;


        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuInflater inflater2 = getSherlockActivity().getSupportMenuInflater();

        inflater2.inflate(R.menu.share_desc_menu,menu);
        MenuItem shareItem = menu.findItem(R.id.share_option);
        // The share provider gets a plain-text intent with a fixed subject whose body is only the
        // article link.
        ShareActionProvider mShareActionProvider = (ShareActionProvider) shareItem.getActionProvider();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ENAR News");
        String shareBody =  fFeed.getItem(fPos).get_link();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        mShareActionProvider.setShareIntent(shareIntent);

    super.onCreateOptionsMenu(menu, inflater2);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.en_detail_frag, container, false);
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);

        title = (TextView) view.findViewById(R.id.title);
        description = (TextView) view.findViewById(R.id.masrawy_det_desc);
        iv = (ImageView) view.findViewById(R.id.masrawy_det_image);
        // Placeholder image; nothing in this fragment replaces it with the article's own picture.
        iv.setImageResource(R.drawable.jscsporten_place);
        date=(TextView) view.findViewById(R.id.date_des);
        date.setText(fFeed.getItem(fPos).get_date());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeNumber);
        date.setTypeface(MainActivity.tfEnglish);
        title.setTypeface(MainActivity.tfEnglish);
        description.setTypeface(MainActivity.tfEnglish);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, descFontSizeNumber);
        title.setText(fFeed.getItem(fPos).get_title());
        // The feed description may contain HTML, so it is reduced to its text before display.
        description.setText(html2text(fFeed.getItem(fPos).get_description()));
        return view;

    }


    /**
     * Parses the string as an HTML document with Jsoup and returns its combined text, dropping
     * tags and decoding entities; for example "<p>A &amp; B</p>" becomes "A & B".
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

}
