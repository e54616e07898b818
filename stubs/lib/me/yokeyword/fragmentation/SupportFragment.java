package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Stands in for Fragmentation's SupportFragment: tells a fragment when it becomes visible to the
 * user. It counts as visible while it is added, resumed, not hidden, its user-visible hint is set
 * (ViewPager pages) and its parent fragment, if any, is visible too. The first time it becomes
 * visible onLazyInitView runs, then onSupportVisible runs on every change to visible. Changes are
 * passed on to child fragments.
 */
public class SupportFragment extends Fragment {

    private boolean supportVisible;
    private boolean lazyInited;
    private Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    /**
     * Runs once, the first time this fragment becomes visible; its view exists by then.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs every time this fragment becomes visible, after onLazyInitView.
     */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    private static boolean isShown(Fragment fragment) {
        if (!fragment.isAdded() || fragment.isHidden() || !fragment.getUserVisibleHint()
                || !fragment.isResumed()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).supportVisible;
        }
        return isShown(parent);
    }

    private void dispatchVisibility() {
        boolean visible = isShown(this);
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInited) {
                lazyInited = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        }
        if (isAdded()) {
            List<Fragment> children = getChildFragmentManager().getFragments();
            for (Fragment child : children) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).dispatchVisibility();
                }
            }
        }
    }
}
