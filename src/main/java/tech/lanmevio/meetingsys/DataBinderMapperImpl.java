/*
 * Maps Android layout resource ids and root view tags to the data binding classes for the app's
 * layouts. A static table turns each R.layout id into a local number from 1 to 34, and
 * getDataBinder switches on that number, checks that the root view's tag names the same layout,
 * and builds the matching binding for the given component and view. getLayoutId works the other
 * way, from a tag string back to the R.layout id, through a second table held in a nested class.
 * convertBrIdToString reads a third, one-entry table. collectDependencies returns one further
 * mapper from the data binding base adapters library as this mapper's dependency.
 */
package tech.lanmevio.meetingsys;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.lanmevio.meetingsys.databinding.ActInviteFootLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.ActInviteHeadLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.ActivityBaseLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.ActivityDetailItemBindingImpl;
import tech.lanmevio.meetingsys.databinding.ActivityHeadCardsBindingImpl;
import tech.lanmevio.meetingsys.databinding.ActivityMainBindingImpl;
import tech.lanmevio.meetingsys.databinding.ActivityTodayViewpagerBindingImpl;
import tech.lanmevio.meetingsys.databinding.AddActivityLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.AddMettingLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.FileDownloadFinishItemBindingImpl;
import tech.lanmevio.meetingsys.databinding.FileDownloadItemBindingImpl;
import tech.lanmevio.meetingsys.databinding.IndexMainHeadBindingImpl;
import tech.lanmevio.meetingsys.databinding.LeaveLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.LeaveRejectLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.LoginLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.MeFileManageBindingImpl;
import tech.lanmevio.meetingsys.databinding.MessageLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.MettingHeadCardsBindingImpl;
import tech.lanmevio.meetingsys.databinding.MettingPeopleLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.MettingRefreshRecyleviewBindingImpl;
import tech.lanmevio.meetingsys.databinding.MettingTodayViewpagerBindingImpl;
import tech.lanmevio.meetingsys.databinding.ModifyPwdBindingImpl;
import tech.lanmevio.meetingsys.databinding.MyDocumentRecyleviewBindingImpl;
import tech.lanmevio.meetingsys.databinding.NewsDetailLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.NewsItemCenterLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.ResCenterLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.ResItemHeadBindingImpl;
import tech.lanmevio.meetingsys.databinding.SeleteMapLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.SignInLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.SingleRecyleviewBindingImpl;
import tech.lanmevio.meetingsys.databinding.SingleRefreshRecyleviewBindingImpl;
import tech.lanmevio.meetingsys.databinding.TouchImgLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.UserCenterLayoutBindingImpl;
import tech.lanmevio.meetingsys.databinding.WebviewLayoutBindingImpl;

