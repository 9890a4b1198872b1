package listeners;

import androidx.fragment.app.Fragment;

/** Bottom sheets shown by a host. */
public final class BottomSheets {

    /** A bottom sheet shown over a host fragment (its parent fragment, type T). */
    public static class ChildSheet<T extends Fragment> extends BaseBottomSheetDialogFragment {
        public final SheetHelper sheetHelper = new SheetHelper(this);

        @SuppressWarnings("unchecked")
        public T getHostFragment() {
            return (T) getParentFragment();
        }
    }

    /** Shows its sheet in the host fragment's child fragment manager, unless the host is going away. */
    public static final class SheetHelper {
        public final ChildSheet<?> sheet;

        public SheetHelper(ChildSheet<?> sheet) {
            this.sheet = sheet;
        }

        public void show(Fragment host, String tag) {
            if (host.isAdded() && !host.getChildFragmentManager().isStateSaved()) {
                sheet.show(host.getChildFragmentManager(), tag);
            }
        }
    }
}
