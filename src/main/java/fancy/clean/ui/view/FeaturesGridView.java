/*
 * Inflates three rows and adds seven feature cells to them, storing each cell's child views in an
 * ItemTag on the cell and the cell itself in itemViews under its feature key. All cells share one
 * touch listener and one click listener; a click reads the key from the tag and, through the
 * host's FeaturesGridListener, opens the feature after the icon animation's delay. hideBadge finds
 * a cell by its key.
 */
package fancy.clean.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.launch.DeepLinkRouter;
import app.tasks3.FeaturesGridListener;

import fancyclean.security.battery.phonemaster.R;

import featureui.FeaturesGridTouchListener;

import java.util.HashMap;

/**
 * Home tab feature grid. Each cell has an icon, a title, a label that a badge can replace, and the
 * battery and traffic tiles also a value and an indicator. A tap opens the feature's screen.
 */
public class FeaturesGridView extends FrameLayout {
    /**
     * Maps each feature key to its cell view; if a key is added twice, only the later view is
     * kept.
     */
    public final HashMap<String, View> itemViews = new HashMap<>();
    public final FeaturesGridTouchListener touchListener = new FeaturesGridTouchListener(this);
    public Listener listener;

    public FeaturesGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_features_grid, this);
        LinearLayout line1 = root.findViewById(R.id.line1);
        LinearLayout line2 = root.findViewById(R.id.line2);
        LinearLayout line3 = root.findViewById(R.id.line3);
        // Row 1 holds three cells and rows 2 and 3 two each; these key strings are what
        // DeepLinkRouter.open receives on a tap.
        addItem(inflater, line1, "junk_clean", R.drawable.ic_vector_junk_clean, R.string.title_junk_clean);
        addItem(inflater, line1, "antivirus", R.drawable.ic_vector_advanced_antivirus, R.string.title_antivirus);
        addItem(inflater, line1, "app_manager", R.drawable.ic_vector_app_manager, R.string.title_app_manager);
        addItem(inflater, line2, "secure_browser", R.drawable.ic_vector_secure_browser, R.string.title_secure_browser);
        addItem(inflater, line2, "big_files_cleaner", R.drawable.ic_vector_big_files, R.string.title_big_files);
        addItem(inflater, line3, "battery_info", R.drawable.ic_vector_battery_info, R.string.title_battery_info);
        addItem(inflater, line3, "network_traffic", R.drawable.ic_vector_network_traffic, R.string.title_network_traffic);
    }

    public final void addItem(LayoutInflater inflater, LinearLayout line, String key, int icon, int title) {
        View view = inflater.inflate(R.layout.grid_item_feature, line, false);
        ItemTag tag = new ItemTag();
        tag.featureKey = key;
        tag.iconContainer = view.findViewById(R.id.fl_icon);
        tag.badgeView = view.findViewById(R.id.v_badge);
        tag.labelView = view.findViewById(R.id.tv_label);
        tag.indicatorView = view.findViewById(R.id.iv_indicator);
        tag.valueText = view.findViewById(R.id.tv_value);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // The tag is how the click listener and hideBadge later find a cell's key and views.
        view.setTag(tag);
        view.setOnTouchListener(touchListener);
        view.setOnClickListener(clickListener);
        // Width 0 with weight 1 splits each row evenly among its cells: three cells get a third
        // each, two cells get a half.
        line.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        itemViews.put(key, view);
    }

    /**
     * A single field shared by every cell; field initializers run before the constructor body, so
     * it is already set when addItem reads it.
     */
    public final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until a FeaturesGridListener is set; a null listener also fails this
            // check.
            if (!(listener instanceof FeaturesGridListener)) {
                return;
            }
            FeaturesGridListener gridListener = (FeaturesGridListener) listener;
            long now = SystemClock.elapsedRealtime();
            // One tap a second: the press animation runs before the screen opens.
            if (now - gridListener.timestamp < 1000) {
                return;
            }
            // The timestamp lives on the listener, so the limit covers all cells together: a tap
            // at 5000 ms opens, a tap on any cell at 5600 ms is dropped, and one at 6000 ms opens.
            gridListener.timestamp = now;
            String key = ((ItemTag) v.getTag()).featureKey;
            // The key is captured now, while the activity is read only when the delayed runnable
            // runs.
            v.postDelayed(() -> DeepLinkRouter.open(key, gridListener.fragment.getActivity(), null),
                    getResources().getInteger(R.integer.duration_resize_feature_icon_bigger));
        }
    };

    public void hideBadge(String key) {
        View item = itemViews.get(key);
        // An unknown key is ignored.
        if (item != null) {
            ItemTag tag = (ItemTag) item.getTag();
            tag.badgeView.setVisibility(View.GONE);
            tag.labelView.setVisibility(View.VISIBLE);
        }
    }

    public void setFeaturesGridViewListener(Listener listener) {
        this.listener = listener;
    }

    public static final class ItemTag {
        public String featureKey;
        public View iconContainer;
        public View badgeView;
        public TextView labelView;
        public ImageView indicatorView;
        public TextView valueText;
    }

    /**
     * Has no methods; a tap reaches the host fragment through it.
     */
    public interface Listener {
    }
}
