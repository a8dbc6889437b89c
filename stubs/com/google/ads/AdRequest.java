// Stand-in for the legacy AdMob SDK's AdRequest: the ad service is not rebuilt; a request carries
// nothing, since no ad is ever fetched.
package com.google.ads;

public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/** Why no ad was delivered. */
	public enum ErrorCode {
		NO_FILL
	}

	public void addTestDevice(String device) {
	}
}
