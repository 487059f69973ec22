/*
 * Builds a new AlertDialog with one NumberPicker on each show, where the library shows up to three
 * linked wheels in its own pop-up view; the index last confirmed opens the next dialog until
 * setPicker sets it back to 0.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Stand-in for PickerView's OptionsPickerView (the library is not served here): a dialog with a
 * title, one android NumberPicker over the options' texts and 取消 / 确定; 确定 tells the listener
 * the chosen index (the second and third are always 0: the app gives one list only).
 */
public class OptionsPickerView<T> {

    private final Context context;
    private String title;
    private ArrayList<T> options = new ArrayList<>();
    private boolean cyclic = true;
    private int selected;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicker(ArrayList<T> options) {
        this.options = options;
        selected = 0;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** 功能：只有一列，只用第一个 */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic = cyclic1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(context);
        String[] texts = new String[options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selected = picker.getValue();
                        if (listener != null) {
                            listener.onOptionsSelect(selected, 0, 0);
                        }
                    }
                })
                .show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
