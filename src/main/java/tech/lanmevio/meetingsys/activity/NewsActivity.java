/*
 * Shows news in tabs, with one tab per category that the server returns. onCreate asks for the
 * category list, and the pager is attached only when that request succeeds with a non-null list.
 * Each page is a NewsFragment that receives its position and its category object, and the tab
 * titles come from the category names through the adapter.
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.MessageLayoutBinding;
import tech.lanmevio.meetingsys.entity.NewsCategor;
import tech.lanmevio.meetingsys.fragment.NewsFragment;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;

public class NewsActivity extends BaseActivity {

    MessageLayoutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.message_layout, null, false);
        setContentView(binding.getRoot());
        setTitle(R.string.news_title);
        getCartgor();
        // A transparent colour hides the tab dividers.
        binding.topTab.setDividerColor(Color.TRANSPARENT);
    }

    /**
     * A post with no parameters. The dialog callback shows progress while it runs. When data is
     * null, no adapter is attached and the pager stays empty.
     */
    public void getCartgor() {
        OkGo.<BaseResponse<List<NewsCategor>>>post(InterfaceConfig.NEWS_CATEGOR)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<List<NewsCategor>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponse<List<NewsCategor>>> response) {
                        List<NewsCategor> data = response.body().data;
                        if (data != null) {
                            // Setting the offscreen limit to the category count keeps every
                            // category page alive, so moving between tabs does not rebuild the
                            // fragments.
                            binding.viewpager.setOffscreenPageLimit(data.size());
                            binding.viewpager.setAdapter(new NewsFragmentAdapter(getSupportFragmentManager(), data));
                            // No title array is passed here. Each tab's label comes from
                            // getPageTitle, that is, from the category name.
                            binding.topTab.setViewPager(binding.viewpager);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<NewsCategor>>> response) {
                        super.onError(response);
                    }
                });
    }

    class NewsFragmentAdapter extends FragmentPagerAdapter {

        List<NewsCategor> categors;

        public NewsFragmentAdapter(FragmentManager fm, List<NewsCategor> categors) {
            super(fm);
            this.categors = categors;
        }

        /**
         * Each page gets "index" and the whole category under "data". The category has to be
         * Serializable for putSerializable to accept it.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putInt("index", position);
            args.putSerializable("data", categors.get(position));
            return NewsFragment.newInstance(args, NewsFragment.class);
        }

        @Override
        public int getCount() {
            // The count follows the fetched list. For example, four categories give four pages and
            // four tabs.
            return categors.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categors.get(position).getCategoryName();
        }
    }

}
