/*
 * Builds a row entirely in code as a horizontal LinearLayout: a hidden 24dp icon, a weighted
 * column with the title and a hidden comment, and an end container that subclasses fill. The row
 * is its own click listener and reports the position it was given, which stays 0 until setPosition
 * is called.
 */
package thinkitem;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a {@link com.welvelix.common.ui.thinklist.ThinkList}: optional icon, a title, an optional value on
 * the right and an optional comment under the title. A tap goes to its {@link ItemClickListener} with the row's
 * position and id.
 */
public class ThinkItem extends LinearLayout implements View.OnClickListener {

    /** Told when a row is tapped. Implementations override one of the two names. */
    public interface ItemClickListener {
        /**
         * The default links the two names: a listener that overrides only onThinkItemClick still
         * gets taps, because onClick calls onItemClick, which forwards here. Overriding
         * onItemClick replaces that forwarding.
         */
        default void onItemClick(int position, int id) {
            onThinkItemClick(position, id);
        }

        /**
         * Does nothing by default, so a listener that overrides neither method ignores taps.
         */
        default void onThinkItemClick(int position, int id) {
        }
    }

    protected final ImageView iconView;
    protected final TextView titleView;
    protected final TextView commentView;
    /**
     * Right-hand slot; ThinkItem leaves it empty and subclasses add their value or badge views to
     * it.
     */
    protected final LinearLayout endContainer;
    /** A small badge text at the end of the row; null unless the row kind has one. */
    public androidx.appcompat.widget.AppCompatTextView extraTextView;
    /**
     * Index in the list, only echoed back in click callbacks.
     */
    private int position;
    public ItemClickListener itemClickListener;

    public ThinkItem(Context context, int id, CharSequence title) {
        super(context);
        setId(id);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The horizontal padding is also used as the gap between the icon and the texts.
        int pad = dp(16);
        setPadding(pad, dp(12), pad, dp(12));
        setMinimumHeight(dp(56));
        setBackgroundColor(0xFFFFFFFF);

        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = pad;
        addView(iconView, iconParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xFF212121);
        titleView.setText(title);
        texts.addView(titleView);
        commentView = new TextView(context);
        commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        commentView.setTextColor(0xFF757575);
        commentView.setVisibility(GONE);
        texts.addView(commentView);
        // Width 0 with weight 1 gives the text column all the space the icon and end container
        // leave.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        endContainer = new LinearLayout(context);
        endContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(endContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The row handles its own taps and passes them to itemClickListener in onClick.
        setOnClickListener(this);
    }

    protected int dp(float value) {
        // Converts dp to pixels with the display density, rounded to the nearest pixel; e.g. 16dp
        // at density 2.75 is 44px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setComment(CharSequence comment) {
        commentView.setText(comment);
        // A null or empty comment hides the line, so it takes no space.
        commentView.setVisibility(comment == null || comment.length() == 0 ? GONE : VISIBLE);
    }

    public void setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
        // Resource id 0 means no icon and hides the view.
        iconView.setVisibility(drawableRes == 0 ? GONE : VISIBLE);
    }

    public void setIconColorFilter(int color) {
        // SRC_IN tints the icon's opaque pixels with the colour and keeps its shape.
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setThinkItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Reports the view id set in the constructor as the row's id.
            itemClickListener.onItemClick(position, getId());
        }
    }
}
