/*
 * Shows one app's permissions as a flat list built from the presenter's groups, each row its text
 * and granted state. The permissions are reloaded on every resume, and rows are ordered by
 * sortType, chosen in a dialog. Without a package name the screen closes at once.
 */
package fancy.lib.permissionmanager.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PermissionsAdapter;

import app.ui.action.ActivityClickListener;
import app.ui.action.DialogChoiceListener;
import app.ui.action.SettingsClickListener;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.permissionmanager.model.AppPermissionViewModel;
import fancy.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;

import fancyclean.security.battery.phonemaster.R;

import groupmodel.ItemGroup;

import java.util.ArrayList;

import mvp.BindPresenter;

import permissionview.AppPermissionsView;

/**
 * The permissions of one app (extra "package_name"): each one it asks for, sensitive ones marked
 * "!", and whether it is granted, a sort choice, and a button to the system's page for the app.
 */
@BindPresenter(AppPermissionsPresenter.class)
public class AppPermissionsActivity extends AppBaseActivity<AppPermissionsPresenter> implements AppPermissionsView {
    /**
     * Set from the intent in onCreate; non-null once the layout exists.
     */
    public String appPackageName;
    /** 0: granted first; 1: by name. */
    public int sortType;
    public final PermissionsAdapter adapter = new PermissionsAdapter();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a bad launch ends without building any views.
        appPackageName = getIntent().getStringExtra("package_name");
        if (appPackageName == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_app_permissions);
        findViewById(R.id.btn_back).setOnClickListener(new ActivityClickListener(this, 0));
        findViewById(R.id.btn_manage_permission).setOnClickListener(new SettingsClickListener(this, 0));
        findViewById(R.id.btn_sort).setOnClickListener(v -> new SortTypeDialogFragment().showSafely(this, "SortTypeDialogFragment"));
        recyclerView = findViewById(R.id.rv_permissions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ((TextView) findViewById(R.id.tv_app_name)).setText(appPackageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded each time the screen returns, so changes made on the system page show on coming
        // back.
        presenterDelegate.getPresenter().loadAppPermissions(appPackageName);
    }

    /** The sensitive group, then the normal one (ralveria.PermissionLoadTask). */
    @Override
    public void showAppPermissions(int sensitiveCount, ArrayList groups) {
        ArrayList<PermissionsAdapter.PermissionItem> items = new ArrayList<>();
        for (Object group : groups) {
            // Groups and rows arrive untyped and are cast here; each row is expected to be an
            // AppPermissionViewModel.
            for (Object row : ((ItemGroup) group).items) {
                AppPermissionViewModel model = (AppPermissionViewModel) row;
                // Placeholder rows (EmptyAppPermissionViewModel) have no permission and are left
                // out; a sensitive row's text gets the "! " prefix.
                if (model.permission != null) {
                    items.add(new PermissionsAdapter.PermissionItem((model.isSensitive() ? "! " : "") + model.getText(), model.permission.granted));
                }
            }
        }
        // The flag is true only for granted first; for by name the rows are set and then sorted.
        adapter.setItems(items, sortType == 0);
        if (sortType == 1) {
            adapter.sortItems();
        }
        // Called after any sorting so the list redraws once with the final order.
        adapter.notifyDataSetChanged();
    }

    /** Picks the sort type: granted first, or by name. */
    public static class SortTypeDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppPermissionsActivity> {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The item order matches sortType's values: index 0 granted first, index 1 by name.
            CharSequence[] items = {getString(R.string.sort_granted_first), getString(R.string.sort_by_name)};
            return new ThinkDialogFragment.Builder(requireContext()).setTitle(R.string.sort)
                    .setItems(items, new DialogChoiceListener(this, 0)).create();
        }
    }
}
