package com.daltetix.opd.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * A field that cannot be typed into: a tap opens a list of the items' labels, and the picked
 * label becomes the field's text before the listener hears of the item and its position. The
 * dialog's title is the field's hint.
 */
public class ClickToSelectEditText extends TextInputEditText {

    private List<? extends SelectableItem> items;
    private ItemSelectListener onItemSelectedListener;

    public ClickToSelectEditText(Context context) {
        super(context);
        init();
    }

    public ClickToSelectEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickToSelectEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(false);
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoices();
            }
        });
    }

    /**
     * Replaces the choices. Positions reported to the listener are indexes into this list.
     */
    public void setItems(List<? extends SelectableItem> items) {
        this.items = items;
        // Taken back from any listener set on the field meanwhile, so the new items can be picked.
        setOnClickListener(v -> showChoices());
    }

    public ItemSelectListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(ItemSelectListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void showChoices() {
        if (items == null) {
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            labels[i] = item == null ? null : item.getLabel();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(getHint())
                .setItems(labels, (dialog, position) -> {
                    SelectableItem item = items.get(position);
                    setText(labels[position]);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(item, position);
                    }
                })
                .show();
    }

    /**
     * Hears which item was picked and at which position of the list given to setItems.
     */
    public interface ItemSelectListener<T> {
        void onItemSelected(T item, int position);
    }
}
