/*
 * Concrete subclass that forwards all sixteen constructor arguments, in the same order, to its
 * superclass and adds no behaviour.
 */
package app.core;

import ads_mobile_sdk.c70_2;
import ads_mobile_sdk.dr2;
import ads_mobile_sdk.gd3;
import ads_mobile_sdk.jk3;
import ads_mobile_sdk.oi_2;
import ads_mobile_sdk.px2;
import ads_mobile_sdk.sb2;
import ads_mobile_sdk.vy0;

import manager.AdManager;
import logging.Logger;

public final class SmStateMachine extends ads_mobile_sdk.sm_2 {
  /**
   * The argument order must match the superclass parameter list exactly; timeout (long) and width
   * (int) are the only primitive arguments, so swapped object arguments of matching types would
   * not be caught.
   */
  public SmStateMachine(
          RequestConfig config,
          c70_2 clock,
          jk3 amClient,
          AdManager mainExecutor,
          vy0 ioExecutor,
          oi_2 signalProcessor,
          gd3 networkExecutor,
          Logger logger,
          dr2 responseParser,
          long timeout,
          int width,
          ads_mobile_sdk.a2_2 signalBundle,
          ads_mobile_sdk.gv_2 omide,
          px2 request,
          String query,
          sb2 plataformsignals) {
      super(config, clock, amClient, mainExecutor, ioExecutor, signalProcessor, networkExecutor, logger, responseParser, timeout, width, signalBundle, omide, request, query, plataformsignals);
  }
}
