/*
 * Shows messages on two pages: a sliding tab bar bound to a view pager whose pages are a
 * meeting-message fragment and an activity-message fragment. The pager adapter is attached in
 * onLazyInitView, which uses the binding that onCreateView created. The tab titles come from a
 * string array resource.
 */
package tech.lanmevio.meetingsys.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.listener.OnTabSelectListener;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.databinding.MessageLayoutBinding;

/***
 *  消息
 *
 */
public class MessageFragment extends BaseFragment implements OnTabSelectListener {
    MessageLayoutBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding =  DataBindingUtil.inflate(getLayoutInflater(), R.layout.message_layout,null,false);
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        binding.viewpager.setAdapter(new MsgFragmentAdapter(getChildFragmentManager()));
        binding.topTab.setViewPager(binding.viewpager,getResources().getStringArray(R.array.msg_title_text));
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    class MsgFragmentAdapter extends FragmentPagerAdapter {

        public MsgFragmentAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {

            // Each page receives its position under the key index.
            Bundle bundle = new Bundle();
            bundle.putInt("index",position);
            // Page 0 is the meeting page and any other position maps to ActMsgFragment; both are
            // built through MettingMsgFragment's static newInstance, given the target class.
            if(position == 0)
                return MettingMsgFragment.newInstance(bundle,MettingMsgFragment.class);
            else
                return MettingMsgFragment.newInstance(bundle, ActMsgFragment.class);
        }

        @Override
        public int getCount() {
            // Fixed at two pages; the title array supplies one title per page.
            return 2;
        }

    }
}
