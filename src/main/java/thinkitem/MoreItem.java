package thinkitem;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** A row of the More tab: icon, title, and a badge text at the end (hidden until set). */
public class MoreItem extends ThinkItem {
    public MoreItem(Context context, int id, CharSequence title) {
        super(context, id, title);
        extraTextView = new AppCompatTextView(context);
        extraTextView.setTextColor(0xFFFFFFFF);
        extraTextView.setBackgroundColor(0xFFFFFFFF);
        extraTextView.setPadding(dp(6), dp(2), dp(6), dp(2));
        extraTextView.setVisibility(GONE);
        endContainer.addView(extraTextView);
    }
}
