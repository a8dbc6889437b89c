// Stand-in for the legacy AdMob SDK's Ad type: the ad service is not rebuilt; it only marks what
// an AdListener is told about.
package com.google.ads;

public interface Ad {
}
