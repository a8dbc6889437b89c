package com.renvovik.enarnews.okaz;

import com.renvovik.enarnews.elwtn.ElWatanDOMParser;

/**
 * Reads Okaz's RSS 2.0 feeds with the El Watan DOM parser.
 */
public class OkazDOMParser extends ElWatanDOMParser {
}
