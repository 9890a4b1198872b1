package app.core;

import ads_mobile_sdk.s43;

import futures.AsyncTransform;
import futures.PendingResult;

/** Maps a {@code MapperInput} to a {@code PendingResult}. */
public final class ResultMapper2 implements AsyncTransform {
  @Override
  public final PendingResult apply(Object data) {
    // Input that is not a MapperInput throws ClassCastException before s43.a runs.
    return s43.a((MapperInput) data);
  }
}
