/*
 * Keeps the image viewer in step with the page being shown. On each page selection it retitles the
 * title bar and switches the current file. It then refreshes the selection state and the title
 * bar.
 */
package b10;

import androidx.viewpager.widget.ViewPager;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerImageViewActivity;

public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
  public final WhatsAppCleanerImageViewActivity activity;

  public PhotoPageChangeListener(WhatsAppCleanerImageViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPageScrolled(int i, float f, int px) {
  }

  @Override
  public final void onPageScrollStateChanged(int i) {
  }

  @Override
  public final void onPageSelected(int i) {
    WhatsAppCleanerImageViewActivity whatsAppCleanerImageViewActivity = activity;
    TitleBar.Configure configure = whatsAppCleanerImageViewActivity.titleBar.getConfigure();
    // Pages are zero-based, so the title shows i + 1; page 0 of 12 files reads "1 / 12".
    configure.setTitle((i + 1) + " / " + whatsAppCleanerImageViewActivity.fileGroup.files.size());
    configure.apply();
    activity.currentFile = activity.fileGroup.files.get(i);
    activity.updateSelectState();
    activity.titleBar.refresh();
  }
}
