/*
 * Stand-in for DropdownTextView (hakobastvatsatryan, com.github.haksist:dropdown-textview), which
 * no registry here serves: a title (the layout's android:title) with an arrow, and under it a
 * text (android:text, or setContentText) that drops down when the title is tapped and folds up on
 * the next tap. It starts folded.
 */
package hakobastvatsatryan;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DropdownTextView extends LinearLayout {

    private final TextView titleView;
    private final TextView contentView;
    private final CharSequence title;
    private boolean expanded;

    public DropdownTextView(Context context) {
        this(context, null);
    }

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // obtainStyledAttributes needs the attribute ids in ascending order: text < title
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        CharSequence content = a.getText(0);
        title = a.getText(1);
        a.recycle();
        titleView = new TextView(context);
        contentView = new TextView(context);
        contentView.setText(content);
        contentView.setVisibility(GONE);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                contentView.setVisibility(expanded ? VISIBLE : GONE);
                showTitle();
            }
        });
        showTitle();
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    private void showTitle() {
        titleView.setText((title != null ? title + " " : "") + (expanded ? "\u25B4" : "\u25BE"));
    }
}
