/*
 * Click handler chosen by kind. Kind 0 closes the cleaner main activity. Kind 1 opens or closes
 * the navigation drawer of the home fragment's main activity. The default kind opens a photo
 * viewer for the tapped gallery item: it maps the holder's flat adapter position to a group and
 * child, and finds the photo's index in the adapter's photos list. It then adds a
 * PhotoViewFragment with that index to the gallery fragment's child fragment manager and registers
 * a result listener.
 */
package b10;

import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.photo.PhotoViewFragment;
import app.tasks3.HomeFragment;

import com.google.android.material.navigation.NavigationView;

import fancy.clean.ui.activity.MainActivity;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerMainActivity;

import fancyclean.security.battery.phonemaster.R;

import jalrivia.ui.JalriViaGalleryFragment;

import adapters.PhotoGalleryAdapter;

import handlers.TabMenuPresenter;

import model.MediaItem;
import model.PhotoSection;

import recycler.GroupedAdapter;

public final class MainMenuClickListener implements View.OnClickListener {
  // Selects which action this instance performs.
  public final int kind;

  public final Object target;

  public MainMenuClickListener(Object target, int what) {
    this.kind = what;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((WhatsAppCleanerMainActivity) target).finish();
        return;

      case 1:
        HomeFragment homeFragment = (HomeFragment) target;
        MainActivity mainActivity = (MainActivity) homeFragment.getActivity();
        // Nothing happens when the fragment is detached or its activity is finishing, so a late
        // click has no effect.
        if (mainActivity != null && !mainActivity.isFinishing()) {
          NavigationView navigationView = mainActivity.navigationView;

          // Toggles the navigation drawer.
          if (mainActivity.drawerLayout.isDrawerOpen(navigationView)) {
            mainActivity.drawerLayout.closeDrawer(mainActivity.navigationView, true);
          } else {
            mainActivity.drawerLayout.openDrawer(mainActivity.navigationView);
          }
        }
        return;

      default:
        PhotoGalleryAdapter.ViewHolder holder = (PhotoGalleryAdapter.ViewHolder) target;
        PhotoGalleryAdapter adapter = holder.adapter;
        // PositionHelper splits the flat binding position into a group index and a child index
        // within that group, using adapter.groups.
        GroupedAdapter.Position position = GroupedAdapter.PositionHelper.getPosition(holder.getBindingAdapterPosition(), adapter.groups);
        PhotoSection group = adapter.getGroup(position.group);
        // A missing group, a missing photo or an unset listener ends the click without opening
        // anything.
        if (group != null) {
          MediaItem item = group.getPhoto(position.child);
          if (item != null) {
            TabMenuPresenter tabMenuPresenter = adapter.listener;
            if (tabMenuPresenter != null) {
              // indexOf returns -1 if the item is not in the flat photos list, and that value is
              // stored in the arguments unchecked.
              int currentPhotoIndex = adapter.photos.indexOf(item);
              Fragment galleryFragment = (JalriViaGalleryFragment) tabMenuPresenter.host;
              Fragment photoViewFragment = new PhotoViewFragment();
              Bundle bundle = new Bundle();
              bundle.putInt("photo_view://current_photo_index", currentPhotoIndex);
              photoViewFragment.setArguments(bundle);
              FragmentManager childFragmentManager = galleryFragment.getChildFragmentManager();
              androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
              // Only the enter animation is set; exit, pop-enter and pop-exit are 0, meaning none.
              transaction.setCustomAnimations(R.anim.fade_in, 0, 0, 0);
              transaction.add(R.id.v_photo_view_container, photoViewFragment, "PhotoViewFragment");
              transaction.commit();
              galleryFragment.getChildFragmentManager()
                  .setFragmentResultListener("photoView://request", galleryFragment, new com.facebook.appevents.GalleryPhotoViewResultListener());
            }
          }
        }
    }
  }
}
