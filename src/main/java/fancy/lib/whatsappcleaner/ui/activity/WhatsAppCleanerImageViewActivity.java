/*
 * Shows one group's images in a ViewPager, opening at the requested page, and lets the user mark
 * the shown image, open a details panel and hide the bars. The group arrives through the static
 * sFileGroup set by start, not through the Intent, so the screen must be opened with start. The
 * b10 listeners are each given this activity. The detail panel and the bar fade keep their state
 * in detailInfoView, barsShown and animating.
 */
package fancy.lib.whatsappcleaner.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.whatsapp.FileInfoGroup;

import b10.CloseActivityClickListener;
import b10.FavoriteToggleClickListener;
import b10.HideAnimationEndListener;
import b10.PhotoDetailClickListener;
import b10.PhotoPageChangeListener;
import b10.ShowAnimationEndListener;

import com.bumptech.glide.Glide;
import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.whatsappcleaner.model.FileInfo;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages through the images of a group of the WhatsApp cleaner: the star marks the shown image for
 * cleaning, the title-bar button shows its details, a tap on the image hides or shows the bars.
 */
public class WhatsAppCleanerImageViewActivity extends ThinkActivity {
    public static final String EXTRA_POSITION = "position";
    /** The group handed over by the list; its selection is the list's own. */
    public static FileInfoGroup sFileGroup;

    public FileInfoGroup fileGroup;
    public FileInfo currentFile;
    public TitleBar titleBar;
    public View bottomBar;
    public ImageView selectView;
    public View detailInfoView;
    public boolean barsShown = true;
    public boolean animating;

    /**
     * Only the position goes into the Intent; the group waits in the static field until the next
     * onCreate reads it.
     */
    public static void start(Context context, FileInfoGroup group, int position) {
        sFileGroup = group;
        context.startActivity(new Intent(context, WhatsAppCleanerImageViewActivity.class).putExtra(EXTRA_POSITION, position));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileGroup = sFileGroup;
        // With no group, for instance in a new process where the static field starts out null, or
        // with an empty group, the screen closes at once.
        if (fileGroup == null || fileGroup.files.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_whatsapp_cleaner_image_view);
        // Clamps a position past the end to the last page: 7 with 5 files opens page 4.
        int position = Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0), fileGroup.files.size() - 1);
        titleBar = findViewById(R.id.title_bar);
        TitleBar.Configure configure = titleBar.getConfigure();
        configure.setButtons(Collections.singletonList(new TitleBar.ButtonItem(new TitleBar.IconRes(R.drawable.ic_vector_info),
                new TitleBar.TextRes(R.string.detail), new PhotoDetailClickListener(this))));
        configure.setBackClickListener(new CloseActivityClickListener(this)).apply();
        bottomBar = findViewById(R.id.v_bottom_bar);
        selectView = findViewById(R.id.iv_select);
        selectView.setOnClickListener(new FavoriteToggleClickListener(this));
        ViewPager pager = findViewById(R.id.vp_images);
        pager.setAdapter(new ImagePagerAdapter());
        PhotoPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
        pager.addOnPageChangeListener(pageChangeListener);
        pager.setCurrentItem(position, false);
        // Also called by hand, so the listener handles the opening page even when setCurrentItem
        // reports no page change, as when the position is 0.
        pageChangeListener.onPageSelected(position);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open detail panel first; a second press leaves the screen.
        if (detailInfoView != null) {
            hideDetailInfo();
            return;
        }
        super.onBackPressed();
    }

    public void updateSelectState() {
        // Membership goes by FileInfo.equals, that is by path, so a different FileInfo object for
        // the same file counts as selected.
        boolean selected = fileGroup.selectedFiles.contains(currentFile);
        selectView.setSelected(selected);
        selectView.setImageResource(selected ? R.drawable.ic_check_state_checked : R.drawable.ic_check_state_unchecked);
    }

    public void hideDetailInfo() {
        if (detailInfoView != null) {
            // The panel is detached only if it is still attached. The field is cleared either way,
            // so the next back press leaves the screen.
            if (detailInfoView.getParent() != null) {
                ((ViewGroup) detailInfoView.getParent()).removeView(detailInfoView);
            }
            detailInfoView = null;
        }
    }

    /** Fades the title and bottom bars out, or back in; a tap during the fade is ignored. */
    public void toggleBars() {
        if (animating) {
            return;
        }
        animating = true;
        // Both bars fade over 200 ms together; only the bottom bar's animator gets an end
        // listener.
        if (barsShown) {
            titleBar.animate().alpha(0f).setDuration(200);
            bottomBar.animate().alpha(0f).setDuration(200).setListener(new HideAnimationEndListener(this));
        } else {
            titleBar.animate().alpha(1f).setDuration(200);
            bottomBar.animate().alpha(1f).setDuration(200).setListener(new ShowAnimationEndListener(this));
        }
    }

    /**
     * Builds a fresh ImageView for each page and uses that view as the page's key, so
     * isViewFromObject is an identity check and destroyItem only removes it.
     */
    private final class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return fileGroup.files.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Glide loads the file into the page's view without blocking page creation.
            Glide.with(imageView.getContext()).load(new File(fileGroup.files.get(position).path)).into(imageView);
            // Tapping any page fades the bars, which toggleBars ignores while a fade is running.
            imageView.setOnClickListener(v -> toggleBars());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** The rows of the detail panel: a name and its value each. */
    public static final class DetailInfoAdapter extends BaseAdapter {
        public List<Pair<String, String>> items = new ArrayList<>();
        public int layoutRes;
        public LayoutInflater inflater;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when given. layoutRes and inflater must be set before the first
            // row is built, as neither has a default.
            View view = convertView != null ? convertView : inflater.inflate(layoutRes, parent, false);
            ((TextView) view.findViewById(R.id.tv_key)).setText(items.get(position).first);
            ((TextView) view.findViewById(R.id.tv_value)).setText(items.get(position).second);
            return view;
        }
    }
}
