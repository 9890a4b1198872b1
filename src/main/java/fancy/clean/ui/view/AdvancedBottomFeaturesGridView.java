/*
 * Builds a feature grid whose items are added from outside through addItem, each inflated into a
 * row from this view's layout, tinted, and stored under its string key. Each item carries a
 * FeatureTag holding its key and red-dot view, which setRedDotVisible uses to find an item by key
 * and toggle its dot. All items share one touch listener and one click listener. A click sets the
 * shared animating flag and posts a BottomGridItemClickTask after a resource-defined delay, and
 * clicks are dropped while the flag stays set.
 */
package fancy.clean.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import fancyclean.security.battery.phonemaster.R;

import featureui.BottomGridItemClickTask;
import featureui.BottomGridTouchListener;

import compat.ReceiverRegistrar;

import java.util.HashMap;

public class AdvancedBottomFeaturesGridView extends FrameLayout {

    public BottomFeaturesListener listener;

    /**
     * Shared click guard: the constructor starts it false, the first click sets it true, and while
     * it is true every click returns at once without posting anything.
     */
    public boolean animating;

    /**
     * Maps each key passed to addItem to its item view; a repeated key replaces the earlier entry,
     * so red-dot calls reach only the newest view with that key while the older one stays in its
     * row.
     */
    public final HashMap<String, View> itemViews;
    public final LayoutInflater inflater;
    public final TextView title;
    public final LinearLayout line1;
    public final LinearLayout line2;
    public final LinearLayout line3;
    public final BottomGridTouchListener touchListener;

    public static final int[] colors = new int[]{
            -8427791,
            -38294,
            -346545,
            -13198601,
            -9921801,
            -14298710
    };

    public AdvancedBottomFeaturesGridView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs) {
        super(context, attrs);
        animating = false;
        itemViews = new HashMap<>(6);
        // Created before any item can be added, since addItem attaches this same listener to every
        // item.
        touchListener = new BottomGridTouchListener(this);
        inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout directly, so the rows are looked up
        // under it below.
        final View root = inflater.inflate(R.layout.view_grid_view_advanced_bottom_features, this);
        title = root.findViewById(R.id.tv_title);
        line1 = root.findViewById(R.id.line1);
        line2 = root.findViewById(R.id.line2);
        line3 = root.findViewById(R.id.line3);
    }

    /**
     * Instance initializers run right after super(), so this listener already exists before the
     * constructor body and any addItem call.
     */
    public final OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(final View v) {
            if (animating) {
                return;
            }
            animating = true;
            // The task is posted after the duration_resize_feature_icon_bigger integer resource,
            // in milliseconds, rather than run on the click itself.
            v.postDelayed(new BottomGridItemClickTask(AdvancedBottomFeaturesGridView.this, v),
                    v.getResources().getInteger(R.integer.duration_resize_feature_icon_bigger));
        }

    };

    public final void addItem(final LayoutInflater inflater,
                         final LinearLayout line,
                         final String mark,
                         final @DrawableRes int icon,
                         final @ColorInt int color,
                         final String name) {
        final LinearLayout parent = line;
        // Inflating against the row with attachToRoot false resolves the item's XML layout
        // attributes without adding it; it is added below with explicit params instead.
        final View view = inflater.inflate(R.layout.grid_item_advanced_bottom_feature,
                parent, false);
        final ImageView feature = view.findViewById(R.id.iv_icon);
        final TextView featureName = view.findViewById(R.id.tv_feature_name);
        final View redDot = view.findViewById(R.id.v_red_dot);
        final Drawable drawable = ReceiverRegistrar.getDrawable(this.getContext(), icon);
        // A null drawable is still set, which leaves the icon empty; a null mark throws here
        // whenever the drawable is non-null.
        if (drawable != null
                && !mark.equals("duplicate_files")) {// the duplicate files icon keeps its own colors
            drawable.setTint(color);
        }
        feature.setImageDrawable(drawable);
        featureName.setText(name);
        // Zero width plus weight 1 against a weight sum of 3 gives each item one third of the row,
        // so a row fits three items side by side.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        line.setWeightSum(3);
        parent.addView(view, params);
        view.setOnTouchListener(touchListener);
        view.setOnClickListener(clickListener);
        // Every view stored in itemViews gets this tag first, so the cast in setRedDotVisible
        // holds for any key it finds.
        final FeatureTag tag = new FeatureTag();
        tag.featureKey = mark;
        tag.redDot = redDot;
        view.setTag(tag);
        itemViews.put(mark, view);
    }

    /**
     * Keys not in itemViews are ignored; hiding uses GONE, so the dot also gives up its space.
     */
    public final void setRedDotVisible(final String mark, final boolean show) {
        if (show) {
            View v = itemViews.get(mark);
            if (v == null) {
                return;
            }
            FeatureTag tag = (FeatureTag) v.getTag();
            tag.redDot.setVisibility(View.VISIBLE);
        } else {
            View v = itemViews.get(mark);
            if (v == null) {
                return;
            }
            FeatureTag tag = (FeatureTag) v.getTag();
            tag.redDot.setVisibility(View.GONE);
        }
    }

    public void setListener(final BottomFeaturesListener l) {
        listener = l;
    }

    public static final class FeatureTag {
        public String featureKey;
        public View redDot;
    }

    public interface BottomFeaturesListener {
    }

}
