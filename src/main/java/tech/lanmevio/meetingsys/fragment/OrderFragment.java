/*
 * Shows a paged, pull-to-refresh list of orders of one type, given by the "index" argument, with
 * each row's product, creation time, fee and a status label. onLazyInitView creates the adapter
 * and auto-refreshes. onRefresh resets the page and onLoadMore keeps it, and both call getOrder,
 * which posts the type and page to the order endpoint. The page and type fields are shared between
 * these callbacks. An empty first page shows an empty view and turns load-more off.
 */
package tech.lanmevio.meetingsys.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseFragment;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.SingleRefreshRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.OrderResp;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.JsonCallback;

public class OrderFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    SmartRefreshLayout refreshLayout;
    SingleRefreshRecyleviewBinding binding;
    OrderAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.single_refresh_recyleview, null, false);
        initRecyleAdapter(binding.recyclerView);
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshLoadMoreListener(this);
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (getArguments() != null) {
            // The "index" argument becomes the order type sent with every request. It must be read
            // before autoRefresh below starts the first getOrder.
            type = getArguments().getInt("index");
            adapter = new OrderAdapter(new ArrayList<OrderResp.Order>());
            binding.recyclerView.setAdapter(adapter);
            // Fires onRefresh, so the first request is page 1 of this type.
            refreshLayout.autoRefresh();
            refreshLayout.setNoMoreData(false);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getOrder(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always restarts from the first page; the appended pages are then replaced by
        // setNewData.
        page = 1;
        getOrder(false);
    }

    /**
     * Next page to request. It is advanced in getOrder's success callback only when the server
     * reports a following page.
     */
    int page = 1;
    /**
     * Order type taken from the "index" argument and sent as the "type" parameter.
     */
    int type;

    public void getOrder(final boolean isLoadMore) {
        // Requests 15 orders of the current type and page.
        PostRequest<BaseResponse<OrderResp>> request = OkGo.<BaseResponse<OrderResp>>post(InterfaceConfig.ME_ORDER)
                .params("type", type)
                .params("page", page)
                .params("rows", 15);
        request.tag(this).execute(new JsonCallback<BaseResponse<OrderResp>>() {
            @Override
            public void onStart(Request<BaseResponse<OrderResp>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<BaseResponse<OrderResp>> response) {
                OrderResp data = response.body().data;
                if (data != null) {
                    // For example, page 2 with a response that is not last and has a next page
                    // makes page 3 for the next load-more. A last page leaves the page unchanged.
                    if (!data.isLastPage() && data.isHasNextPage()) {
                        page++;
                    }
                    if (isLoadMore) {
                        adapter.addData(data.getList());
                        if (data.isLastPage()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        // Load-more is re-enabled on every refresh, so a list that was empty
                        // before can page again once orders are returned.
                        refreshLayout.setEnableLoadMore(true);
                        // A null or empty first page shows the empty view with its message and
                        // disables load-more, so scrolling cannot request further pages of an
                        // empty list.
                        if (data.getList() == null || data.getList().size() == 0) {
                            setRecyleEmpty(binding.recyclerView, adapter, "您還沒有訂單信息哦！");
                            refreshLayout.setEnableLoadMore(false);
                        }
                        adapter.setNewData(data.getList());
                        // If the first page is also the last, the footer ends in its no-more-data
                        // state.
                        if (data.isLastPage()) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setNoMoreData(false);
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // Null data counts as a failure, and both refresh and load-more are ended as
                    // failed regardless of isLoadMore.
                    refreshLayout.finishRefresh(false);//传入false表示刷新失败
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
            }

            @Override
            public void onError(Response<BaseResponse<OrderResp>> response) {
                super.onError(response);
                // On an error, both animations end as failed, and the list and page are left
                // unchanged.
                refreshLayout.finishRefresh(false);//传入false表示刷新失败
                refreshLayout.finishLoadMore(false);//传入false表示加载失败
            }
        });
    }

    class OrderAdapter extends BaseQuickAdapter<OrderResp.Order, BaseViewHolder> {

        public OrderAdapter(ArrayList<OrderResp.Order> data) {
            super(R.layout.order_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderResp.Order item) {
            // A new formatter is created for each bound row and gives year-month-day hour:minute.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            helper.setText(R.id.title, item.getProduct());
            helper.setText(R.id.date, format.format(item.getCreatetime()));
            // The fee is shown with a Hong Kong dollar prefix, exactly as returned and with no
            // number formatting.
            helper.setText(R.id.money, "HK$" + item.getTotalFee());
            // Maps status codes 1 to 7 to labels on btn2: awaiting payment, paying, paid,
            // refunding, refunded, payment error and refund. Any other code sets no text, so
            // btn2's text is left as it was.
            switch (item.getOrderStatus()) {
                case 1:
                    helper.setText(R.id.btn2, "待支付");
                    break;
                case 2:
                    helper.setText(R.id.btn2, "支付中");
                    break;

                case 3:
                    helper.setText(R.id.btn2, "已支付");
                    break;


                case 4:
                    helper.setText(R.id.btn2, "退款中");
                    break;
                case 5:
                    helper.setText(R.id.btn2, " 已退款");
                    break;
                case 6:
                    helper.setText(R.id.btn2, " 支付错误");
                    break;
                case 7:
                    helper.setText(R.id.btn2, "退款");
                    break;
                default:
                    break;
            }

        }
    }


}
