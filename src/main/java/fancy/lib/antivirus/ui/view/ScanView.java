/*
 * Builds four ScanItemView rows stacked vertically, each full width and titled from a string
 * resource in the order apps, virus, malware, files. Callers reach a row through getItemView by
 * that same index.
 */
package fancy.lib.antivirus.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import fancyclean.security.battery.phonemaster.R;

import scanitem.ScanItemView;

/**
 * The four rows of the virus scan: apps, virus, malware and files.
 */
public class ScanView extends LinearLayout {
    public final ScanItemView[] itemViews = new ScanItemView[4];

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The order of these titles fixes which index each row has in itemViews.
        int[] titles = {R.string.text_scan_apps, R.string.text_scan_virus, R.string.text_scan_malware, R.string.text_scan_files};
        for (int i = 0; i < 4; i++) {
            itemViews[i] = new ScanItemView(context, null);
            itemViews[i].setTitle(context.getString(titles[i]));
            addView(itemViews[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Only 0 to 3 are valid; any other index throws ArrayIndexOutOfBoundsException.
     */
    public ScanItemView getItemView(int index) {
        return itemViews[index];
    }
}
