/*
 * Builds and shows a result page. The icon is taken from the finished screen's ImageView and kept
 * in a field. The title, message, kind and placement id go into the arguments Bundle, and
 * onCreateView reads them back.
 */
package resultview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cleanresult.ResultInfo;
import fancyclean.security.battery.phonemaster.R;
import result.ResultDetail;

/** The result page a clean or scan screen shows over its content when it is done: icon, title and message. */
public class ResultFragment extends Fragment {
    public static final String ARG_KIND = "kind";
    public static final String ARG_TITLE = "title";
    public static final String ARG_MESSAGE = "message";
    public static final String ARG_PLACEMENT = "placement";

    /** The icon of the finished screen, shown again on the page. */
    private Drawable icon;

    /**
     * A null info leaves out the title and message, so their views show empty text. A null detail
     * leaves out the placement id, and a null iconView gives no icon.
     */
    public static ResultFragment newInstance(int kind, ResultInfo info, ResultDetail detail, ImageView iconView) {
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_KIND, kind);
        if (info != null) {
            args.putString(ARG_TITLE, info.title);
            args.putString(ARG_MESSAGE, info.message);
        }
        if (detail != null) {
            args.putString(ARG_PLACEMENT, detail.id);
        }
        fragment.setArguments(args);
        // The drawable is kept in a field, not in the Bundle. A fragment the system rebuilds from
        // its arguments therefore has no icon, and the image view is hidden.
        fragment.icon = iconView == null ? null : iconView.getDrawable();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clean_result, container, false);
        // Falls back to an empty Bundle so that getString returns null instead of failing when no
        // arguments were set.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tv_result_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.tv_result_message)).setText(args.getString(ARG_MESSAGE));
        ImageView iconView = view.findViewById(R.id.iv_result_icon);
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            // GONE rather than INVISIBLE, so a missing icon takes up no space in the layout.
            iconView.setVisibility(View.GONE);
        }
        return view;
    }
}
