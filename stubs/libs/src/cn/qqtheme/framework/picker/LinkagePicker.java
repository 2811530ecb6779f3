// Stand-in for AndroidPicker's LinkagePicker (cn.qqtheme.framework), not the library itself: only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Picks linked texts on two levels, or three when {@link DataProvider#isOnlyTwo()} is false: each
 * lower column is asked from the provider for the row chosen above it and starts at its first row
 * when that changes. 确定 reports the texts (third is null on two levels).
 */
public class LinkagePicker extends BasePicker {

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }

    private final DataProvider provider;
    private int first, second, third;
    private int workingFirst, workingSecond, workingThird;
    private OnStringPickListener onStringPickListener;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        setSelectedIndex(firstIndex, secondIndex, 0);
    }

    public void setSelectedIndex(int firstIndex, int secondIndex, int thirdIndex) {
        first = Math.max(0, firstIndex);
        second = Math.max(0, secondIndex);
        third = Math.max(0, thirdIndex);
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        onStringPickListener = listener;
    }

    @Override
    protected void fillColumns(final LinearLayout columns) {
        workingFirst = first;
        workingSecond = second;
        workingThird = third;
        putColumn(columns, 0, provider.provideFirstData(), workingFirst, new OnRowSelected() {
            @Override
            public void onRowSelected(int index) {
                workingFirst = index;
                workingSecond = 0;
                workingThird = 0;
                fillLower(columns, 1);
            }
        });
        fillLower(columns, 1);
    }

    private void fillLower(final LinearLayout columns, int fromLevel) {
        if (fromLevel <= 1) {
            putColumn(columns, 1, provider.provideSecondData(workingFirst), workingSecond, new OnRowSelected() {
                @Override
                public void onRowSelected(int index) {
                    workingSecond = index;
                    workingThird = 0;
                    fillLower(columns, 2);
                }
            });
        }
        if (!provider.isOnlyTwo()) {
            putColumn(columns, 2, provider.provideThirdData(workingFirst, workingSecond), workingThird,
                    new OnRowSelected() {
                        @Override
                        public void onRowSelected(int index) {
                            workingThird = index;
                        }
                    });
        }
    }

    private static String at(List<String> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected void onSubmit() {
        first = workingFirst;
        second = workingSecond;
        third = workingThird;
        if (onStringPickListener == null) return;
        String thirdText = provider.isOnlyTwo() ? null : at(provider.provideThirdData(first, second), third);
        onStringPickListener.onPicked(at(provider.provideFirstData(), first),
                at(provider.provideSecondData(first), second), thirdText);
    }
}