/**
 * All three tables are filled in static initializers and only read afterwards, so an instance
 * keeps no state of its own and any number of instances answer alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not a layout of this mapper"; no constant may be 0, and each must be
   * distinct or two layouts would share one switch case.
   */
  private static final int LAYOUT_ACTINVITEFOOTLAYOUT = 1;

  private static final int LAYOUT_ACTINVITEHEADLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYBASELAYOUT = 3;

  private static final int LAYOUT_ACTIVITYDETAILITEM = 4;

  private static final int LAYOUT_ACTIVITYHEADCARDS = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYTODAYVIEWPAGER = 7;

  private static final int LAYOUT_ADDACTIVITYLAYOUT = 8;

  private static final int LAYOUT_ADDMETTINGLAYOUT = 9;

  private static final int LAYOUT_FILEDOWNLOADFINISHITEM = 10;

  private static final int LAYOUT_FILEDOWNLOADITEM = 11;

  private static final int LAYOUT_INDEXMAINHEAD = 12;

  private static final int LAYOUT_LEAVELAYOUT = 13;

  private static final int LAYOUT_LEAVEREJECTLAYOUT = 14;

  private static final int LAYOUT_LOGINLAYOUT = 15;

  private static final int LAYOUT_MEFILEMANAGE = 16;

  private static final int LAYOUT_MESSAGELAYOUT = 17;

  private static final int LAYOUT_METTINGHEADCARDS = 18;

  private static final int LAYOUT_METTINGPEOPLELAYOUT = 19;

  private static final int LAYOUT_METTINGREFRESHRECYLEVIEW = 20;

  private static final int LAYOUT_METTINGTODAYVIEWPAGER = 21;

  private static final int LAYOUT_MODIFYPWD = 22;

  private static final int LAYOUT_MYDOCUMENTRECYLEVIEW = 23;

  private static final int LAYOUT_NEWSDETAILLAYOUT = 24;

  private static final int LAYOUT_NEWSITEMCENTERLAYOUT = 25;

  private static final int LAYOUT_RESCENTERLAYOUT = 26;

  private static final int LAYOUT_RESITEMHEAD = 27;

  private static final int LAYOUT_SELETEMAPLAYOUT = 28;

  private static final int LAYOUT_SIGNINLAYOUT = 29;

  private static final int LAYOUT_SINGLERECYLEVIEW = 30;

  private static final int LAYOUT_SINGLEREFRESHRECYLEVIEW = 31;

  private static final int LAYOUT_TOUCHIMGLAYOUT = 32;

  private static final int LAYOUT_USERCENTERLAYOUT = 33;

  /**
   * 34 is both the highest local id and the count of mapped layouts, and both lookup tables are
   * sized to match it.
   */
  private static final int LAYOUT_WEBVIEWLAYOUT = 34;

  /**
   * Keyed by R.layout id and valued by the constants above; the initial capacity of 34 equals the
   * number of puts below, so the array does not grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each put pairs one R.layout id with its constant; a layout added here also needs a constant,
    // a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the lookups will
    // miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_invite_foot_layout, LAYOUT_ACTINVITEFOOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_invite_head_layout, LAYOUT_ACTINVITEHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_layout, LAYOUT_ACTIVITYBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_item, LAYOUT_ACTIVITYDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_cards, LAYOUT_ACTIVITYHEADCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_viewpager, LAYOUT_ACTIVITYTODAYVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_activity_layout, LAYOUT_ADDACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_metting_layout, LAYOUT_ADDMETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_download_finish_item, LAYOUT_FILEDOWNLOADFINISHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_download_item, LAYOUT_FILEDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.index_main_head, LAYOUT_INDEXMAINHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_layout, LAYOUT_LEAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_reject_layout, LAYOUT_LEAVEREJECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_file_manage, LAYOUT_MEFILEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_layout, LAYOUT_MESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metting_head_cards, LAYOUT_METTINGHEADCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metting_people_layout, LAYOUT_METTINGPEOPLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metting_refresh_recyleview, LAYOUT_METTINGREFRESHRECYLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metting_today_viewpager, LAYOUT_METTINGTODAYVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_pwd, LAYOUT_MODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_document_recyleview, LAYOUT_MYDOCUMENTRECYLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_layout, LAYOUT_NEWSDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_item_center_layout, LAYOUT_NEWSITEMCENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_center_layout, LAYOUT_RESCENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.res_item_head, LAYOUT_RESITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selete_map_layout, LAYOUT_SELETEMAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_layout, LAYOUT_SIGNINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_recyleview, LAYOUT_SINGLERECYLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_refresh_recyleview, LAYOUT_SINGLEREFRESHRECYLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.touch_img_layout, LAYOUT_TOUCHIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_center_layout, LAYOUT_USERCENTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_layout, LAYOUT_WEBVIEWLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view; an id not in the table gives 0 and
   * the method returns null without reading the view, while a mapped id either yields a new
   * binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is absent from the table; only past this test is the tag read, so an
    // unknown layout never throws even if its view has no tag.
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout file was inflated, so it is read only once the id
      // is known to belong here.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be checked against the expected string, so
      // this fails at once rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 34 has a case and each case either returns or throws, so for a
      // mapped layout control never leaves the switch to reach the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTINVITEFOOTLAYOUT: {
          // equals is called on the literal, so a tag of any type is accepted as its argument; a
          // non-String tag, or a String with another name or suffix such as
          // "layout/act_invite_foot_layout_1", fails the test and reaches the throw below.
          if ("layout/act_invite_foot_layout_0".equals(tag)) {
            return new ActInviteFootLayoutBindingImpl(component, view);
          }
          // The message includes the tag actually found, which shows which layout's root was
          // passed when the view and layoutId disagree.
          throw new IllegalArgumentException("The tag for act_invite_foot_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINVITEHEADLAYOUT: {
          if ("layout/act_invite_head_layout_0".equals(tag)) {
            return new ActInviteHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_invite_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASELAYOUT: {
          if ("layout/activity_base_layout_0".equals(tag)) {
            return new ActivityBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILITEM: {
          if ("layout/activity_detail_item_0".equals(tag)) {
            return new ActivityDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADCARDS: {
          if ("layout/activity_head_cards_0".equals(tag)) {
            return new ActivityHeadCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYVIEWPAGER: {
          if ("layout/activity_today_viewpager_0".equals(tag)) {
            return new ActivityTodayViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDACTIVITYLAYOUT: {
          if ("layout/add_activity_layout_0".equals(tag)) {
            return new AddActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMETTINGLAYOUT: {
          if ("layout/add_metting_layout_0".equals(tag)) {
            return new AddMettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_metting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEDOWNLOADFINISHITEM: {
          if ("layout/file_download_finish_item_0".equals(tag)) {
            return new FileDownloadFinishItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_download_finish_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEDOWNLOADITEM: {
          if ("layout/file_download_item_0".equals(tag)) {
            return new FileDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEXMAINHEAD: {
          if ("layout/index_main_head_0".equals(tag)) {
            return new IndexMainHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_main_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVELAYOUT: {
          if ("layout/leave_layout_0".equals(tag)) {
            return new LeaveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAVEREJECTLAYOUT: {
          if ("layout/leave_reject_layout_0".equals(tag)) {
            return new LeaveRejectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leave_reject_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINLAYOUT: {
          // Worked trace: layoutId R.layout.login_layout maps to 15 in the table, this case
          // matches, and a root tag of "layout/login_layout_0" returns new
          // LoginLayoutBindingImpl(component, view); a tag of "layout/modify_pwd_0" on the same
          // call would throw instead.
          if ("layout/login_layout_0".equals(tag)) {
            return new LoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFILEMANAGE: {
          if ("layout/me_file_manage_0".equals(tag)) {
            return new MeFileManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_file_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELAYOUT: {
          if ("layout/message_layout_0".equals(tag)) {
            return new MessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_METTINGHEADCARDS: {
          if ("layout/metting_head_cards_0".equals(tag)) {
            return new MettingHeadCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metting_head_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_METTINGPEOPLELAYOUT: {
          if ("layout/metting_people_layout_0".equals(tag)) {
            return new MettingPeopleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metting_people_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_METTINGREFRESHRECYLEVIEW: {
          if ("layout/metting_refresh_recyleview_0".equals(tag)) {
            return new MettingRefreshRecyleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metting_refresh_recyleview is invalid. Received: " + tag);
        }
        case  LAYOUT_METTINGTODAYVIEWPAGER: {
          if ("layout/metting_today_viewpager_0".equals(tag)) {
            return new MettingTodayViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for metting_today_viewpager is invalid. Received: " + tag);
        }
        // Each case checks only its own tag string, so a view inflated from one layout but passed
        // with another layout's id is rejected here rather than bound to the wrong class.
        case  LAYOUT_MODIFYPWD: {
          if ("layout/modify_pwd_0".equals(tag)) {
            return new ModifyPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOCUMENTRECYLEVIEW: {
          if ("layout/my_document_recyleview_0".equals(tag)) {
            return new MyDocumentRecyleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_document_recyleview is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILLAYOUT: {
          if ("layout/news_detail_layout_0".equals(tag)) {
            return new NewsDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEMCENTERLAYOUT: {
          if ("layout/news_item_center_layout_0".equals(tag)) {
            return new NewsItemCenterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item_center_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESCENTERLAYOUT: {
          if ("layout/res_center_layout_0".equals(tag)) {
            return new ResCenterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_center_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESITEMHEAD: {
          if ("layout/res_item_head_0".equals(tag)) {
            return new ResItemHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for res_item_head is invalid. Received: " + tag);
        }
        case  LAYOUT_SELETEMAPLAYOUT: {
          if ("layout/selete_map_layout_0".equals(tag)) {
            return new SeleteMapLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for selete_map_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINLAYOUT: {
          if ("layout/sign_in_layout_0".equals(tag)) {
            return new SignInLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLERECYLEVIEW: {
          if ("layout/single_recyleview_0".equals(tag)) {
            return new SingleRecyleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_recyleview is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEREFRESHRECYLEVIEW: {
          if ("layout/single_refresh_recyleview_0".equals(tag)) {
            return new SingleRefreshRecyleviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_refresh_recyleview is invalid. Received: " + tag);
        }
        case  LAYOUT_TOUCHIMGLAYOUT: {
          if ("layout/touch_img_layout_0".equals(tag)) {
            return new TouchImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for touch_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERLAYOUT: {
          if ("layout/user_center_layout_0".equals(tag)) {
            return new UserCenterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWLAYOUT: {
          if ("layout/webview_layout_0".equals(tag)) {
            return new WebviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was not in the lookup; null tells the caller this mapper has no
    // binding for that layout.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views; a null or empty array returns null
   * before any lookup, and only views[0] is checked for a tag, so the other roots' tags are never
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a mapped layout with a tagged first view the method falls
      // through and returns null; a mapped layout whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    // Also the result for ids absent from the lookup, the same signal the single-view method
    // gives.
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id; for example "layout/webview_layout_0" gives
   * R.layout.webview_layout, while null, an unknown string or the same name with another suffix
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also skips touching InnerLayoutIdLookup, so a null tag never causes
    // that table to be built.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer, so the tag table is
    // built only when a tag is first resolved, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before the value is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding id; key 0 gives "_all", and any other key gives null, since
   * SparseArray.get returns null for absent keys and no other entries are put.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list and a new mapper instance are made on every call; the list is sized 1 for its
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because this class shares the simple name DataBinderMapperImpl, and
    // importing the other one would clash with it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding id names; as a nested class its table is built on first use by
   * convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 is only a starting size; SparseArray grows if more keys are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only binding id given a name in this mapper.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: keys are the exact tag strings expected there and
   * values the R.layout ids, so a string changed in one place must be changed in the other or
   * getLayoutId and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 34 entries below, one per mapped layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", the same form the cases in
      // getDataBinder compare against; the "_0" suffix must match exactly for the lookup to hit.
      sKeys.put("layout/act_invite_foot_layout_0", tech.lanmevio.meetingsys.R.layout.act_invite_foot_layout);
      sKeys.put("layout/act_invite_head_layout_0", tech.lanmevio.meetingsys.R.layout.act_invite_head_layout);
      sKeys.put("layout/activity_base_layout_0", tech.lanmevio.meetingsys.R.layout.activity_base_layout);
      sKeys.put("layout/activity_detail_item_0", tech.lanmevio.meetingsys.R.layout.activity_detail_item);
      sKeys.put("layout/activity_head_cards_0", tech.lanmevio.meetingsys.R.layout.activity_head_cards);
      sKeys.put("layout/activity_main_0", tech.lanmevio.meetingsys.R.layout.activity_main);
      sKeys.put("layout/activity_today_viewpager_0", tech.lanmevio.meetingsys.R.layout.activity_today_viewpager);
      sKeys.put("layout/add_activity_layout_0", tech.lanmevio.meetingsys.R.layout.add_activity_layout);
      sKeys.put("layout/add_metting_layout_0", tech.lanmevio.meetingsys.R.layout.add_metting_layout);
      sKeys.put("layout/file_download_finish_item_0", tech.lanmevio.meetingsys.R.layout.file_download_finish_item);
      sKeys.put("layout/file_download_item_0", tech.lanmevio.meetingsys.R.layout.file_download_item);
      sKeys.put("layout/index_main_head_0", tech.lanmevio.meetingsys.R.layout.index_main_head);
      sKeys.put("layout/leave_layout_0", tech.lanmevio.meetingsys.R.layout.leave_layout);
      sKeys.put("layout/leave_reject_layout_0", tech.lanmevio.meetingsys.R.layout.leave_reject_layout);
      sKeys.put("layout/login_layout_0", tech.lanmevio.meetingsys.R.layout.login_layout);
      sKeys.put("layout/me_file_manage_0", tech.lanmevio.meetingsys.R.layout.me_file_manage);
      sKeys.put("layout/message_layout_0", tech.lanmevio.meetingsys.R.layout.message_layout);
      sKeys.put("layout/metting_head_cards_0", tech.lanmevio.meetingsys.R.layout.metting_head_cards);
      sKeys.put("layout/metting_people_layout_0", tech.lanmevio.meetingsys.R.layout.metting_people_layout);
      sKeys.put("layout/metting_refresh_recyleview_0", tech.lanmevio.meetingsys.R.layout.metting_refresh_recyleview);
      sKeys.put("layout/metting_today_viewpager_0", tech.lanmevio.meetingsys.R.layout.metting_today_viewpager);
      sKeys.put("layout/modify_pwd_0", tech.lanmevio.meetingsys.R.layout.modify_pwd);
      sKeys.put("layout/my_document_recyleview_0", tech.lanmevio.meetingsys.R.layout.my_document_recyleview);
      sKeys.put("layout/news_detail_layout_0", tech.lanmevio.meetingsys.R.layout.news_detail_layout);
      sKeys.put("layout/news_item_center_layout_0", tech.lanmevio.meetingsys.R.layout.news_item_center_layout);
      sKeys.put("layout/res_center_layout_0", tech.lanmevio.meetingsys.R.layout.res_center_layout);
      sKeys.put("layout/res_item_head_0", tech.lanmevio.meetingsys.R.layout.res_item_head);
      sKeys.put("layout/selete_map_layout_0", tech.lanmevio.meetingsys.R.layout.selete_map_layout);
      sKeys.put("layout/sign_in_layout_0", tech.lanmevio.meetingsys.R.layout.sign_in_layout);
      sKeys.put("layout/single_recyleview_0", tech.lanmevio.meetingsys.R.layout.single_recyleview);
      sKeys.put("layout/single_refresh_recyleview_0", tech.lanmevio.meetingsys.R.layout.single_refresh_recyleview);
      sKeys.put("layout/touch_img_layout_0", tech.lanmevio.meetingsys.R.layout.touch_img_layout);
      sKeys.put("layout/user_center_layout_0", tech.lanmevio.meetingsys.R.layout.user_center_layout);
      // Closes the table with the last of the 34 layouts; its key is the tag the
      // LAYOUT_WEBVIEWLAYOUT case accepts.
      sKeys.put("layout/webview_layout_0", tech.lanmevio.meetingsys.R.layout.webview_layout);
    }
  }
}
