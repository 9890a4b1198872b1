package app.browser.view;

/**
 * The tab manager's grid, scrolled to a tab.
 */
public interface TabListView {
    void setTabIndex(int index);
}
