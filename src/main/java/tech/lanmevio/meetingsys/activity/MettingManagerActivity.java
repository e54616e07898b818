/*
 * Shows a two-page tabbed list that serves either meetings or activities, chosen once when the
 * screen opens. onCreate fixes the mode from the launching Intent before it builds the pager
 * adapter. The adapter then reads that mode each time it creates a page. Tab titles come from a
 * string array and are matched to pages by position.
 */
package tech.lanmevio.meetingsys.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.databinding.MessageLayoutBinding;
import tech.lanmevio.meetingsys.fragment.ActivityFragment;
import tech.lanmevio.meetingsys.fragment.MettingFragment;

public class MettingManagerActivity extends BaseActivity {

    MessageLayoutBinding binding;
    /**
     * Stays false unless the launching Intent carries "flag". It must be set before the adapter is
     * attached, because getItem reads it when it builds each page.
     */
    boolean isActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.message_layout, null, false);
        setContentView(binding.getRoot());
        // Only the presence of the extra counts, not its value, so any "flag" value switches to
        // activity mode.
        if (getIntent().hasExtra("flag")) {
            setTitle(R.string.activit_man);
            isActivity = true;
        } else {
            setTitle(R.string.meeting_man);
        }
        binding.viewpager.setAdapter(new MettingAdapter(getSupportFragmentManager()));
        binding.topTab.setViewPager(binding.viewpager, getResources().getStringArray(R.array.metting_state));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result to super lets the activity forward it to its fragments.
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("xlc","MettingManagerActivity");
    }

    class MettingAdapter extends FragmentPagerAdapter {

        public MettingAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Both branches build the same kind of page: a Bundle whose "index" is the page position
         * (0 or 1), handed to the fragment type that the mode selects.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle args;
            switch (position) {
                case 0:
                    args = new Bundle();
                    args.putInt("index", position);
                    if (isActivity) {
                        return ActivityFragment.newInstance(args, ActivityFragment.class);
                    } else {
                        return MettingFragment.newInstance(args, MettingFragment.class);
                    }
                default:
                    args = new Bundle();
                    args.putInt("index", position);
                    if (isActivity) {
                        return ActivityFragment.newInstance(args, ActivityFragment.class);
                    } else {
                        return MettingFragment.newInstance(args, MettingFragment.class);
                    }
            }
        }

        /**
         * Two pages, matched by position to the titles in the metting_state array given to topTab.
         */
        @Override
        public int getCount() {
            return 2;
        }
    }
}
