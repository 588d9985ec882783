package cn.gardavio.myktv.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. The loading dialog and the way back to login belong to the host
 * BaseActivity; a fragment no longer attached has nothing to show them on.
 */
public class BaseFragment extends Fragment {

    public void loadingShow() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).loadingShow();
        }
    }

    public void loadingDismiss() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).loadingDismiss();
        }
    }

    public void goToLogining() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).goToLogining();
        }
    }
}
