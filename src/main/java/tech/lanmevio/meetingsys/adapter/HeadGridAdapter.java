/*
 * Lists meeting people with BaseQuickAdapter, one face_item_layout row each showing the nickname
 * and a circle-cropped avatar. The row's icon follows the person's isCheck flag. The host passed
 * in as an Object picks the Glide request scope for every row.
 */
package tech.lanmevio.meetingsys.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.activity.FileManageActivity;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.GlideRequests;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class HeadGridAdapter extends BaseQuickAdapter<MettingPeople.People,BaseViewHolder>{
    /**
     * Host for Glide; it must be an Activity, Fragment or other Context, since the final branch
     * casts to Context.
     */
    Object context;


    public HeadGridAdapter(List<MettingPeople.People> data, Object context) {

        super(R.layout.face_item_layout, data);

        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MettingPeople.People item) {

            // Nickname is set first, before any image work for the row.
            helper.setText(R.id.nickname,item.getNickName());
           // Pick the Glide scope matching the kind of host passed in
           GlideRequests requests=context instanceof Activity
                   ?GlideApp.with((Activity) context)
                   :context instanceof Fragment
                   ?GlideApp.with((Fragment) context)
                   :context instanceof FileManageActivity
                   ?GlideApp.with((FragmentActivity) context)
                   :GlideApp.with((Context) context);
        // setGone shows the view when given true and removes it from layout when given false, so
        // the icon appears only for checked people.
        if(item.isCheck)
            helper.setGone(R.id.icon,true);
        else
        helper.setGone(R.id.icon,false);

           // The avatar URL comes from StringUtils, and the placeholder covers both loading and
           // failure.
           requests.load(StringUtils.getImageUrl(item.getAvater()))
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.place_holder_head)
                    .error(R.drawable.place_holder_head)
                    .into((ImageView) helper.getView(R.id.face));
    }
}
