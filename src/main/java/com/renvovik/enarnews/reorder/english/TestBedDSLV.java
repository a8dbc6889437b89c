package com.renvovik.enarnews.reorder.english;

/**
 * The English reorder screen: the Arabic one, saving "orderEN" in the "preferencenameEN" file.
 */
public class TestBedDSLV extends com.renvovik.enarnews.reorder.TestBedDSLV {

	public TestBedDSLV() {
		super("preferencenameEN", "orderEN", "Save");
	}
}
