// Stand-in for FlycoDialog's OnBtnClickL, not the library itself.
package com.flyco.dialog.listener;

/** Click callback of one NormalDialog button. */
public interface OnBtnClickL {
    void onBtnClick();
}
