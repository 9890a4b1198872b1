/*
 * A button that opens a dropdown popup holding three rows: a text action and two rows with check
 * boxes. The rows are built once in the constructor, each with its own click listener. Each
 * showMenu moves them into a fresh vertical container inside a new PopupWindow anchored under the
 * button. popupMenu keeps the window while it is open and drops it on dismiss.
 */
package fancy.lib.applock.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.videocompress.listener.ActionClickListener;
import app.videocompress.listener.MultiActionClickListener;
import app.videocompress.listener.UpgradeClickListener;

/**
 * The lock screen's "more" button. Its popup holds one action (item 3) and two checkable items (4 and 5);
 * each choice goes to menuCallback and closes the popup.
 */
public class AppLockMenuView extends ImageView {
    public interface MenuCallback {
        void onItemClicked(int item);

        void onItemChecked(int item, boolean checked);
    }

    public static final class PopupMenu {
        public PopupWindow popupWindow;
    }

    public static final class CheckableItem extends LinearLayout {
        public final CheckBox checkBox;
        public final TextView label;

        public CheckableItem(Context context) {
            super(context);
            checkBox = new CheckBox(context);
            // The box ignores taps, so a touch anywhere on the row goes to the row's own click
            // listener.
            checkBox.setClickable(false);
            label = new TextView(context);
            addView(label);
            addView(checkBox);
        }

        public void setMenuChecked(boolean checked) {
            checkBox.setChecked(checked);
        }
    }

    public MenuCallback menuCallback;
    public final PopupMenu popupMenu = new PopupMenu();
    public final TextView actionItem;
    public final CheckableItem firstCheckableItem;
    public final CheckableItem secondCheckableItem;

    public AppLockMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        actionItem = new TextView(context);
        actionItem.setOnClickListener(new ActionClickListener(this, 1));
        firstCheckableItem = new CheckableItem(context);
        firstCheckableItem.setOnClickListener(new MultiActionClickListener(this, 2));
        secondCheckableItem = new CheckableItem(context);
        secondCheckableItem.setOnClickListener(new UpgradeClickListener(this, 2));
        setOnClickListener(v -> showMenu());
    }

    public void showMenu() {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        for (View item : new View[]{actionItem, firstCheckableItem, secondCheckableItem}) {
            // A view can have only one parent, so a row still inside the previous popup's
            // container is detached first; addView would throw otherwise.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            content.addView(item);
        }
        // Focusable, so the popup takes key events such as back while it is open.
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // popupMenu.popupWindow is non-null only while a popup is showing.
        window.setOnDismissListener(() -> popupMenu.popupWindow = null);
        popupMenu.popupWindow = window;
        window.showAsDropDown(this);
    }
}
