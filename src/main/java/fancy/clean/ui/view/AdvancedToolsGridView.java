/*
 * Builds a fixed grid of six tool items in its constructor, three per row across two rows, each
 * drawn with a tinted background, an icon and a title and stored under a string key. Each item
 * holds a ToolTag with its key and red-dot image, which setRedDot uses to show, tint or hide one
 * item's dot by key. All items share one touch listener and one click listener. A click sets the
 * animating flag and posts a ck_2 task after a resource-defined delay, and further clicks are
 * ignored while the flag is set.
 */
package fancy.clean.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.ck_2;

import fancyclean.security.battery.phonemaster.R;

import featureui.ToolsGridTouchListener;

import compat.ReceiverRegistrar;

import java.util.HashMap;

public class AdvancedToolsGridView extends FrameLayout {

    /**
     * Background tints indexed in constructor order: entries 0 to 2 go to the first row's items
     * and entries 3 to 5 to the second row's.
     */
    public static final int[] colors = new int[]{
            -13198601,
            -9921801,
            -14298710,
            -8427791,
            -38294,
            -346545,
    };

    /**
     * A repeated key replaces the earlier entry, so setRedDot would reach only the newest view
     * with that key while the older one stays in its row.
     */
    public final HashMap<String, View> itemViews;

    public AdvancedToolsListener listener;

    /**
     * Shared click guard: false after construction, set true by the first click, and while true
     * every click returns at once.
     */
    public boolean animating;

    public AdvancedToolsGridView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs) {
        super(context, attrs);
        animating = false;
        itemViews = new HashMap<>(6);

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View root = inflater.inflate(R.layout.view_grid_view_advanced_tools, this);
        final LinearLayout line1 = root.findViewById(R.id.line1);
        final LinearLayout line2 = root.findViewById(R.id.line2);

        // The listener fields addItem attaches are declared below the constructor, but Java runs
        // field initializers right after super(), so they are already set when these calls run.
        addItem(inflater, line1, "app_lock",
                colors[0], R.drawable.ic_vector_lock,
                getContext().getString(R.string.title_app_lock));
        addItem(inflater, line1, "wifi_security",
                colors[1], R.drawable.ic_vector_wifi_security,
                getContext().getString(R.string.title_wifi_security));
        addItem(inflater, line1, "permission_manager",
                colors[2], R.drawable.ic_vector_permission_manager,
                getContext().getString(R.string.title_permission_manager));

        addItem(inflater, line2, "app_diary",
                colors[3], R.drawable.ic_vector_app_usage_diary,
                getContext().getString(R.string.title_app_diary));
        addItem(inflater, line2, "game_assistant",
                colors[4], R.drawable.ic_vector_game_assistant,
                getContext().getString(R.string.title_game_boost));
        addItem(inflater, line2, "device_status",
                colors[5], R.drawable.ic_vector_device,
                getContext().getString(R.string.title_device_info));
    }

    /**
     * The background color comes before the icon resource here, the reverse of
     * AdvancedBottomFeaturesGridView.addItem, so calls can't be copied between the two unchanged.
     */
    public final void addItem(final LayoutInflater inflater,
                         final LinearLayout line,
                         final String key,
                         @ColorInt final int bgColor,
                         final @DrawableRes int iconResId,
                         final String title) {
        final View view = inflater.inflate(R.layout.grid_item_advanced_tool,
                line, false);
        final ImageView img_bg = view.findViewById(R.id.iv_bg);
        final ImageView img_icon = view.findViewById(R.id.iv_icon);
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tv_label = view.findViewById(R.id.tv_label);
        final ImageView red_dot = view.findViewById(R.id.iv_dot);
        final ToolTag tag = new ToolTag();
        tag.featureKey = key;
        tag.redDot = red_dot;
        view.setTag(tag);
        // Only the background image is tinted; the icon is drawn from its resource as it is.
        img_bg.setColorFilter(bgColor);
        img_icon.setImageResource(iconResId);
        tv_title.setText(title);
        // The label is hidden for every item built here.
        tv_label.setVisibility(GONE);
        // Because the item was inflated against the row, it already carries LinearLayout params
        // from its XML, which addView keeps.
        line.addView(view);
        view.setOnTouchListener(touchListener);
        view.setOnClickListener(clickListener);
        itemViews.put(key, view);
    }

    /**
     * One instance shared by all six items; unlike the bottom grid's listener, it is built without
     * a reference to this view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final ToolsGridTouchListener touchListener = new ToolsGridTouchListener();

    public final OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(final View v) {
            if (animating) {
                return;
            }
            animating = true;
            // ck_2 receives 1, this grid and the clicked item, and runs after the
            // duration_resize_feature_icon_bigger integer resource in milliseconds.
            v.postDelayed(new ck_2(1, AdvancedToolsGridView.this, v),
                    v.getResources().getInteger(R.integer.duration_resize_feature_icon_bigger));
        }

    };

    /**
     * Keys not in itemViews are ignored. A color of 0 selects the red_dot color resource, so
     * setRedDot(0, "app_lock", true) shows that item's dot tinted with it, while any other value
     * tints the dot directly; 0 itself can therefore never be applied as a tint.
     */
    public final void setRedDot(final @ColorInt int color, final String key, final boolean show) {
        final View v = itemViews.get(key);
        if (v == null) {
            return;
        }
        final ToolTag tag = (ToolTag) v.getTag();
        if (show) {
            tag.redDot.setVisibility(View.VISIBLE);
            int realColor = color;
            if (color == 0) {
                realColor = ReceiverRegistrar.getColor(getContext(), R.color.red_dot);
            }
            // ColorStateList.valueOf gives the same color for every state, so the dot keeps this
            // tint when pressed.
            tag.redDot.setImageTintList(ColorStateList.valueOf(realColor));
        } else {
            tag.redDot.setVisibility(View.GONE);
        }
    }

    public void setAdvancedToolsGridViewListener(AdvancedToolsListener l) {
        listener = l;
    }

    /**
     * Every view in itemViews carries one, set in addItem before the view is stored, so the cast
     * in setRedDot holds.
     */
    public static final class ToolTag {
        public String featureKey;
        public ImageView redDot;
    }

    public interface AdvancedToolsListener {}

}
