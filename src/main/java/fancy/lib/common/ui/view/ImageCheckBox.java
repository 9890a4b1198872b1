package fancy.lib.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A check box drawn as an image: checked shows as fully opaque, unchecked as faded. The check state is
 * {@link #STATE_ALL_CHECKED} or {@link #STATE_NOT_ALL_CHECKED} (none or some).
 */
public class ImageCheckBox extends AppCompatImageView {
    public static final int STATE_ALL_CHECKED = 1;
    public static final int STATE_NOT_ALL_CHECKED = 2;

    public boolean checked;

    public ImageCheckBox(Context context) {
        this(context, null);
    }

    public ImageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshState();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshState();
    }

    public void toggle() {
        setChecked(!checked);
    }

    public int getCheckState() {
        return checked ? STATE_ALL_CHECKED : STATE_NOT_ALL_CHECKED;
    }

    public void setCheckState(int state) {
        setChecked(state == STATE_ALL_CHECKED);
    }

    private void refreshState() {
        setSelected(checked);
        setAlpha(checked ? 1f : 0.4f);
    }
}
