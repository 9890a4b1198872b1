/*
 * Drives a grouped, expandable list of message-media files with selection per file and per group.
 * Each FileInfoGroup keeps its chosen files in selectedFiles, and totalSize mirrors the summed
 * size of those choices. setGroupChecked and onChildCheckChanged adjust that total by deltas,
 * recalculateTotalSize rebuilds it, and each of them then reports the new figure to listener.
 * Binding reads the same sets to draw the child check boxes and the all, some or none state of
 * each header, while mediaType picks the row icon and how a tapped file is opened.
 */
package quadetra.ui;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvelix.common.ui.view.PartialCheckBox;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import groupadapter.AdapterController;
import groupcheck.SelectionListener;
import groupmodel.GroupState;
import groupmodel.ItemGroup;
import groupmodel.ItemPosition;
import app.ui.viewholder.CheckableViewHolder;
import app.ui.viewholder.SelectableViewHolder;
import app.whatsapp.FileInfoGroup;
import fileopen.FileOpener;

import fancy.lib.junkclean.ui.view.JunkCleanPartialCheckBox;
import fancy.lib.whatsappcleaner.model.FileInfo;
import fancy.lib.whatsappcleaner.ui.activity.WhatsAppCleanerJunkMessageActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import utils.SizeFormatter;

import logging.Logger;

