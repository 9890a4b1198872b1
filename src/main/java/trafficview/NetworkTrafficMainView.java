package trafficview;

import mvp.BaseView;

import traffic.TrafficSummary;

/** The network traffic screen as its presenter sees it. */
public interface NetworkTrafficMainView extends BaseView {
    void showTrafficSummary(TrafficSummary summary);
}
