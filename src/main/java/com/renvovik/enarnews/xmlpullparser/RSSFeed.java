package com.renvovik.enarnews.xmlpullparser;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * The items of one feed in the order the parser added them.
 */
public class RSSFeed implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RSSItem> _itemlist = new Vector<RSSItem>(0);

	public void addItem(RSSItem item) {
		_itemlist.add(item);
	}

	public RSSItem getItem(int location) {
		return _itemlist.get(location);
	}

	public int getItemCount() {
		return _itemlist.size();
	}
}
