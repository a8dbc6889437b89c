/*
 * Supplies the rows of a side-menu list: each entry's title goes into a row inflated from
 * side_menu_item, with an icon and typeface picked by matching the exact title text. Two static
 * fields are shared by every instance: menuItems is the list the adapter shows and edits in place,
 * and arraylist is a copy taken at construction from which filter rebuilds menuItems. The list
 * view reads getCount, getItem and getView against menuItems, so after filter narrows that list,
 * notifyDataSetChanged makes the view redraw only the matching rows. Building another adapter
 * replaces both shared fields for all instances.
 */
package com.renvovik.enarnews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapter extends BaseAdapter {

	// Declare Variables
	Context mContext;
	/**
	 * Created once and reused for every new row that getView inflates.
	 */
	LayoutInflater inflater;
	/**
	 * Holds the caller's own list object, not a copy, so the clear and add calls in filter change
	 * that list for anyone else holding it; being static, it is the same list for every instance.
	 */
	static List<MenuItems> menuItems = null;
	/**
	 * Full unfiltered snapshot that filter reads from, so entries dropped from menuItems by one
	 * query come back with a later, broader query or an empty one.
	 */
	static ArrayList<MenuItems> arraylist;

	public ListViewAdapter(Context context, List<MenuItems> menuItems) {
		mContext = context;
		// Assigned through the class name because the parameter of the same name hides the static
		// field.
		ListViewAdapter.menuItems = menuItems;
		inflater = LayoutInflater.from(mContext);
		// The copy has to be made here, before any filter call shrinks menuItems; entries the
		// caller adds to its list afterwards never reach this snapshot, so filtering would drop
		// them.
		arraylist = new ArrayList<MenuItems>();
		arraylist.addAll(menuItems);
	}

	/**
	 * Caches a row's two child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	public class ViewHolder {
		TextView title;
		ImageView flag;
	}

	@Override
	public int getCount() {
		// Counts the current filtered list, so the view shows only matching rows and zero rows
		// after a query that matches nothing.
		return menuItems.size();
	}

	@Override
	public MenuItems getItem(int position) {
		// The position indexes the filtered list, so the same position can name a different entry
		// before and after a filter.
		return menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an entry's id changes when filtering moves it.
		return position;
	}

	/**
	 * Binds one row: a fresh view is inflated and given a holder, while a recycled view brings its
	 * holder in the tag. The title is then set and compared against a chain of exact,
	 * case-sensitive literals; the first equal one picks the drawable and sets tfArabic for Arabic
	 * titles or tfEnglish for Latin ones. A title must match a literal character for character,
	 * spaces and punctuation included, to get an icon.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// Inflated with no parent, so the layout params on the XML root are not resolved
			// against the list.
			view = inflater.inflate(R.layout.side_menu_item, null);
			// Locate the TextView in side_menu_item.xml
			holder.title = (TextView) view.findViewById(R.id.title);
			// Locate the ImageView in side_menu_item.xml
			holder.flag = (ImageView) view.findViewById(R.id.menu_icon);
			// Storing the holder here is what lets the else branch find it when the list view
			// hands this view back.
			view.setTag(holder);
		} else {
			// The cast relies on every recycled view having been built by the branch above, which
			// always sets a ViewHolder tag.
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.title.setText(menuItems.get(position).getTitle());
		// Set the results into ImageView
		if (menuItems.get(position).getTitle().equals("قناة العربية")) {
			// Each branch sets both icon and typeface. getTitle is fetched again for every
			// comparison, so a null title throws NullPointerException at the first equals.
			holder.flag.setImageResource(R.drawable.arabic);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("موقع مصراوي")) {
			holder.flag.setImageResource(R.drawable.masrawy);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("شبكة بي بي سي")) {
			holder.flag.setImageResource(R.drawable.bbc_arabic);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("قناة الجزيرة")) {
			holder.flag.setImageResource(R.drawable.jsc_arabic);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("المصري اليوم")) {
			holder.flag.setImageResource(R.drawable.elmasry);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("شبكة سي إن إن")) {
			holder.flag.setImageResource(R.drawable.cnn_arabic);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("شبكة سبق")) {
			holder.flag.setImageResource(R.drawable.sbaq);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("وكالة رويترز")) {
			holder.flag.setImageResource(R.drawable.reuters);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("صحيفة عكاظ")) {
			holder.flag.setImageResource(R.drawable.okaz);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("شبكة سكاي نيوز")) {
			holder.flag.setImageResource(R.drawable.sky_news_arabic);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("اليوم السابع")) {
			holder.flag.setImageResource(R.drawable.youm7);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("جريدة الوطن المصرية")) {
			holder.flag.setImageResource(R.drawable.elwtn);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("شبكة رصد الإخبارية")) {
			holder.flag.setImageResource(R.drawable.rssd);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الجارديان")) {
			holder.flag.setImageResource(R.drawable.guardian);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("موقع اخبارك")) {
			holder.flag.setImageResource(R.drawable.akhbark);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الاتحاد")) {
			holder.flag.setImageResource(R.drawable.elethad);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("البيان")) {
			holder.flag.setImageResource(R.drawable.elbayan);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("جريدة الرياض")) {
			holder.flag.setImageResource(R.drawable.alreyad);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("صحيفة صدي الإلكترونية")) {
			holder.flag.setImageResource(R.drawable.sada);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("صحيفة الوئام الالكترونية")) {
			holder.flag.setImageResource(R.drawable.alweeam);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("جريدة المدينة")) {
			holder.flag.setImageResource(R.drawable.almadina);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("صدى البلد")) {
			holder.flag.setImageResource(R.drawable.elbalad);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("جريدة الوطن الإلكترونية")) {
			holder.flag.setImageResource(R.drawable.elwatan_kw);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("The Guardian")) {
			// Reuses the guardian drawable of an Arabic title earlier in the chain; goal, fifa and
			// jscsports are likewise each shared by one Arabic and one English title, which differ
			// only in typeface.
			holder.flag.setImageResource(R.drawable.guardian);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("BBC News")) {
			holder.flag.setImageResource(R.drawable.bbcnews);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("CNN News")) {
			holder.flag.setImageResource(R.drawable.cnn);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("The New York Times")) {
			holder.flag.setImageResource(R.drawable.ny);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("The Washington Post")) {
			holder.flag.setImageResource(R.drawable.wp);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("Wall Street Journal")) {
			holder.flag.setImageResource(R.drawable.wsj);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("USA Today")) {
			holder.flag.setImageResource(R.drawable.usatoday);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("يالا كورة")) {
			holder.flag.setImageResource(R.drawable.yallakora);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("في الجول")) {
			holder.flag.setImageResource(R.drawable.filgoal);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("Engadget")) {
			holder.flag.setImageResource(R.drawable.engadget);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("Mashable")) {
			holder.flag.setImageResource(R.drawable.mashable);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("Tech Crunch")) {
			holder.flag.setImageResource(R.drawable.techcrunch);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("جول")) {
			holder.flag.setImageResource(R.drawable.goal);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("ESPN")) {
			holder.flag.setImageResource(R.drawable.espn);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("Goal")) {
			holder.flag.setImageResource(R.drawable.goal);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("عالم التقنية")) {
			holder.flag.setImageResource(R.drawable.alamtech);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("رصد التقنية")) {
			holder.flag.setImageResource(R.drawable.rsdtech);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("إلكتروني")) {
			holder.flag.setImageResource(R.drawable.elektrony);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الحياة")) {
			holder.flag.setImageResource(R.drawable.al7yah);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الانباء")) {
			holder.flag.setImageResource(R.drawable.alanbaa);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الإمارات اليوم")) {
			holder.flag.setImageResource(R.drawable.emaritestoday);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الشرق الاوسط")) {
			holder.flag.setImageResource(R.drawable.alshark);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الحرة")) {
			holder.flag.setImageResource(R.drawable.alhurra);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("يوروسبورت عربية")) {
			holder.flag.setImageResource(R.drawable.eurosportar);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("فيفا")) {
			holder.flag.setImageResource(R.drawable.fifa);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الجزيرة الرياضية")) {
			holder.flag.setImageResource(R.drawable.jscsports);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("جريدة الدستور")) {
			holder.flag.setImageResource(R.drawable.dostor);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("Eurosport")) {
			holder.flag.setImageResource(R.drawable.eurosporten);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("FIFA")) {
			holder.flag.setImageResource(R.drawable.fifa);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("JSC Sport")) {
			holder.flag.setImageResource(R.drawable.jscsports);
			holder.title.setTypeface(MainActivity.tfEnglish);
		}
		else if (menuItems.get(position).getTitle().equals("في الفن")) {
			holder.flag.setImageResource(R.drawable.filfan);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("جولولي")) {
			holder.flag.setImageResource(R.drawable.gololy);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("ميلودي 4 عرب")) {
			holder.flag.setImageResource(R.drawable.melody);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("السينيما.كوم")) {
			holder.flag.setImageResource(R.drawable.elcinema);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("سعودي شفت")) {
			holder.flag.setImageResource(R.drawable.saudishift);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("نايل موتورز")) {
			holder.flag.setImageResource(R.drawable.nilemotors);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("التقنية بلا حدود")) {
			holder.flag.setImageResource(R.drawable.teqnya);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("اردرويد")) {
			holder.flag.setImageResource(R.drawable.ardroid);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("موقع أبو ظبي الرياضي")) {
			holder.flag.setImageResource(R.drawable.admc);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("صحيفة الشرق")) {
			holder.flag.setImageResource(R.drawable.shark);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("كورابيا")) {
			holder.flag.setImageResource(R.drawable.korabia);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("صحيفة عاجل الإلكترونية")) {
			holder.flag.setImageResource(R.drawable.agel);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الهداف")) {
			holder.flag.setImageResource(R.drawable.alhadaf);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("النهار الجديد")) {
			holder.flag.setImageResource(R.drawable.elnahar);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("البلاد")) {
			holder.flag.setImageResource(R.drawable.elbilad);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("موالي")) {
			holder.flag.setImageResource(R.drawable.mawaly);
			holder.title.setTypeface(MainActivity.tfArabic);
		}
		else if (menuItems.get(position).getTitle().equals("الشروق أون لاين")) {
			holder.flag.setImageResource(R.drawable.elshrouk);
			holder.title.setTypeface(MainActivity.tfArabic);
		}

		
		// When no literal matched, neither icon nor typeface is touched, so a recycled row keeps
		// what its previous entry set; a new title needs its own branch to be styled.
		return view;
	}

	// Filter the list by title
	public void filter(String charText) {
		// Query and titles are both lowercased with the default locale, so matching ignores case:
		// "NEW" becomes "new" and matches a title "Alpha News" but not "Beta". A null query throws
		// NullPointerException here.
		charText = charText.toLowerCase(Locale.getDefault());
		// Emptied first and rebuilt from the snapshot, so successive queries never compound:
		// filtering "a" and then "ab" searches the full arraylist both times.
		menuItems.clear();
		// An empty query restores every entry in its original order.
		if (charText.length() == 0) {
			menuItems.addAll(arraylist);
		} else {
			// Matches are found as substrings anywhere in the title and keep snapshot order.
			for (MenuItems sportnews : arraylist) {
				if (sportnews.getTitle().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					menuItems.add(sportnews);
				}
			}
		}
		// Tells the list view that count and items changed; without it the view keeps drawing from
		// the old contents.
		notifyDataSetChanged();
	}

}
