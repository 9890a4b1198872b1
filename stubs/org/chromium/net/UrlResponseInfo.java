// Stand-in for Cronet's response info (org.chromium.net.UrlResponseInfo); Cronet is not part of this build.
package org.chromium.net;

public abstract class UrlResponseInfo {
}
