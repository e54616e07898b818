/*
 * A base fragment with the same list and toast helpers as BaseActivity, resolved against
 * getActivity() instead of the activity itself. The static factory creates a subclass by
 * reflection and attaches its arguments. One helper here, initMarginDection, takes row margins for
 * dividers from the adapter. Unlike the activity version, initRecyleAdapter draws no divider after
 * the last row.
 */
package tech.lanmevio.meetingsys.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import me.yokeyword.fragmentation.SupportFragment;

import tech.lanmevio.meetingsys.R;

public class BaseFragment extends SupportFragment implements View.OnClickListener {
    public static <T extends BaseFragment> BaseFragment newInstance(Bundle args, Class<T> fragmentClass) {
        BaseFragment baseFragment = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor on the subclass.
            baseFragment = fragmentClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The arguments Bundle is set before the fragment is returned, while it is not yet
        // attached.
        baseFragment.setArguments(args);
        return baseFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {

    }

    public void showToast(String msg) {
        // Uses the host activity as context, so the call depends on the fragment being attached.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void initRecyleAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // No showLastDivider here, so the last row has no line beneath it.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .drawable(android.R.drawable.divider_horizontal_bright)
                .build());
    }

    public void initNoRecyleAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .drawable(android.R.drawable.divider_horizontal_bright)
                .size(0).build());

    }

    public void initMarginDection(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //分割线绘制
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getActivity());
        builder.drawable(android.R.drawable.divider_horizontal_bright)
                .marginProvider((HorizontalDividerItemDecoration.MarginProvider) adapter)
                .showLastDivider();
        recyclerView.addItemDecoration(builder.build());

    }

    public void initGrideRecyleAdapter(RecyclerView recyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal linear list with no dividers, not a grid.
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void setRecyleEmpty(RecyclerView recyclerView, BaseQuickAdapter adapter, String place) {
        // The RecyclerView's parent must be a ViewGroup for the cast; the inflated view is handed
        // to the adapter to show when it has no data.
        View view = getLayoutInflater().inflate(R.layout.no_data_layout, (ViewGroup) recyclerView.getParent(), false);
        ((TextView) view.findViewById(R.id.tips)).setText(place);
        adapter.setEmptyView(view);
    }


}
