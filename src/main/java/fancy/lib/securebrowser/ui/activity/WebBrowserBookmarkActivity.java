/*
 * Lists the bookmarks the presenter passes to showBookmarks, copied into the list the adapter
 * binds from. A tap finishes with RESULT_OK and the url under "url", which the browser reads as
 * its REQUEST_BOOKMARKS result. Deletes and undo go to the presenter; the undo button is shown at
 * each delete and hidden when pressed. An add request in the intent goes to the presenter once, on
 * first creation.
 */
package fancy.lib.securebrowser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.internal.SettingsClickListener;

import com.welvelix.common.ui.view.TitleBar;

import contract.BookmarkView;

import fancy.lib.common.ui.activity.AppBaseActivity;
import fancy.lib.securebrowser.model.BookmarkInfo;
import fancy.lib.securebrowser.ui.presenter.WebBrowserBookmarkPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.List;

import mvp.BindPresenter;

/**
 * The bookmarks: a tap hands the url back to the browser, the delete button removes the bookmark
 * (it can still be brought back by "undo" within 4 seconds). The "add_url" and "title" extras add
 * that page as a bookmark first.
 */
@BindPresenter(WebBrowserBookmarkPresenter.class)
public class WebBrowserBookmarkActivity extends AppBaseActivity<WebBrowserBookmarkPresenter> implements BookmarkView {
    public static final logging.Logger LOG = new logging.Logger("WebBrowserBookmarkActivity");
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ADD_URL = "add_url";
    public static final String EXTRA_TITLE = "title";
    /**
     * The presenter's last list; the adapter binds from it, so it is replaced only in
     * showBookmarks, right before notifying.
     */
    public final List<BookmarkInfo> bookmarks = new ArrayList<>();
    public RecyclerView.Adapter<BookmarkHolder> adapter;
    public TextView emptyView;
    public View undoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_bookmark);
        TitleBar.Configure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle(R.string.title_bookmarks);
        configure.setBackClickListener(new SettingsClickListener(this, 2));
        configure.apply();
        emptyView = findViewById(R.id.tv_empty);
        undoView = findViewById(R.id.btn_undo);
        undoView.setOnClickListener(v -> {
            // The button hides at once; the list changes only when the presenter calls
            // showBookmarks again.
            undoView.setVisibility(View.GONE);
            presenterDelegate.getPresenter().undoPendingRemoves();
        });
        RecyclerView list = findViewById(R.id.rv_bookmarks);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<BookmarkHolder>() {
            @NonNull
            @Override
            public BookmarkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BookmarkHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bookmark, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BookmarkHolder holder, int position) {
                BookmarkInfo bookmark = bookmarks.get(position);
                // A bookmark without a title shows its url in the title line.
                holder.title.setText(bookmark.title == null ? bookmark.url : bookmark.title);
                holder.url.setText(bookmark.url);
                holder.itemView.setOnClickListener(v -> {
                    // The url goes back under the "url" key, the same key the browser reads for
                    // the address editor.
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_URL, bookmark.url));
                    finish();
                });
                holder.delete.setOnClickListener(v -> {
                    // The row is not removed here; the list changes when the presenter calls
                    // showBookmarks.
                    undoView.setVisibility(View.VISIBLE);
                    presenterDelegate.getPresenter().deleteBookmark(bookmark);
                });
            }

            @Override
            public int getItemCount() {
                return bookmarks.size();
            }
        };
        list.setAdapter(adapter);
        // savedInstanceState is null only on first creation, so recreating the screen, as on
        // rotation, does not add the same bookmark twice.
        if (savedInstanceState == null && getIntent().getStringExtra(EXTRA_ADD_URL) != null) {
            BookmarkInfo bookmark = new BookmarkInfo();
            bookmark.url = getIntent().getStringExtra(EXTRA_ADD_URL);
            bookmark.title = getIntent().getStringExtra(EXTRA_TITLE);
            presenterDelegate.getPresenter().addBookmark(bookmark);
        }
    }

    @Override
    public void showBookmarks(List<BookmarkInfo> bookmarks) {
        this.bookmarks.clear();
        this.bookmarks.addAll(bookmarks);
        // The whole list is redrawn; no positions are tracked between calls.
        adapter.notifyDataSetChanged();
        // The given list has the same size as the copy, so either can decide the empty view.
        emptyView.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Keeps the three views of a bookmark row so binding does not look them up again.
     */
    static final class BookmarkHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView url;
        final View delete;

        BookmarkHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            url = itemView.findViewById(R.id.tv_url);
            delete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
