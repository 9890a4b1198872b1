/*
 * Shows the presenter's downloads in one flat list: showDownloads flattens the day groups, in the
 * order given, into records, which the adapter binds by position. Rows reuse the bookmark row
 * layout, showing title and url, and the delete button passes its record to the presenter; a row
 * stays until showDownloads is called again. showCompleted tells a finished file's name on the
 * message bar.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.TitleBar;

import contract.DownloadView;

import downloads.DayGroup;
import downloads.DownloadRecord;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;
import fancy.lib.securebrowser.ui.view.BrowserMessageBar;

import fancyclean.security.battery.phonemaster.R;

import io.bidmachine.i2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.BindPresenter;

/**
 * The browser's downloads, newest first: each row shows the file's name and url, the delete button
 * removes the download. A finished download is told on the message bar, whose tap scrolls to the
 * newest.
 */
@BindPresenter(WebBrowserDownloadsPresenter.class)
public class WebBrowserDownloadsActivity extends AppBaseActivity<WebBrowserDownloadsPresenter> implements DownloadView {
    /**
     * The flattened rows; replaced as a whole in showDownloads before the adapter is notified.
     */
    public final List<DownloadRecord> records = new ArrayList<>();
    public RecyclerView recyclerView;
    public BrowserMessageBar messageBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_downloads);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_downloads);
        configure.setBackClickListener(v -> finish());
        configure.apply();
        messageBar = findViewById(R.id.message_bar);
        messageBar.listener = new i2_2(this);
        recyclerView = findViewById(R.id.rv_downloads);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // A bare holder over the bookmark row layout; its views are looked up by id at
                // each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bookmark, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DownloadRecord record = records.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(record.title);
                ((TextView) holder.itemView.findViewById(R.id.tv_url)).setText(record.url);
                // The record bound now is captured, so a recycled row deletes the record it
                // currently shows.
                holder.itemView.findViewById(R.id.btn_delete).setOnClickListener(v -> presenterDelegate.getPresenter().removeDownload(record));
            }

            @Override
            public int getItemCount() {
                return records.size();
            }
        });
    }

    @Override
    public void showDownloads(List<DayGroup> groups) {
        records.clear();
        for (DayGroup group : groups) {
            // Group order and the order inside each group are kept: groups [r1, r2] and [r3] give
            // rows r1, r2, r3.
            records.addAll(group.records);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showCompleted(File file) {
        // Only the file's name, not its path, goes into the message.
        messageBar.show(getString(R.string.msg_browser_download_completed, file.getName()));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
