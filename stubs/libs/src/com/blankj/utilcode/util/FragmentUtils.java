// Stand-in for AndroidUtilCode (com.blankj.utilcode), not the library itself: only the members this app calls.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Adds fragments to one container and switches which one shows. Transactions run at once, and
 * the fragment that becomes shown gets onHiddenChanged(false), the hidden ones onHiddenChanged(true).
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds all fragments, hidden, then shows the one at {@code showIndex}. */
    public static void add(FragmentManager fm, Fragment[] fragments, int containerId, int showIndex) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerId, fragment, fragment.getClass().getName()).hide(fragment);
        }
        ft.commitNowAllowingStateLoss();
        showHide(showIndex, fragments);
    }

    /** Shows the fragment at {@code showIndex} and hides the others. */
    public static void showHide(int showIndex, Fragment... fragments) {
        FragmentManager fm = fragments[showIndex].getFragmentManager();
        if (fm == null) return;
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == showIndex) ft.show(fragments[i]);
            else ft.hide(fragments[i]);
        }
        ft.commitNowAllowingStateLoss();
    }
}
