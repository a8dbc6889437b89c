// Stand-in for S. Rudenko's ActionsContentView side-menu library: a small working replacement.
// Its first child is the actions pane, its second the content pane; one of them shows at a time.
// There is no swiping or sliding animation: the swiping flag is only recorded.
package shared.ui.actionscontentview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ActionsContentView extends FrameLayout {

	private boolean swipingEnabled = true;

	public ActionsContentView(Context context) {
		super(context);
	}

	public ActionsContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		showContent();
	}

	public boolean isActionsShown() {
		return getChildCount() > 0 && getChildAt(0).getVisibility() == View.VISIBLE;
	}

	public void showActions() {
		show(true);
	}

	public void showContent() {
		show(false);
	}

	private void show(boolean actions) {
		if (getChildCount() < 2) {
			return;
		}
		getChildAt(0).setVisibility(actions ? View.VISIBLE : View.GONE);
		getChildAt(1).setVisibility(actions ? View.GONE : View.VISIBLE);
	}

	public void setSwipingEnabled(boolean enabled) {
		swipingEnabled = enabled;
	}
}
