/*
 * Lists the backup APK files in a RecyclerView and opens dialogs to share or delete one file. The
 * presenter fills the list through showBackups, and the adapter reads the activity's backups list
 * by position. Dialogs receive only the file path in their arguments and rebuild the BackupApk
 * from the file when created, so a restored dialog does not depend on the activity's list.
 */
package fancy.lib.appmanager.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.view.TitleBar;

import app.listener.ActivityClickListener;
import app.listener.DeleteApkClickListener;
import app.listener.DeleteBackupClickListener;
import app.listener.ShareApkClickListener;

import fancy.lib.appmanager.model.BackupApk;
import fancy.lib.appmanager.ui.presenter.AppBackupManagerPresenter;
import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import mvp.BindPresenter;

/** The APKs the app manager backed up, to share or delete. */
@BindPresenter(AppBackupManagerPresenter.class)
public class AppBackupManagerActivity extends AppBaseActivity<AppBackupManagerPresenter> implements AppBackupManagerPresenter.View {
    /**
     * The adapter's backing list; within this class only showBackups changes it.
     */
    public final List<BackupApk> backups = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_backup_manager);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_backup_manager);
        configure.setBackClickListener(new ActivityClickListener(this, 0));
        configure.apply();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_backups);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass around the inflated
                // row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_backup_apk, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                BackupApk apk = backups.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(apk.name);
                ((TextView) holder.itemView.findViewById(R.id.tv_size)).setText(Formatter.formatShortFileSize(AppBackupManagerActivity.this, apk.size));
                // Tapping a row opens the actions dialog for that file under the tag
                // backup_apk_actions_dialog.
                holder.itemView.setOnClickListener(v -> BackupApkActionsDialogFragment.newInstance(apk).showSafely(AppBackupManagerActivity.this, "backup_apk_actions_dialog"));
            }

            @Override
            public int getItemCount() {
                return backups.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showBackups(List<BackupApk> apks) {
        // Copies the elements into the activity's own list before notifying the adapter, so later
        // changes to the passed list do not reach the rows.
        backups.clear();
        backups.addAll(apks);
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when there are no backups.
        findViewById(R.id.tv_empty).setVisibility(apks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the path is stored; name and size are read again from disk by apkOf.
     */
    private static Bundle args(BackupApk apk) {
        Bundle bundle = new Bundle();
        bundle.putString("file_path", apk.filePath);
        return bundle;
    }

    private static BackupApk apkOf(Bundle bundle) {
        // If the file is gone, File.length returns 0, so the dialog shows size 0 with the name
        // taken from the path.
        return new BackupApk(new java.io.File(bundle.getString("file_path")));
    }

    /** What to do with one backup APK: share it or delete it. */
    public static class BackupApkActionsDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppBackupManagerActivity> {
        public static BackupApkActionsDialogFragment newInstance(BackupApk apk) {
            BackupApkActionsDialogFragment fragment = new BackupApkActionsDialogFragment();
            fragment.setArguments(args(apk));
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            BackupApk apk = apkOf(getArguments());
            AppBackupManagerActivity activity = getHostActivity();
            View view = View.inflate(getContext(), R.layout.dialog_backup_apk_actions, null);
            // Share gets the path; delete gets the whole BackupApk and the activity, together with
            // this fragment.
            view.findViewById(R.id.btn_share).setOnClickListener(new ShareApkClickListener(this, activity, apk.filePath));
            view.findViewById(R.id.btn_delete).setOnClickListener(new DeleteBackupClickListener(this, apk, activity));
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.title = apk.name;
            builder.contentView = view;
            return builder.create();
        }
    }

    /** Asks before deleting one backup APK. */
    public static class DeleteConfirmDialogFragment extends ThinkDialogFragment.ActivityDialogFragment<AppBackupManagerActivity> {
        public static DeleteConfirmDialogFragment newInstance(BackupApk apk) {
            DeleteConfirmDialogFragment fragment = new DeleteConfirmDialogFragment();
            fragment.setArguments(args(apk));
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            BackupApk apk = apkOf(getArguments());
            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getContext());
            builder.setTitle(R.string.delete);
            builder.setMessage(getString(R.string.dialog_msg_delete_backup, apk.name));
            // Confirming passes the host activity and the file path to DeleteApkClickListener.
            builder.setPositiveButton(R.string.delete, new DeleteApkClickListener(getHostActivity(), apk.filePath));
            builder.setNegativeButton(R.string.cancel, null);
            return builder.create();
        }
    }
}
