package fancy.lib.common.taskresult.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** The cards a finished task shows under its result (recommended next features and the like). */
public class TaskResultView extends LinearLayout {
    /** The cards shown now (taskresult.TaskResultCard views). */
    public ArrayList cards = new ArrayList();
    public int resultType;

    public TaskResultView(Context context) {
        this(context, null);
    }

    public TaskResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the cards of the given result type; the given cards replace the shown ones. */
    @SuppressWarnings("unchecked")
    public void showResults(int resultType, Object newCards) {
        this.resultType = resultType;
        removeAllViews();
        cards = new ArrayList();
        if (newCards instanceof Iterable) {
            for (Object card : (Iterable<?>) newCards) {
                cards.add(card);
                if (card instanceof View) {
                    addView((View) card);
                }
            }
        }
        setVisibility(cards.isEmpty() ? GONE : VISIBLE);
    }
}
