/*
 * Request contract whose three-argument onRequest has a default that ignores its inputs and
 * returns MainThreadExecutor.INSTANCE; implementors must supply the four-argument overload.
 */
package app.core;

import ads_mobile_sdk.pt0;
import ads_mobile_sdk.px2;

import async.Continuation;
import exec.MainThreadExecutor;
import ads.preload.PreloadResult;

public interface AdRequestHandler {
  default Object onRequest(pt0 countMarks, PreloadResult launchIntent, Continuation trace) {
    return MainThreadExecutor.INSTANCE;
  }

  Object onRequest(px2 buffer, ads_mobile_sdk.a2_2 store, PreloadResult launchIntent, Continuation trace);
}
