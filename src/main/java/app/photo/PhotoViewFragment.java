/*
 * Shows a full-screen photo pager over the host activity's content. open adds the fragment and
 * registers a result listener, and onViewCreated finds a data source on the parent fragment or
 * activity. onViewCreated also saves the window's bar state on first creation, darkens the
 * navigation bar, and wires the title bar, pager and selection controls, or removes the fragment
 * when there are no photos. Page changes refresh the counter, the favorite action and the checkbox
 * from the source. hideChrome enters full screen, and onDestroyView restores the saved bars and
 * posts an empty result under the request key that open listens on.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.sheetcallbacks.DialogActionClickListener;
import app.ui.sheetcallbacks.ResultCallback;

import app.speedtest.DispatchRunnable;
import app.ui.activityactions.ToggleSelectClickListener;
import app.ui.activityactions.VisibilityClickListener;

import app.base.BaseFragment;

import com.applovin.impl.sdk.nativeAd.j_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.common.ui.view.ImageCheckBox;

import fancyclean.security.battery.phonemaster.R;

import utils.DensityUtils;
import utils.ScreenUtils;

import logging.Logger;

import compat.ReceiverRegistrar;

public class PhotoViewFragment extends BaseFragment {
    private static final Logger gDebug = new Logger(PhotoViewFragment.class.getSimpleName());
    public static final int NO_FLAGS = 0;

    public TitleBar titleBar;
    public View backgroundView;
    public View bottomBar;
    public ImageCheckBox selectCheckBox;
    public TextView selectCountView;
    public View detailView;

    public ViewPager2 pager;
    /**
     * Window bar state captured before the viewer changed it, kept across recreation through
     * instance state so onDestroyView can put it back.
     */
    public int savedStatusBarColor;
    public int savedNavigationBarColor;
    public boolean savedLightNavigationBar;

    /**
     * Stays null when neither the parent fragment nor the activity implements
     * PhotoDataSourceProvider, and in that case the fragment removes itself in onViewCreated.
     */
    @Nullable
    public PhotoDataSource dataSource;

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so the pager stops calling
     * into views that are being torn down.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(final int position) {
            favoriteAction.d = dataSource.isPositionDisabled(position);
            // The counter is 1-based: showing index 2 of 7 photos sets the text to "3/7".
            titleBar.D.j = pager.getCurrentItem() + 1 + "/" + dataSource.getCount();
            titleBar.e();
            titleBar.refresh();
            // Each page change sets the checkbox from the source, so a selection toggled on one
            // page does not carry over to the next.
            selectCheckBox.setChecked(dataSource.isPhotoSelected(position));
        }
    };

    public TitleBar.i_2 favoriteAction;

    /**
     * Adds the viewer over android.R.id.content with a fade-in enter animation. It registers the
     * result listener on the activity's manager, bound to the activity's lifecycle, and that
     * listener receives the empty bundle onDestroyView sets under the same request key.
     */
    public static void open(
            @NonNull AppBaseActivity activity,
            int initialPosition,
            @NonNull ResultCallback dialogCallback
    ) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle args = new Bundle();
        args.putInt("photo_view://current_photo_index", initialPosition);
        fragment.setArguments(args);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, 0, 0, 0)
                .add(android.R.id.content, fragment, "PhotoViewFragment").commit();
        activity.getSupportFragmentManager().setFragmentResultListener(
                "photoView://request", activity, new com.applovin.impl.sdk.nativeAd.PhotoViewResultListener(dialogCallback));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The first back press closes an open detail panel, and only a press with the panel hidden
        // removes the viewer. addCallback(this, ...) ties the handler to this fragment's
        // lifecycle.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (detailView != null && detailView.getVisibility() == View.VISIBLE) {
                    detailView.setVisibility(View.GONE);
                    return;
                }
                getParentFragmentManager().beginTransaction().remove(PhotoViewFragment.this).commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_view, container, false);
    }

    @Override
    public final void onDestroyView() {
        // The pager is null if onViewCreated returned early because there were no photos.
        if (pager != null) {
            pager.unregisterOnPageChangeCallback(pageChangeListener);
        }

        Activity activity = getActivity();
        if (activity != null) {
            // Show the navigation bars (type 2) again
            Window window = activity.getWindow();
            WindowInsetsControllerCompat barsController = new WindowInsetsControllerCompat(window, activity.getWindow().getDecorView());
            barsController.show(2);
            // Leaves the full-screen mode that hideChrome may have turned on.
            ScreenUtils.exitFullScreen(activity);

            // Revert navigation bar color and appearance
            Window restoredWindow = activity.getWindow();
            WindowInsetsControllerCompat restoredBarsController = new WindowInsetsControllerCompat(restoredWindow, restoredWindow.getDecorView());
            // Uses values from onViewCreated or from onViewStateRestored. Below API O the light
            // flag was never read, so it stays false.
            restoredBarsController.setAppearanceLightNavigationBars(savedLightNavigationBar);
            restoredWindow.setNavigationBarColor(savedNavigationBarColor);
            // The navigation bar divider color API exists only on P and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                restoredWindow.setNavigationBarDividerColor(savedNavigationBarColor);
            }
        }

        // Deliver an empty result for the photo view request
        getParentFragmentManager().setFragmentResult("photoView://request", new Bundle());

        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onViewStateRestored.
        outState.putInt("original_status_bar_color", savedStatusBarColor);
        outState.putInt("original_navigation_bar_color", savedNavigationBarColor);
        outState.putBoolean("original_is_light_navigation_bar", savedLightNavigationBar);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A parent fragment that provides a source takes precedence over the activity.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof PhotoDataSourceProvider) {
            dataSource = ((PhotoDataSourceProvider) parentFragment).getDataSource();
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof PhotoDataSourceProvider) {
                dataSource = ((PhotoDataSourceProvider) activity).getDataSource();
            }
        }

        Activity activity = getActivity();
        // Runs only on first creation. After recreation the window already shows the viewer's
        // colors, so reading them again would save the darkened colors, and the originals come
        // from instance state instead.
        if (savedInstanceState == null && activity != null) {
            Window window = activity.getWindow();

            // Save the original bar colors and change the navigation bar color
            savedStatusBarColor = window.getStatusBarColor();
            savedNavigationBarColor = window.getNavigationBarColor();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The light-navigation flag is read from the system UI visibility bits.
                savedLightNavigationBar =
                        (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                                != 0;
            }

            // The navigation bar takes the title bar's background color and switches off the light
            // navigation bar appearance.
            int color = ReceiverRegistrar.getColor(activity, R.color.photo_view_title_bar_bg);
            WindowInsetsControllerCompat barsController = new WindowInsetsControllerCompat(window, window.getDecorView());
            barsController.setAppearanceLightNavigationBars(false);
            window.setNavigationBarColor(color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.setNavigationBarDividerColor(color);
            }
        }

        // With no source or zero photos the fragment removes itself before wiring any view, so
        // titleBar, pager and the other fields stay null.
        if (dataSource == null || dataSource.getCount() <= 0) {
            getParentFragmentManager().beginTransaction().remove(PhotoViewFragment.this).commit();
            return;
        }

        TitleBar.Configure titleBarConfigure;

        // The star action is added to the title bar's list before the detail action.
        favoriteAction = new TitleBar.i_2();
        favoriteAction.c = new TitleBar.IconRes(R.drawable.ic_vector_star);
        favoriteAction.e = false;

        titleBar = view.findViewById(R.id.title_bar);
        titleBarConfigure = titleBar.getConfigure();
        titleBar.f.add(favoriteAction);

        TitleBar.i_2 configAction = new TitleBar.i_2();//detail
        configAction.c = new TitleBar.IconRes(R.drawable.ic_vector_info);
        configAction.b = new TitleBar.TextRes(R.string.detail_info);
        configAction.g = new j_2(this, 2);
        titleBar.f.add(configAction);

        // Matches the navigation bar color set above, so both bars share one color.
        titleBar.backgroundColor = ReceiverRegistrar.getColor(view.getContext(), R.color.photo_view_title_bar_bg);

        titleBarConfigure.setBackClickListener(new VisibilityClickListener(this, 1));
        // Applied after the back listener is set so the configuration includes it.
        titleBarConfigure.apply();

        backgroundView = view.findViewById(R.id.v_background);
        bottomBar = view.findViewById(R.id.v_bottom);
        detailView = view.findViewById(R.id.v_detail);

        // Initial photos ViewPager
        pager = view.findViewById(R.id.vp_screenshot_pages);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Leaves a 10 dp gap between adjacent pages, converted to pixels for the current density.
        pager.setPageTransformer(new MarginPageTransformer(DensityUtils.dpToPx(10.0F)));
        pager.registerOnPageChangeCallback(pageChangeListener);

        //select & unselect screenshot
        selectCheckBox = view.findViewById(R.id.cb_select);
        View selectView = view.findViewById(R.id.v_select);
        // The whole selection area toggles the current photo, not just the checkbox.
        selectView.setOnClickListener(new ToggleSelectClickListener(this, 1));
        selectCountView = view.findViewById(R.id.tv_select);
        detailView.setOnClickListener(new PhotoClickListener(this, 0));

        bottomBar.setVisibility(View.VISIBLE);
        // Fills the selected-count text from the source's current count when the view opens.
        selectCountView.setText(getString(R.string.title_selected_count, dataSource.getSelectedCount()));
        // The posted runnable runs on the pager's message queue after this method returns and the
        // view is attached.
        pager.post(new DispatchRunnable(this, 1));
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // onViewStateRestored runs after onViewCreated, which skipped capturing bar state when a
        // bundle existed, so the saved originals are filled in here.
        if (savedInstanceState != null) {
            savedStatusBarColor = savedInstanceState.getInt("original_status_bar_color");
            savedNavigationBarColor = savedInstanceState.getInt("original_navigation_bar_color");
            savedLightNavigationBar = savedInstanceState.getBoolean("original_is_light_navigation_bar");
        }

        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Fades the background out over 200 ms but hides the bars at once. The zero alpha it sets is
     * what onScaleChange checks before calling it again.
     */
    public final void hideChrome() {
        backgroundView.animate().alpha(0f).setDuration(200L).start();

        titleBar.setAlpha(0f);
        titleBar.setVisibility(View.GONE);
        bottomBar.setAlpha(0f);
        bottomBar.setVisibility(View.GONE);

        Activity activity = getActivity();
        if (activity != null) {
            ScreenUtils.setFullScreen(activity, true);

            // Hide the navigation bars (type 2)
            Window window = activity.getWindow();
            WindowInsetsControllerCompat barsController = new WindowInsetsControllerCompat(window, activity.getWindow().getDecorView());
            barsController.hide(2);
            // A swipe from the screen edge brings the hidden bars back only for a short time.
            barsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * Describes one photo that the data source returns for a position.
     */
    public interface PhotoInfo {
        String getName();

        String getPath();

        long getSize();

        long getLastModified();

        int getWidth();

        int getHeight();
    }

    /**
     * An inner class, so each holder reaches its fragment through outer. A tap on the photo goes
     * to DialogActionClickListener, and zoom changes go to ActionForwarder kind 0.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoView photoView;
        public final PhotoViewFragment outer = PhotoViewFragment.this;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.pv_photo);
            photoView.setOnClickListener(new DialogActionClickListener(this, 1));
            photoView.setOnScaleChangeListener(new ActionForwarder(this, 0));
        }
    }

    /**
     * Supplies the photos and keeps their selection state, and the fragment reads it back on every
     * page change. Positions run from 0 to getCount() - 1.
     */
    public interface PhotoDataSource {
        int getCount();

        PhotoInfo getPhotoInfo(int position);

        void setPhotoSelected(int position, boolean isSelected);

        int getSelectedCount();

        boolean isPhotoSelected(int position);

        void bindPhoto(final PhotoView photoView, int position);

        /**
         * Unless a source overrides this, no position is treated as disabled.
         */
        default boolean isPositionDisabled(int position) {
            return false;
        }
    }

    /**
     * Implemented by the parent fragment or the host activity, and checked in that order.
     */
    public interface PhotoDataSourceProvider {
        PhotoDataSource getDataSource();
    }
}
