/*
 * Supplies the fast-scroll label for a grid row. The adapter position is mapped to its group, and
 * that section's title is returned, or null when no section is found for the group.
 */
package jalrivia.ui;

import adapters.PhotoGalleryAdapter;

import indexer.TitleSource;

import model.PhotoSection;

import recycler.GroupedAdapter;

public final class AlbumTitleProvider implements TitleSource {
    public final JalriViaGalleryFragment fragment;

    public AlbumTitleProvider(JalriViaGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getTitle(int position) {
        final PhotoGalleryAdapter adapter = fragment.adapter;
        final GroupedAdapter.Position pos = GroupedAdapter.PositionHelper.getPosition(position, adapter.groups);
        final PhotoSection section = (PhotoSection) adapter.getGroup(pos.group);
        if (section != null) {
            return section.title;
        }
        return null;
    }
}
