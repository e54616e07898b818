/*
 * Shows orders in three fixed tabs. Each tab holds an OrderFragment built with a 1-based index,
 * and the tab titles come from the order_tab array, matched by position.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.databinding.MessageLayoutBinding;
import tech.lanmevio.meetingsys.fragment.OrderFragment;

public class OrderActivity extends BaseActivity {

    MessageLayoutBinding binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.message_layout, null, false);
        setContentView(binding.getRoot());
        setTitle(R.string.order_title);
        binding.topTab.setDividerColor(Color.TRANSPARENT);
        // An offscreen limit of 3 is more than enough to keep all three order pages in memory.
        binding.viewpager.setOffscreenPageLimit(3);
        binding.viewpager.setAdapter(new OrderFragmentAdapter(getSupportFragmentManager()));
        binding.topTab.setViewPager(binding.viewpager, getResources().getStringArray(R.array.order_tab));
    }

    class OrderFragmentAdapter extends FragmentPagerAdapter {

        public OrderFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // The index is the position plus one, so the tabs pass 1, 2 and 3 rather than 0 to 2.
            args.putInt("index", position + 1);
            return OrderFragment.newInstance(args, OrderFragment.class);
        }

        /**
         * Fixed at three pages, which the offscreen limit and the order_tab titles line up with.
         */
        @Override
        public int getCount() {
            return 3;
        }
    }

}