public final class QuadeTraAdapter extends AdapterController
        implements SelectionListener<FileInfo>, ThinkRecyclerView.EmptyStateAdapter {

    static {
        Logger.forClass(QuadeTraAdapter.class);
    }

    /**
     * Receives size updates and supplies the activity used to open files. While it is null, sizes
     * are not reported, and taps on a row (outside its check box) and long presses do nothing.
     */
    public WhatsAppCleanerJunkMessageActivity.JunkItemListener listener;

    /**
     * Running sum of the sizes of all selected files. The selection methods below add or subtract
     * single file sizes, and recalculateTotalSize rebuilds it from scratch.
     */
    public long totalSize = 0L;

    /**
     * Chooses the child icon (3 voice, 4 audio, 5 document) and whether a tapped file opens as
     * audio (3 or 4) or as a document (5).
     */
    public final int mediaType;

    public QuadeTraAdapter(List<FileInfoGroup> groups, int mediaType) {
        super(groups);
        this.mediaType = mediaType;
        this.instance = this;
        // Stable ids are enabled because getItemId derives an id from each row's group and child
        // index.
        super.setHasStableIds(true);
        // Seeds totalSize from any files already selected in the groups passed in; listener is
        // still null at this point, so nothing is reported yet.
        this.recalculateTotalSize();
    }

    /**
     * Selects or clears a whole group from its header row, and ignores positions that are not
     * headers. Only files whose membership actually changes move totalSize, so an already selected
     * file is not counted again. For example, with files of size 10 and 20 where 10 is already
     * selected, checking adds just 20, and clearing afterwards subtracts 30.
     */
    public static void setGroupChecked(QuadeTraAdapter adapter, int position, boolean checked) {
        ItemPosition itemPosition = adapter.state.getPosition(position);
        // type 2 marks a group header row
        if (itemPosition.type == 2) {
            ItemGroup itemGroup = adapter.state.groups.get(itemPosition.groupIndex);
            List files = itemGroup.items;
            if (checked) {
                Iterator iterator = files.iterator();
                FileInfo fileInfo;
                while (iterator.hasNext()) {
                    fileInfo = (FileInfo) iterator.next();
                    if (!((FileInfoGroup) itemGroup).selectedFiles.contains(fileInfo)) {
                        adapter.totalSize += fileInfo.size;
                    }
                }
                ((FileInfoGroup) itemGroup).selectedFiles.addAll(files);
            } else {
                Iterator iterator = files.iterator();
                FileInfo fileInfo;
                while (iterator.hasNext()) {
                    fileInfo = (FileInfo) iterator.next();
                    if (((FileInfoGroup) itemGroup).selectedFiles.contains(fileInfo)) {
                        adapter.totalSize -= fileInfo.size;
                    }
                }
                ((FileInfoGroup) itemGroup).selectedFiles.removeAll(files);
            }
            // The group's child rows follow its header, so the refresh starts one past the header
            // and covers one row per file.
            position += 1;
            adapter.notifyItemRangeChanged(position, files.size());
            WhatsAppCleanerJunkMessageActivity.JunkItemListener itemListener = adapter.listener;
            if (itemListener != null) {
                itemListener.onSelectedSizeChanged(adapter.totalSize);
            }
        }
    }

    /**
     * Applies a single child's toggle and ignores negative child indexes. When checked is false,
     * the file joins the group's selection and its size is added; when it is true, the file is
     * removed and its size subtracted. The group's row at getFlatIndex is then refreshed so its
     * header check state can follow, and the new total is reported.
     */
    @Override
    public final void onChildCheckChanged(boolean checked, GroupState group, int childIndex) {
        if (childIndex >= 0) {
            FileInfo fileInfo = (FileInfo) group.items.get(childIndex);
            HashSet selectedFiles = ((FileInfoGroup) group).selectedFiles;
            if (!checked) {
                selectedFiles.add(fileInfo);
                this.totalSize += fileInfo.size;
            } else {
                selectedFiles.remove(fileInfo);
                this.totalSize -= fileInfo.size;
            }

            super.notifyItemChanged(this.state.getFlatIndex(group));
            WhatsAppCleanerJunkMessageActivity.JunkItemListener itemListener = this.listener;
            if (itemListener != null) {
                itemListener.onSelectedSizeChanged(this.totalSize);
            }

        }
    }

    @Override
    public final long getItemId(int position) {
        ItemPosition itemPosition = this.state.getPosition(position);
        return itemPosition.type == 2 ? ("group://" + itemPosition.groupIndex).hashCode() : ("child://" + itemPosition.groupIndex + "/" + itemPosition.childIndex).hashCode();
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness is judged by the visible row count from state rather than by the number of
        // groups.
        return this.state.getVisibleCount() == 0;
    }

    @Override
    public final void onBindGroupViewHolder(SelectableViewHolder holder, int position, ItemGroup group) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        FileInfoGroup fileGroup = (FileInfoGroup) group;
        // The first row hides its divider (8 is View.GONE, 0 is View.VISIBLE).
        if (position == 0) {
            groupHolder.divider.setVisibility(8);
        } else {
            groupHolder.divider.setVisibility(0);
        }

        // These match the end values of the onCollapsed and onExpanded animations, so a rebound
        // header shows the same angle as an animated one.
        if (this.isGroupExpanded(group)) {
            groupHolder.arrow.setRotation(180.0F);
        } else {
            groupHolder.arrow.setRotation(360.0F);
        }

        // An empty or null title is shown as blank text.
        if (TextUtils.isEmpty(fileGroup.title)) {
            groupHolder.title.setText("");
        } else {
            groupHolder.title.setText(fileGroup.title);
        }

        // The scan stops as soon as one selected and one unselected file have been seen, since the
        // header must then show the partial state. An empty group keeps allSelected true and is
        // drawn as fully checked.
        boolean allSelected = true;
        boolean anySelected = false;

        FileInfo fileInfo;
        for (Iterator iterator = group.items.iterator(); iterator.hasNext(); ) {
            fileInfo = (FileInfo) iterator.next();
            if (!((FileInfoGroup) group).selectedFiles.contains(fileInfo)) {
                allSelected = false;
            } else {
                anySelected = true;
            }

            if (!allSelected && anySelected) {
                break;
            }
        }

        // Check states: 1 means every file is selected, 3 means some, 2 means none.
        // GroupViewHolder.onClick reads the same values.
        if (allSelected) {
            groupHolder.checkBox.setCheckState(1);
        } else if (anySelected) {
            groupHolder.checkBox.setCheckState(3);
        } else {
            groupHolder.checkBox.setCheckState(2);
        }

    }

    @Override
    public final SelectableViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_whatsapp_junk_header,
                parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public final void onBindChildViewHolder(CheckableViewHolder holder, GroupState group, int childIndex) {
        ChildViewHolder childHolder = (ChildViewHolder) holder;
        FileInfo fileInfo = (FileInfo) group.items.get(childIndex);
        // The last child of a group hides its divider.
        if (childIndex == group.items.size() - 1) {
            childHolder.divider.setVisibility(8);
        } else {
            childHolder.divider.setVisibility(0);
        }

        TextView titleView = childHolder.title;
        JunkCleanPartialCheckBox checkBox = childHolder.checkBox;
        ImageView iconView = childHolder.icon;
        titleView.setText(fileInfo.name);
        childHolder.size.setText(SizeFormatter.formatSize(1, fileInfo.size));
        // Other values set no icon here.
        int type = this.mediaType;
        if (type == 3) {
            iconView.setImageResource(R.drawable.ic_vector_icon_voice);
        } else if (type == 5) {
            iconView.setImageResource(R.drawable.ic_vector_doc_default);
        } else if (type == 4) {
            iconView.setImageResource(R.drawable.ic_vector_doc_audio);
        }

        // The child's check box mirrors membership in the group's selectedFiles, using the same 1
        // and 2 states as the header.
        if (((FileInfoGroup) group).selectedFiles.contains(fileInfo)) {
            checkBox.setCheckState(1);
        } else {
            checkBox.setCheckState(2);
        }

    }

    @Override
    public final CheckableViewHolder onCreateChildViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_whatsapp_junk_msg, parent, false);
        return new ChildViewHolder(view);
    }

    /**
     * Merges every group's selectedFiles into a fresh set, so adding or removing entries in the
     * result leaves the groups' selections unchanged. Files that are equal under FileInfo's equals
     * appear only once.
     */
    public final HashSet getSelectedItems() {
        HashSet selected = new HashSet();
        Iterator iterator = this.state.groups.iterator();

        while (iterator.hasNext()) {
            ItemGroup group = (ItemGroup) iterator.next();
            HashSet selectedFiles = ((FileInfoGroup) group).selectedFiles;
            selected.addAll(selectedFiles);
        }

        return selected;
    }

    /**
     * Unlike the delta updates, this rebuilds totalSize from the selection sets themselves,
     * summing every selected file in every group before reporting the result.
     */
    public final void recalculateTotalSize() {
        this.totalSize = 0L;

        for (Iterator groupIterator = this.state.groups.iterator(); groupIterator.hasNext(); ) {
            ItemGroup<FileInfo> group = (ItemGroup) groupIterator.next();
            Iterator fileIterator = ((FileInfoGroup) group).selectedFiles.iterator();

            while (fileIterator.hasNext()) {
                FileInfo fileInfo = (FileInfo) fileIterator.next();
                this.totalSize = this.totalSize + fileInfo.size;
            }
        }

        WhatsAppCleanerJunkMessageActivity.JunkItemListener itemListener = this.listener;
        if (itemListener != null) {
            itemListener.onSelectedSizeChanged(this.totalSize);
        }

    }

    /**
     * Row for one file. A tap on the check box is handed to CheckableViewHolder, a tap on the row
     * opens the file, and a long press only logs.
     */
    public final class ChildViewHolder extends CheckableViewHolder implements View.OnLongClickListener {

        public final ImageView icon;
        public final JunkCleanPartialCheckBox checkBox;
        public final TextView title;
        public final TextView size;
        public final View divider;

        public ChildViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.iv_image);
            this.title = (TextView) view.findViewById(R.id.tv_title);
            this.size = (TextView) view.findViewById(R.id.tv_size);
            this.checkBox = (JunkCleanPartialCheckBox) view.findViewById(R.id.pcb_state);
            // The row and its check box share this holder as click listener, and onClick tells
            // them apart by the view passed in.
            view.setOnLongClickListener(this);
            view.setOnClickListener(this);
            this.checkBox.setOnClickListener(this);
            this.divider = view.findViewById(R.id.v_divider);
        }

        @Override
        public final Checkable getCheckable() {
            return this.checkBox;
        }

        @Override
        public final void onClick(View view) {
            if (view == this.checkBox) {
                super.onClick(view);
            } else if (view == this.itemView && QuadeTraAdapter.this.listener != null) {
                // Row taps map the adapter position back to a group and child index, and header
                // positions are skipped.
                ItemPosition itemPosition = QuadeTraAdapter.this.state.getPosition(super.getAdapterPosition());
                if (itemPosition.type != 2) {
                    List files = QuadeTraAdapter.this.state.groups.get(itemPosition.groupIndex).items;
                    WhatsAppCleanerJunkMessageActivity.JunkItemListener itemListener = QuadeTraAdapter.this.listener;
                    int type = QuadeTraAdapter.this.mediaType;
                    FileInfo fileInfo = (FileInfo) files.get(itemPosition.childIndex);
                    WhatsAppCleanerJunkMessageActivity activity = itemListener.activity;
                    WhatsAppCleanerJunkMessageActivity.gDebug.debug("==> onClickItem");
                    // Types 3 and 4 open through FileOpener.openAudio, type 5 through
                    // openDocument, and any other type does nothing.
                    if (type != 3 && type != 4) {
                        if (type == 5) {
                            FileOpener.openDocument(activity, fileInfo.path);
                        }
                    } else {
                        FileOpener.openAudio(activity, fileInfo.path);
                    }

                }
            }
        }

        @Override
        public final boolean onLongClick(View view) {
            if (QuadeTraAdapter.this.listener != null) {
                ItemPosition itemPosition = QuadeTraAdapter.this.state.getPosition(super.getAdapterPosition());
                if (itemPosition.type != 2) {
                    List files = QuadeTraAdapter.this.state.groups.get(itemPosition.groupIndex).items;
                    WhatsAppCleanerJunkMessageActivity.JunkItemListener itemListener = QuadeTraAdapter.this.listener;
                    FileInfo fileInfo = (FileInfo) files.get(itemPosition.childIndex);

                    WhatsAppCleanerJunkMessageActivity.gDebug.debug("==> onLongClickItem");
                }
            }

            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    /**
     * Header row with an expand arrow and a three-state group check box.
     */
    public final class GroupViewHolder extends SelectableViewHolder {

        public final ImageView arrow;
        public final TextView title;
        public final View divider;
        public final PartialCheckBox checkBox;

        public GroupViewHolder(View view) {
            super(view);
            this.arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            this.title = (TextView) view.findViewById(R.id.tv_title);
            this.divider = view.findViewById(R.id.v_divider);
            this.checkBox = (PartialCheckBox) view.findViewById(R.id.cb_select);
            this.checkBox.setOnClickListener(this);
        }

        @Override
        public final void onCollapsed() {
            ImageView arrowView = this.arrow;
            Property rotation = View.ROTATION;
            // Animates the arrow from 180 to 360 degrees over 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, rotation, new float[]{180.0F, 360.0F});
            animator.setDuration(300L);
            animator.start();
        }

        @Override
        public final void onExpanded() {
            ImageView arrowView = this.arrow;
            Property rotation = View.ROTATION;
            // The reverse turn, from 360 back to 180 degrees over the same 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, rotation, new float[]{360.0F, 180.0F});
            animator.setDuration(300L);
            animator.start();
        }

        @Override
        public final void onClick(View view) {
            PartialCheckBox box = this.checkBox;
            // A partial (3) or empty (2) box selects the whole group, and a full one clears it.
            // The box is updated first, and setGroupChecked then moves the files and totalSize.
            // Other clicks on the header go to SelectableViewHolder.
            if (view == box) {
                int checkState = box.getCheckState();
                if (checkState != 3 && checkState != 2) {
                    box.setCheckState(2);
                    QuadeTraAdapter.setGroupChecked(QuadeTraAdapter.this, super.getBindingAdapterPosition(), false);
                } else {
                    box.setCheckState(1);
                    QuadeTraAdapter.setGroupChecked(QuadeTraAdapter.this, super.getBindingAdapterPosition(), true);
                }

            } else {
                super.onClick(view);
            }
        }
    }
}
