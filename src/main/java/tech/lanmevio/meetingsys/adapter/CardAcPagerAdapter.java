/*
 * Shows one swipeable card per ActivityEntity in a ViewPager, with the organizer, activity type,
 * theme, time range and avatar on each card. Each add method appends entities to mData and one
 * null slot to mViews for each, so both lists use the same positions. instantiateItem inflates and
 * binds a card and stores its CardView in that slot, and destroyItem sets the slot back to null,
 * which lets getCardViewAt return live cards. A LinearLayout given to the two-argument
 * addCardItems is shared by all cards: tapping a card toggles it, and notifyDataChange hides it
 * after removing an item.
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
import tech.lanmevio.meetingsys.databinding.ActivityHeadCardsBinding;
import tech.lanmevio.meetingsys.entity.ActivityEntity;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;

public class CardAcPagerAdapter  extends PagerAdapter implements CardAdapter
{

    /**
     * Entities in page order; getCount is its size, so it decides how many pages the pager shows.
     */
    private List<ActivityEntity> mData;
    /**
     * Zero until the first card is instantiated, after which it keeps that card's elevation for
     * the adapter's lifetime.
     */
    private float mBaseElevation;
    /**
     * CardView for each position, or null where the pager has no page built; each add method
     * appends one null per entity.
     */
    private List<CardView> mViews;
    /**
     * Panel toggled by card taps; only the two-argument addCardItems assigns it.
     */
    LinearLayout expand;
    /**
     * Formats start and end times as hours and minutes, so a card reads like 09:30-11:00.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm", Locale.CHINA);




    public CardAcPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * The null slot is appended alongside the item so instantiateItem can later set the CardView
     * at this item's position.
     */
    public void addCardItem(ActivityEntity item) {
        mViews.add(null);
        mData.add(item);
    }

    /**
     * Removes the entity at position, which must be within mData or List.remove throws; since
     * getItemPosition returns POSITION_NONE, the refresh rebuilds every page before the panel is
     * hidden.
     */
    public void notifyDataChange(int position)
    {
        mData.remove(position);
        notifyDataSetChanged();
        expand.setVisibility(View.GONE);
    }
    /**
     * Returns null only when there is no data; for a non-empty list the position must be in range,
     * or List.get throws.
     */
    public ActivityEntity getSeleteEntity(int position)
    {
        if(!mData.isEmpty())

        return mData.get(position);
        else
            return null;

    }

    public void addCardItems(List<ActivityEntity> items) {
        // One null view slot per incoming item, appended like the items to mData.
        for(int i=0;i<items.size();i++){
            mViews.add(null);
        }
        mData.addAll(items);

    }

    /**
     * Same appending as the one-argument form, then stores the panel, replacing any panel set
     * before.
     */
    public void addCardItems(List<ActivityEntity> items, LinearLayout expand) {
        for(int i=0;i<items.size();i++){
            mViews.add(null);
        }
        mData.addAll(items);
        this.expand=expand;

    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    /**
     * Null for a position whose page is not currently built or was destroyed.
     */
    @Override
    public CardView getCardViewAt(int position) {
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
     * Inflates without attaching (false) and then adds the root itself; the root is returned as
     * the page key that isViewFromObject matches by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ActivityHeadCardsBinding binding=DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.activity_head_cards, container, false);
        container.addView(binding.getRoot());

        bind(mData.get(position), binding, position);


        CardView cardView = binding.cardView;

        // Captured once, so later cards reuse the first card's value: a base of 2 gives a maximum
        // of 2 × 4 = 8.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // List.set needs the slot to exist already, which the add methods provide.
        mViews.set(position, cardView);
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Nulling the slot keeps getCardViewAt from returning a card that is no longer in the
        // container.
        container.removeView((View) object);
        mViews.set(position, null);

    }

    /**
     * Fills each text view from the entity, then loads the organizer avatar with Glide, cropped to
     * a circle and using the placeholder both while loading and on error.
     */
    private  void bind(final ActivityEntity item, ActivityHeadCardsBinding binding, int position) {


        TextView nick=(TextView)binding.getRoot().findViewById(R.id.nick);
        TextView state=(TextView)binding.getRoot().findViewById(R.id.state);
        TextView head_date=(TextView)binding.getRoot().findViewById(R.id.head_date);
        TextView main_title=(TextView)binding.getRoot().findViewById(R.id.main_title);
        ImageView imageView=(ImageView)binding.getRoot().findViewById(R.id.face);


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



        nick.setText(item.getOrganizerName());
       state.setText(StringUtils.getActivityType(item.getActType()));
        main_title.setText(item.getTheme());

        // The left operand is already a String, so the char '-' joins by concatenation, e.g.
        // "09:00-10:30".
        head_date.setText(simpleDateFormat.format(item.getStartTime())+'-'+ simpleDateFormat.format(item.getEndTime()));
        // Glide is scoped to whatever ActivityManager reports as the current activity, not to the
        // container's context.
        GlideApp.with(ActivityManager.currentActivity()).load(StringUtils.getImageUrl(item.getOrgAvater()))
                .placeholder(R.drawable.place_holder_head)
                .error(R.drawable.place_holder_head)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);



    }


    // Forces the pager to recreate all pages on notifyDataSetChanged
    @Override
    public int getItemPosition(@NonNull Object object) {
        return  PagerAdapter.POSITION_NONE;
    }
}
