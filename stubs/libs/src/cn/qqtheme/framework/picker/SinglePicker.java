// Stand-in for AndroidPicker's SinglePicker (cn.qqtheme.framework), not the library itself: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Picks one of the items (shown by toString()); 确定 reports the index and the item. */
public class SinglePicker<T> extends BasePicker {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private int selectedIndex;
    private int workingIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    @Override
    protected void fillColumns(LinearLayout columns) {
        workingIndex = selectedIndex;
        List<String> names = new ArrayList<>();
        for (T item : items) names.add(String.valueOf(item));
        putColumn(columns, 0, names, workingIndex, new OnRowSelected() {
            @Override
            public void onRowSelected(int index) {
                workingIndex = index;
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (workingIndex >= items.size()) return;
        selectedIndex = workingIndex;
        if (onItemPickListener != null) onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
    }
}
