/*
 * Shows one swipeable card per MettingEntity in a ViewPager, with the organizer, meeting state, a
 * title, the start and end time and the avatar. Entities go into mData, with one null slot for
 * each appended to mViews, so positions match. instantiateItem inflates and binds a card and
 * records its CardView, and destroyItem clears that slot again, so getCardViewAt only returns
 * cards that are built. A LinearLayout given through the two-argument addCardItems is toggled by
 * card taps and hidden by notifyDataChange after an item is removed.
 */
package tech.lanmevio.meetingsys.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.databinding.MettingHeadCardsBinding;
import tech.lanmevio.meetingsys.entity.MettingEntity;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Meetings in page order; its size is the page count.
     */
    private List<MettingEntity> mData;
    /**
     * Zero until the first card is built; then fixed to that card's elevation.
     */
    private float mBaseElevation;
    /**
     * Built CardView per position, null where the page does not exist.
     */
    private List<CardView> mViews;
    /**
     * Shared panel that every card's tap toggles; it is set only by the two-argument addCardItems.
     */
    private LinearLayout expand;
    /**
     * Formats times as hours and minutes, giving strings like 14:00-15:30.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm", Locale.CHINA);


    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * Appending the null slot with the item keeps both lists indexed by the same position.
     */
    public void addCardItem(MettingEntity item) {
        mViews.add(null);
        mData.add(item);
    }
    /**
     * Appends one null slot per item and the items, then stores the panel, replacing any earlier
     * one.
     */
    public void addCardItems(List<MettingEntity> items,LinearLayout expand) {
        for(int i=0;i<items.size();i++){
            mViews.add(null);
        }
        mData.addAll(items);
        this.expand=expand;

    }
    /**
     * The position must be valid for mData or List.remove throws; the refresh then rebuilds every
     * page because getItemPosition returns POSITION_NONE, and the panel is hidden afterwards.
     */
    public void notifyDataChange(int position)
    {
        mData.remove(position);
         notifyDataSetChanged();
        expand.setVisibility(View.GONE);
    }

    public void addCardItems(List<MettingEntity> items) {
        // One null view slot per incoming item, appended like the items to mData.
        for(int i=0;i<items.size();i++){
            mViews.add(null);
        }
        mData.addAll(items);

    }
    /**
     * Null only for an empty list; otherwise an out-of-range position throws from List.get.
     */
    public MettingEntity getSeleteEntity(int position)
    {
        if(!mData.isEmpty())

        return mData.get(position);
        else
            return null;

    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for pages not built yet or already destroyed.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Inflates without attaching and adds the root itself; that root is the key object compared by
     * identity in isViewFromObject.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MettingHeadCardsBinding binding=DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.metting_head_cards, container, false);
        container.addView(binding.getRoot());

        bind(mData.get(position), binding, position);


        // Found by id here, whereas the click listener in bind uses the binding's cardView field.
        CardView cardView=(CardView)binding.getRoot().findViewById(R.id.cardView);

        // Only the first card built sets the base, so with a base of 3 every card gets a maximum
        // of 12.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // The slot already exists from the add methods, so set replaces the null with this card.
        mViews.set(position, cardView);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot stops getCardViewAt from handing out a detached card.
        mViews.set(position, null);
    }

    /**
     * Writes the entity's organizer, state text, title and time range into the card's views, loads
     * a circle-cropped avatar, then installs the tap toggle.
     */
    private  void bind(final MettingEntity item, MettingHeadCardsBinding binding, int position) {


        TextView nick=(TextView)binding.getRoot().findViewById(R.id.nick);
        TextView state=(TextView)binding.getRoot().findViewById(R.id.state);
        TextView head_date=(TextView)binding.getRoot().findViewById(R.id.head_date);
        TextView main_title=(TextView)binding.getRoot().findViewById(R.id.main_title);
        ImageView imageView=(ImageView)binding.getRoot().findViewById(R.id.face);

        nick.setText(item.getOrganizerName());
       // The state label comes from the meeting status code mapped by StringUtils.
       state.setText(StringUtils.getMeetingState(item.getMtStatus()));
        // Without a title, fall back to "<meeting type>-<name>"
        main_title.setText(StringUtils.isEmpty(item.getTitle())?StringUtils.getMeetingType(item.getMeetingType())+'-'+item.getMName():item.getTitle());

        head_date.setText(simpleDateFormat.format(item.getStTime())+'-'+ simpleDateFormat.format(item.getEndTime()));
        // Uses the activity ActivityManager reports as current for Glide; the placeholder also
        // stands in on load errors.
        GlideApp.with(ActivityManager.currentActivity()).load(StringUtils.getImageUrl(item.getOrgAvater()))
                .placeholder(R.drawable.place_holder_head)
                .error(R.drawable.place_holder_head)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);

        // Tapping the card toggles the shared expand panel
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if(expand.getVisibility()==View.GONE)
                expand.setVisibility(View.VISIBLE);
                else
                    expand.setVisibility(View.GONE);

            }
        });

    }


    // Forces the pager to recreate all pages on notifyDataSetChanged
    @Override
    public int getItemPosition(@NonNull Object object) {
        return  PagerAdapter.POSITION_NONE;
    }
}
