/*
 * Runs the screen for creating a booking of one of four kinds, numbered 1 to 4 by
 * StringUtils.getMeetingTypeToint from the label the user picked. At start it loads the allowed
 * kinds from the server into meetingTypes. Choosing a kind in showMettingType calls changeType,
 * which clears room, files and times and shows the layout for that kind. Times come from showTime
 * (date picker) or showTimeRand (list of slots), and a room comes from getMeetingRoom and then
 * showMettingRoom. Participants, organizer and files come back through onActivityResult. The title
 * bar's confirm action runs putMetting, which checks the fields and posts one multipart form; the
 * kind must be chosen before times or files, and both times before a room.
 */
package tech.lanmevio.meetingsys.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.adapter.BottomListAdapter;
import tech.lanmevio.meetingsys.adapter.BottomRoomAdapter;
import tech.lanmevio.meetingsys.adapter.ListHolder;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.AddMettingLayoutBinding;
import tech.lanmevio.meetingsys.entity.MeetingRoomResp;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.entity.MettingRoom;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.DataTool;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.TitleBar;

/**
 * The click listeners set in onCreate pass this activity, so every registered view ends up in
 * onClick below, after BaseActivity's own onClick has run.
 */
public class MeetingAddActivity extends BaseActivity {
    /**
     * Request codes passed to ActivityManager.skipActivityForResult and matched in
     * onActivityResult; each picker screen has its own code so its result is read into the right
     * field.
     */
    private static final int REQUEST_CODE_SINGLE = 1000; //单个人
    private static final int REQUEST_CODE_MUIT = 2000; //多个人
    private static final int REQUEST_CODE_FILE = 3000; //文件
    /**
     * Start and end texts for kinds 1 and 2 use this pattern; showTime parses them back with the
     * same pattern string to preset the picker.
     */
    SimpleDateFormat YMDHS = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Date-only pattern for the start field of kinds 3 and 4, whose end field holds a slot string
     * instead of a time.
     */
    SimpleDateFormat YMD = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    AddMettingLayoutBinding binding;
    protected ImmersionBar mImmersionBar;
    User user;
    /**
     * Label of the chosen booking kind; null until the user picks one, and the file, room-detail,
     * start and end clicks and putMetting all refuse to go on while it is null.
     */
    String mettingType;
    /**
     * Kind codes from the server, null until getMeetingType succeeds; StringUtils.getMettingTypes
     * turns them into the labels listed in showMettingType.
     */
    List<Integer> meetingTypes;
    /**
     * Participants returned by MeetingPeopleActivity; passed back to it on the next open so the
     * earlier choice is shown again.
     */
    ArrayList<MettingPeople.People> joins;
    /**
     * Comma-joined participant ids and names built by getJoins; they stay null until the first
     * participant result, and putMetting treats null or empty ids as no participants for kind 1.
     */
    StringBuffer idStrings;
    StringBuffer namesStrings;
    /**
     * Kept so the scroll listener can find the action's view and recolor its text.
     */
    TitleBar.TextAction textAction;
    /**
     * Room chosen in showMettingRoom; changeType sets it back to null, and putMetting will not
     * submit without one.
     */
    MettingRoom room;
    /**
     * Files chosen in FileManageActivity; null means no files, and only kind 1 uploads them.
     */
    ArrayList<File> meetingFiles;
    /**
     * Id list returned together with joins; it is only handed back to MeetingPeopleActivity.
     */
    List<String> ids;
    /**
     * Organizer picked in MeetingPeopleActivity; while null, putMetting sends the logged-in user
     * as organizer.
     */
    MettingPeople.People organizer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.add_metting_layout);
        // Places the status bar over top_view and lets the layout move up for the soft keyboard,
        // so input fields near the bottom stay visible.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .statusBarView(R.id.top_view)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        // Starts empty so the first participant picker gets an empty list rather than null.
        joins = new ArrayList<>();
        binding.titleBar.setTitle("新增預約");
        binding.titleBar.setTitleColor(Color.WHITE);
        binding.titleBar.setActionTextColor(Color.WHITE);
        // Logged-in user; their nickname is the default organizer text, and their id and name are
        // sent when no organizer was picked.
        user = AppConfig.getUser();


        binding.mettingType.setOnClickListener(this);
        binding.meetingFile.setOnClickListener(this);
        binding.stime.setOnClickListener(this);
        binding.etime.setOnClickListener(this);
        binding.mettingAddress.setOnClickListener(this);
        binding.mettingCreate.setOnClickListener(this);
        binding.mettingJoins.setOnClickListener(this);
        binding.type3Number.setOnClickListener(this);
        binding.type3IsMoney.setOnClickListener(this);
        binding.type3Insurance.setOnClickListener(this);
        binding.roomDetail.setOnClickListener(this);
        // Shows the user as organizer until another person is picked.
        binding.mettingCreate.setText(user.getNickName());
        // When checked, the avatar is cleared (resource 0) and putMetting sends disImg "0"; when
        // unchecked, the default portrait is shown and "1" is sent.
        binding.switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.head.setImageResource(0);
                } else {
                    binding.head.setImageResource(R.drawable.display_portrait);
                }
            }
        });

        binding.titleBar.setLeftImageResource(R.drawable.guanbi);
        // The title bar's confirm text; tapping it validates and submits through putMetting.
        textAction = new TitleBar.TextAction("確認") {
            @Override
            public void performAction(View view) {
                //添加會議
                putMetting();
            }
        };
        binding.titleBar.addAction(textAction);

        // Closes with the same slide-out animation as the back key.
        binding.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.finishActivity();
                overridePendingTransition(0, R.anim.menu_out);
            }
        });
        // Requested right away so the kind list is ready when the user opens it; until the reply
        // arrives meetingTypes is null.
        getMeetingType();

        // Fades the status bar in over the first 77dp of scrolling, then switches to an opaque bar
        // with dark font, black title and grey close icon.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 垂直滚动的距离，也是从顶部开始往下滚动的距离
                if (scrollY <= StringUtils.dp2px(MeetingAddActivity.this, 77)) {
                    // Alpha rises linearly from 0 to 1. Example: at 3x density 77dp is 231 px, so
                    // a scrollY of 115 gives about 0.5.
                    float scal = (float) scrollY / (float) StringUtils.dp2px(MeetingAddActivity.this, 77);
                    mImmersionBar
                            .statusBarColorTransform(R.color.white)
                            .statusBarDarkFont(false)
                            .addViewSupportTransformColor(binding.titleBar)
                            .statusBarAlpha(scal)
                            .init();
                    binding.titleBar.setTitleColor(Color.WHITE);
                    binding.titleBar.setLeftImageResource(R.drawable.guanbi);
                    // The action view is cast to TextView because it is a text action; the null
                    // check covers scroll events before textAction exists.
                    if (textAction != null) {
                        TextView actionView = (TextView) binding.titleBar.getViewByAction(textAction);
                        actionView.setTextColor(Color.WHITE);
                    }
                } else {
                    // Past the 77dp threshold the bar is fully opaque, with dark status bar icons.
                    mImmersionBar
                            .statusBarColorTransform(R.color.white)
                            .addViewSupportTransformColor(binding.titleBar)
                            .statusBarDarkFont(true, 0.2f)
                            .statusBarAlpha(1f)
                            .init();
                    binding.titleBar.setTitleColor(Color.BLACK);
                    binding.titleBar.setLeftImageResource(R.drawable.guanbi_hui);
                    if (textAction != null) {
                        TextView actionView = (TextView) binding.titleBar.getViewByAction(textAction);
                        actionView.setTextColor(Color.BLACK);
                    }
                }
            }
        });

    }

    //獲取會議類型
    public void getMeetingType() {
        // Posts with no parameters and keeps the returned list in meetingTypes. A null response or
        // body leaves meetingTypes unchanged. onStart and onError only hand off to DialogCallback.
        OkGo.<BaseResponse<List<Integer>>>post(InterfaceConfig.GET_MEETING_TYPE)
                .tag(this)
                .execute(new DialogCallback<BaseResponse<List<Integer>>>(this) {
                    @Override
                    public void onStart(Request<BaseResponse<List<Integer>>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<List<Integer>>> response) {
                        if (response != null && response.body() != null) {
                            MeetingAddActivity.this.meetingTypes = response.body().data;
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<List<Integer>>> response) {
                        super.onError(response);

                    }
                });
    }

    //獲取會議室
    public void getMeetingRoom(String stime, String etime) {
        // Asks the server for rooms free in the given period for the current kind. For kinds 3 and
        // 4 the caller passes "date slot" as stime and null as etime, so endTime is left out.
        HttpParams params = new HttpParams();
        params.put("stTime", stime);
        if (!StringUtils.isEmpty(etime)) {
            params.put("endTime", etime);
        }
        OkGo.<BaseResponse<MeetingRoomResp>>post(InterfaceConfig.GET_MEETING_ROOM)
                .params(params)
                .params("meetingType", StringUtils.getMeetingTypeToint(mettingType))
                .tag(this)
                .execute(new DialogCallback<BaseResponse<MeetingRoomResp>>(this) {
                    @Override
                    public void onStart(Request<BaseResponse<MeetingRoomResp>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<MeetingRoomResp>> response) {
                        // A null or empty room list gives a toast and no dialog; a null data
                        // object gives neither, so the user sees no feedback in that case.
                        if (response != null && response.body() != null) {
                            MeetingRoomResp resp = response.body().data;
                            if (resp != null) {
                                if (resp.rooms == null || resp.rooms.isEmpty()) {
                                    showToast("沒有可用的會議室");
                                } else {
                                    showMettingRoom(resp.rooms);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MeetingRoomResp>> response) {
                        super.onError(response);

                    }
                });

    }

    //顯示會議類型
    public void showMettingType() {
        // Bottom list of kind labels built from meetingTypes. Picking the current kind again only
        // dismisses, so entered times, room and files are kept. Picking a different kind stores
        // it, shows it and runs changeType, which wipes the room, files and times.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setHeader(R.layout.bottom_diag_head_layout)
                .setAdapter(new BottomListAdapter(this, StringUtils.getMettingTypes(meetingTypes)))
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        String s = (String) item;
                        if (mettingType != null && mettingType.equals(s)) {
                            dialog.dismiss();
                        } else {
                            mettingType = s;
                            binding.mettingType.setText(s);
                            changeType(s);
                            dialog.dismiss();
                        }
                    }
                })
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.cancel) {
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .create();
        dialog.show();
        // The header title is set after show(), through the header view of the shared
        // bottom_diag_head_layout.
        TextView title = dialog.getHeaderView().findViewById(R.id.diag_title);
        title.setText("預約類型");
    }

    //顯示會議室
    public void showMettingRoom(List<MettingRoom> rooms) {
        // Bottom list of free rooms, opened 90dp below the top. A pick stores the room for
        // putMetting and shows its name with its limit; example: name "A" with maxMinutes 120
        // shows "A(最長可預訂120分鐘)".
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setHeader(R.layout.bottom_diag_head_layout)
                .setAdapter(new BottomRoomAdapter(this, rooms))
                .setMargin(0, StringUtils.dp2px(this, 90), 0, 0)
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        room = (MettingRoom) item;
                        binding.mettingAddress.setText(room.getMName() + "(最長可預訂" + room.getMaxMinutes() + "分鐘)");
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.cancel) {
                            dialog.dismiss();
                        }
                    }

                })
                .setExpanded(false)
                .create();
        dialog.show();
        TextView title = dialog.getHeaderView().findViewById(R.id.diag_title);
        title.setText("地點");
    }

    //顯示選擇列表
    public void showTimeRand(List<String> data, final int id) {
        // Generic bottom string list. id names the target view: a pick is written into etime,
        // type3Number, type3Insurance or type3IsMoney, and any other id only dismisses. The header
        // always reads "選擇時間段", also for the count and yes/no lists.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setHeader(R.layout.bottom_diag_head_layout)
                .setMargin(0, StringUtils.dp2px(this, 90), 0, 0)
                .setAdapter(new BottomListAdapter(this, data))
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        String s = (String) item;
                        switch (id) {
                            case R.id.etime:
                                binding.etime.setText(s);
                                break;
                            case R.id.type_3_number:
                                binding.type3Number.setText(s);
                                break;
                            case R.id.type_3_insurance:
                                binding.type3Insurance.setText(s);
                                break;
                            case R.id.type_3_is_money:
                                binding.type3IsMoney.setText(s);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.cancel) {
                            dialog.dismiss();
                        }
                    }
                })
                .setExpanded(false)
                .create();
        dialog.show();
        TextView title = dialog.getHeaderView().findViewById(R.id.diag_title);
        title.setText("選擇時間段");
    }


    //显示時間
    public void showTime(int type, final boolean isEnd, String currentStr) {

        TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
                .setType(type == 0 ? Type.ALL : Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.main_color))
                .setTitleStringId("")
                .setMinMillseconds(System.currentTimeMillis())
                .setCancelStringId("取消")
                .setSureStringId("確認")
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The end time is checked before it is written. For kind 1, users whose
                        // type is neither 2 nor 3 may not go past the range
                        // StringUtils.compayDate21 tests. Then, if a start exists, it is compared
                        // with the picked time.
                        if (isEnd) {
                            //如果是會議 用戶不是管理員 那麼只能預訂21天以內 否則隨便預定
                            if (StringUtils.getMeetingTypeToint(mettingType) == 1) {
                                if (AppConfig.getUser().getUserType() != 2 && AppConfig.getUser().getUserType() != 3) {
                                    if (StringUtils.compayDate21(millseconds)) {
                                        showToast("非管理员只能预约21天内的會議");
                                        return;
                                    }
                                }
                            }
                            if (DataTool.isContainsNum(binding.stime.getText().toString())) {
                                // timeCompay compares a field's text with the picked millis. Going
                                // by the messages here and below, 1 means the text is later, -1
                                // earlier and 0 equal; here the text is the start, so 1 means the
                                // start is after the end.
                                int comp = StringUtils.timeCompay(binding.stime.getText().toString(), millseconds);
                                if (comp == 1) {
                                    showToast("會議開始時間不能大于結束時間");
                                    return;
                                } else if (comp == 0) {
                                    showToast("會議開始時間不能等于結束時間");
                                    return;
                                }
                            }

                            binding.etime.setText(YMDHS.format(millseconds));
                        } else {
                            // Kinds 3 and 4 only need a day; no range or order check is made,
                            // since the end field is a slot picked later from a list.
                            if (StringUtils.getMeetingTypeToint(mettingType) == 3 || StringUtils.getMeetingTypeToint(mettingType) == 4) {
                                binding.stime.setText(YMD.format(millseconds));
                            } else {
                                if (StringUtils.getMeetingTypeToint(mettingType) == 1) {
                                    if (AppConfig.getUser().getUserType() != 2 && AppConfig.getUser().getUserType() != 3) {
                                        if (StringUtils.compayDate21(millseconds)) {
                                            showToast("非管理员只能预约21天内的會議");
                                            return;
                                        }
                                    }
                                }

                                if (DataTool.isContainsNum(binding.etime.getText().toString())) {
                                    // Mirror of the end-time check: here the text is the end, so
                                    // -1 means the end is before the picked start.
                                    int comp = StringUtils.timeCompay(binding.etime.getText().toString(), millseconds);
                                    if (comp == -1) {
                                        showToast("會議開始時間不能大于結束時間");
                                        return;
                                    } else if (comp == 0) {
                                        showToast("會議開始時間不能等于結束時間");
                                        return;
                                    }
                                }
                                binding.stime.setText(YMDHS.format(millseconds));
                            }
                        }
                    }
                });
        // The pattern must match how the field was written: YMD text for date-only pickers and
        // YMDHS text otherwise, or getLongTimeToYMD would be parsing the wrong layout.
        if (DataTool.isContainsNum(currentStr)) {
            if (type == 1) {
                builder.setCurrentMillseconds(StringUtils.getLongTimeToYMD("yyyy-MM-dd", currentStr));
            } else {
                builder.setCurrentMillseconds(StringUtils.getLongTimeToYMD("yyyy-MM-dd HH:mm", currentStr));
            }
        }

        TimePickerDialog dialog = builder.build();
        dialog.show(getSupportFragmentManager(), "all");
    }

    //切換類型 刷新佈局
    public void changeType(String type) {
        // Resets the form for a new kind. It clears room, files and the address and file labels,
        // then shows the extra layout for the kind and sets labels and hints. It also empties both
        // times, since kinds 3 and 4 store a date and a slot where 1 and 2 store two date-times.
        // Participants, organizer and the kind-specific inputs are kept. A number outside 1 to 4
        // changes no layout.
        room = null;
        meetingFiles = null;
        binding.meetingFile.setText("");
        binding.mettingAddress.setText("");
        switch (StringUtils.getMeetingTypeToint(type)) {
            case 1:
                binding.typeLayout1.setVisibility(View.VISIBLE);
                binding.typeLayout3.setVisibility(View.GONE);
                binding.typeLayout4.setVisibility(View.GONE);
                binding.time.setText("會議時間");
                binding.adressText.setText("會議地點");
                binding.createText.setText("會議組織者");
                binding.stime.setHint("請選擇開始時間");
                binding.etime.setHint("請選擇結束時間");
                binding.mettingAddress.setHint("請選擇");
                binding.meetingFile.setHint("請選擇");
                binding.stime.setText("");
                binding.etime.setText("");

                break;
            // Kind 2 has no extra layout and, unlike kind 1, does not reset the file hint.
            case 2:
                binding.typeLayout1.setVisibility(View.GONE);
                binding.typeLayout3.setVisibility(View.GONE);
                binding.typeLayout4.setVisibility(View.GONE);
                binding.time.setText("見客時間");
                binding.adressText.setText("見客地點");
                binding.createText.setText("使用者");
                binding.stime.setHint("請選擇開始時間");
                binding.etime.setHint("請選擇結束時間");
                binding.mettingAddress.setHint("請選擇");
                binding.stime.setText("");
                binding.etime.setText("");
                break;
            case 3:
                binding.typeLayout1.setVisibility(View.GONE);
                binding.typeLayout3.setVisibility(View.VISIBLE);
                binding.typeLayout4.setVisibility(View.GONE);
                binding.time.setText("驗證時間");
                binding.adressText.setText("驗證室");
                binding.createText.setText("使用者");
                binding.stime.setHint("請選擇日期");
                binding.etime.setHint("請選擇時間段");
                binding.mettingAddress.setHint("請選擇");
                binding.stime.setText("");
                binding.etime.setText("");
                break;
            case 4:
                binding.typeLayout1.setVisibility(View.GONE);
                binding.typeLayout3.setVisibility(View.GONE);
                binding.typeLayout4.setVisibility(View.VISIBLE);
                binding.time.setText("會議時間");
                binding.adressText.setText("會議地點");
                binding.createText.setText("會議組織者");
                binding.stime.setHint("請選擇日期");
                binding.etime.setHint("請選擇時間段");
                binding.mettingAddress.setHint("請選擇");
                binding.stime.setText("");
                binding.etime.setText("");
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click before the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            // Needs a kind first. The current list goes to FileManageActivity so earlier picks can
            // be shown; the result arrives under REQUEST_CODE_FILE.
            case R.id.meeting_file:
                if (mettingType == null) {
                    showToast("請先選擇預約類型");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("files", meetingFiles);
                ActivityManager.skipActivityForResult(this, FileManageActivity.class, bundle, REQUEST_CODE_FILE);
                break;
            // Sends the kind as its number in string form, for example "3".
            case R.id.room_detail:
                if (mettingType == null) {
                    showToast("請先選擇預約類型");
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("meetingType", StringUtils.getMeetingTypeToint(mettingType) + "");
                ActivityManager.skipActivity(this, RoomDetailActivity.class, bundle1);
                break;
            // The three kind-3 choice fields use fixed two-item lists through showTimeRand, which
            // writes the pick back into the view of the same id.
            case R.id.type_3_number:
                List<String> numbers = new ArrayList<>();
                numbers.add("1");
                numbers.add("2");
                showTimeRand(numbers, R.id.type_3_number);
                break;
            case R.id.type_3_insurance:
                List<String> insurance = new ArrayList<>();
                insurance.add("1");
                insurance.add("2");
                showTimeRand(insurance, R.id.type_3_insurance);
                break;
            case R.id.type_3_is_money:
                List<String> isMoney = new ArrayList<>();
                isMoney.add("是");
                isMoney.add("否");
                showTimeRand(isMoney, R.id.type_3_is_money);
                break;
            // Hands back the previous participant ids and list so the picker can start from them.
            case R.id.metting_joins:
                Bundle muitData = new Bundle();
                muitData.putSerializable("ids", (Serializable) ids);
                muitData.putSerializable("data", joins);
                ActivityManager.skipActivityForResult(this, MeetingPeopleActivity.class, muitData, REQUEST_CODE_MUIT);
                break;
            // Opens the same people screen with no data; its result is read as a single organizer.
            case R.id.metting_create:
                ActivityManager.skipActivityForResult(this, MeetingPeopleActivity.class, REQUEST_CODE_SINGLE);
                break;
            // Kinds 3 and 4 get a date-only picker, the others a date-time picker, each preset
            // from the current start text.
            case R.id.stime:
                if (mettingType == null) {
                    showToast("請先選擇預約類型");
                    return;
                }
                if (StringUtils.getMeetingTypeToint(mettingType) == 3 || StringUtils.getMeetingTypeToint(mettingType) == 4) {
                    showTime(1, false, binding.stime.getText().toString());
                } else {
                    showTime(0, false, binding.stime.getText().toString());
                }
                break;
            // Both times must contain a digit before rooms are asked for. A ':' in the start marks
            // a kind 1 or 2 date-time, so start and end go separately. Otherwise the start is a
            // yyyy-MM-dd date and is joined with the slot by a space into one stTime, with no
            // endTime.
            case R.id.metting_address:
                String stime = binding.stime.getText().toString();
                String etime = binding.etime.getText().toString();
                if (!DataTool.isContainsNum(stime) || !DataTool.isContainsNum(etime)) {
                    showToast("請選擇時間");
                    return;
                }
                if (stime.contains(":")) {
                    getMeetingRoom(binding.stime.getText().toString(), binding.etime.getText().toString());
                } else {
                    getMeetingRoom(binding.stime.getText().toString() + " " + binding.etime.getText().toString(), null);
                }
                break;
            case R.id.etime:
                if (mettingType == null) {
                    showToast("請先選擇預約類型");
                    return;
                }
                // For kinds 3 and 4 the end is a slot from StringUtils.getTimeArray, built from
                // the chosen date; the boolean is true only for kind 3, so the two kinds can get
                // different slot lists.
                if (StringUtils.getMeetingTypeToint(mettingType) == 3 || StringUtils.getMeetingTypeToint(mettingType) == 4) {
                    String stimes = binding.stime.getText().toString();
                    if (!DataTool.isContainsNum(stimes)) {
                        showToast("請先選擇日期");
                        return;
                    }
                    showTimeRand(StringUtils.getTimeArray(binding.stime.getText().toString(), StringUtils.getMeetingTypeToint(mettingType) == 3), R.id.etime);
                } else {
                    // For date-time kinds an empty end field opens the picker at the start time;
                    // otherwise it opens at the current end.
                    if (!DataTool.isContainsNum(binding.etime.getText().toString())) {
                        showTime(0, true, binding.stime.getText().toString());
                    } else {
                        showTime(0, true, binding.etime.getText().toString());
                    }
                }
                break;
            case R.id.metting_type:
                showMettingType();
                break;
        }
    }

    /**
     * Only RESULT_OK results are read, and the returned Intent must then carry the expected extra,
     * since its values are used without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SINGLE:
                    // Replaces the organizer; putMetting then sends this person instead of the
                    // logged-in user.
                    organizer = (MettingPeople.People) data.getSerializableExtra("data");
                    binding.mettingCreate.setText(organizer.getNickName());
                    break;
                case REQUEST_CODE_MUIT:
                    // Replaces the participants and their ids, then rebuilds the joined strings
                    // and the label through getJoins.
                    joins = (ArrayList<MettingPeople.People>) data.getSerializableExtra("data");
                    ids = (ArrayList<String>) data.getSerializableExtra("ids");
                    getJoins();
                    break;
                case REQUEST_CODE_FILE:
                    // A non-empty list is kept and shown as the first file's name, with "..."
                    // added when there are more; example: three files show "first-name...". A null
                    // or empty list clears both the files and the label.
                    ArrayList<File> files = (ArrayList<File>) data.getSerializableExtra("file");
                    if (files != null && files.size() > 0) {
                        meetingFiles = files;
                        String fileString = FileUtils.getFileName(files.get(0));
                        if (files.size() > 1) {
                            fileString += "...";
                        }
                        binding.meetingFile.setText(fileString);
                    } else {
                        meetingFiles = null;
                        binding.meetingFile.setText("");
                    }
                    break;
            }
        }
    }

    /**
     * Joins participant ids and names with commas and drops the trailing comma; example: ids 5 and
     * 9 give "5,9". An empty or null list leaves both buffers empty, which clears the label and
     * makes putMetting's kind-1 check fail.
     */
    public void getJoins() {
        idStrings = new StringBuffer();
        namesStrings = new StringBuffer();
        if (joins != null && !joins.isEmpty()) {
            for (int i = 0; i < joins.size(); i++) {
                MettingPeople.People people = joins.get(i);
                idStrings.append(people.getId()).append(",");
                namesStrings.append(people.getNickName()).append(",");
            }
            if (idStrings.length() > 0) {
                idStrings.deleteCharAt(idStrings.length() - 1);
                namesStrings.deleteCharAt(namesStrings.length() - 1);
            }
        }
        binding.mettingJoins.setText(namesStrings);
    }

    //添加會議 以及添加檔案
    public void putMetting() {
        // Checks in a fixed order: kind, both times, room, then the fields of the chosen kind. The
        // first failure shows a toast and returns before any request is sent. Fields common to all
        // kinds are added first, then the kind-specific ones, and the token last.
        if (mettingType == null) {
            showToast("請選擇預約類型");
            return;
        }
        String stime = binding.stime.getText().toString();
        String etime = binding.etime.getText().toString();
        // A time field counts as set when its text contains a digit, since cleared fields hold an
        // empty string and only hints show.
        if (DataTool.isContainsNum(stime) && DataTool.isContainsNum(etime)) {
            if (room != null) {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                builder.addFormDataPart("disImg", binding.switchBtn.isChecked() ? "0" : "1");
                builder.addFormDataPart("meetingType", StringUtils.getMeetingTypeToint(mettingType) + "");
                builder.addFormDataPart("roomId", room.getId() + "");
                // Uses the picked organizer when there is one; otherwise the logged-in user fills
                // both parts.
                if (organizer != null) {
                    builder.addFormDataPart("organizer", organizer.getId());
                    builder.addFormDataPart("organizerName", organizer.getNickName());
                } else {
                    builder.addFormDataPart("organizer", user.getId() + "");
                    builder.addFormDataPart("organizerName", user.getNickName());
                }


                // The builder already holds the common parts here, so a failed kind-specific check
                // simply drops it.
                switch (StringUtils.getMeetingTypeToint(mettingType)) {
                    case 1:
                        // Kind 1 needs at least one participant and a title. Agenda, requirement
                        // and note parts are only added when they are non-empty.
                        if (idStrings == null || idStrings.length() == 0) {
                            showToast("请選擇參與人员");
                            return;
                        }
                        if (StringUtils.isEmpty(binding.mettingTitle.getText().toString())) {
                            showToast("請填寫會議主題");
                            return;
                        }
                        builder.addFormDataPart("stTime", stime);
                        builder.addFormDataPart("endTime", etime);
                        builder.addFormDataPart("others", idStrings.toString());
                        builder.addFormDataPart("othersName", namesStrings.toString());
                        builder.addFormDataPart("title", binding.mettingTitle.getText().toString());
                        if (!StringUtils.isEmpty(binding.mettingAgenda.getText().toString())) {
                            builder.addFormDataPart("agenda", binding.mettingAgenda.getText().toString());
                        }
                        if (!StringUtils.isEmpty(binding.mettingRequest.getText().toString())) {
                            builder.addFormDataPart("requirement", binding.mettingRequest.getText().toString());
                        }
                        if (!StringUtils.isEmpty(binding.mettingContentCuston.getText().toString())) {
                            builder.addFormDataPart("pushMark", binding.mettingContentCuston.getText().toString());
                        }
                        if (meetingFiles != null) {
                            for (int i = 0; i < meetingFiles.size(); i++) {
                                File file = meetingFiles.get(i);
                                // Each file becomes its own "meetingFile" part with its name and
                                // no media type, so several files share one field name.
                                builder.addFormDataPart("meetingFile", file.getName(), RequestBody.create(null, file));
                            }
                        }
                        break;
                    case 2:
                        // Kind 2 sends only its two times beyond the common fields.
                        builder.addFormDataPart("stTime", stime);
                        builder.addFormDataPart("endTime", etime);
                        break;
                    case 3:
                        if (StringUtils.isEmpty(binding.type3Name.getText().toString())) {
                            showToast("请输入客户姓名");
                            return;
                        }
                        // The choice fields still show the placeholder text "请選擇" until a value is
                        // picked from showTimeRand, so comparing with it tells whether the user
                        // chose.
                        if (binding.type3Number.getText().toString().equals("请選擇")) {
                            showToast("请選擇客戶數量");
                            return;
                        }
                        if (binding.type3IsMoney.getText().toString().equals("请選擇")) {
                            showToast("请選擇是否既時繳費");
                            return;
                        }
                        if (binding.type3Insurance.getText().toString().equals("请選擇")) {
                            showToast("请選擇保單數量");
                            return;
                        }
                        if (StringUtils.isEmpty(binding.type3Cater.getText().toString())) {
                            showToast("请输入投保類別");
                            return;
                        }
                        if (StringUtils.isEmpty(binding.type3Phone.getText().toString())) {
                            showToast("請輸入聯絡電話");
                            return;
                        }
                        // Date and slot are joined with a space into one stTime, the same form
                        // used for the room query.
                        builder.addFormDataPart("stTime", binding.stime.getText().toString() + " " + binding.etime.getText().toString());
                        builder.addFormDataPart("customeName", binding.type3Name.getText().toString());
                        builder.addFormDataPart("customeNum", binding.type3Number.getText().toString());
                        builder.addFormDataPart("customePolicyNum", binding.type3Insurance.getText().toString());
                        // "是" is sent as "0" and anything else, in practice "否", as "1".
                        builder.addFormDataPart("customePay", binding.type3IsMoney.getText().toString().equals("是") ? String.valueOf(0) : String.valueOf(1));
                        builder.addFormDataPart("customePolicy", binding.type3Cater.getText().toString());
                        builder.addFormDataPart("customeConTel", binding.type3Phone.getText().toString());
                        break;
                    case 4:
                        // Kind 4 requires five text fields; policyCode is added only when entered.
                        if (StringUtils.isEmpty(binding.type4Area.getText().toString())) {
                            showToast("请输入營業區");
                            return;
                        }
                        if (StringUtils.isEmpty(binding.type4Aread.getText().toString())) {
                            showToast("请输入分區D");
                            return;
                        }
                        if (StringUtils.isEmpty(binding.type4Name.getText().toString())) {
                            showToast("请输入顧問姓名");
                            return;
                        }
                        if (StringUtils.isEmpty(binding.type4Sn.getText().toString())) {
                            showToast("请输入顧問編號");
                            return;
                        }
                        if (StringUtils.isEmpty(binding.type4Introduction.getText().toString())) {
                            showToast("请输入情況簡述");
                            return;
                        }
                        builder.addFormDataPart("stTime", binding.stime.getText().toString() + " " + binding.etime.getText().toString());
                        builder.addFormDataPart("office", binding.type4Area.getText().toString());
                        builder.addFormDataPart("dpartation", binding.type4Aread.getText().toString());
                        builder.addFormDataPart("advisorName", binding.type4Name.getText().toString());
                        builder.addFormDataPart("advisorCode", binding.type4Sn.getText().toString());
                        builder.addFormDataPart("shortdesc", binding.type4Introduction.getText().toString());
                        if (!StringUtils.isEmpty(binding.type4InSn.getText().toString())) {
                            builder.addFormDataPart("policyCode", binding.type4InSn.getText().toString());
                        }
                        break;
                }
                // The token is read from AppConfig again at send time and prefixed with "" so a
                // null token becomes the string "null".
                builder.addFormDataPart("token", "" + AppConfig.getUser().getToken());
                RequestBody requestBody = builder.build();
                // Sends the form as multipart to SET_MEETING_SAVE. On code 0 the server message is
                // shown, RESULT_OK is set for the caller and the screen closes. Any other code
                // only shows the message, leaving the form as it was.
                OkGo.<BaseResponse<String>>post(InterfaceConfig.SET_MEETING_SAVE)
                        .upRequestBody(requestBody)
                        .tag(this)
                        .isMultipart(true)
                        .execute(new DialogCallback<BaseResponse<String>>(this) {
                            @Override
                            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                                super.onStart(request);
                            }

                            @Override
                            public void onSuccess(Response<BaseResponse<String>> response) {
                                if (response != null && response.body() != null) {
                                    if (response.body().code == 0) {
                                        showToast(response.body().msg);
                                        setResult(RESULT_OK);
                                        ActivityManager.finishActivity();
                                        overridePendingTransition(0, R.anim.menu_out);
                                    } else {
                                        showToast(response.body().msg);
                                    }
                                }
                            }

                            @Override
                            public void uploadProgress(Progress progress) {
                                super.uploadProgress(progress);
                            }

                            // Shows the exception message when a failure carries one; the response
                            // is used without a null check here.
                            @Override
                            public void onError(Response<BaseResponse<String>> response) {
                                super.onError(response);
                                if (response.getException() != null) {
                                    showToast(response.getException().getMessage());
                                }
                            }

                        });
            } else {
                // Reached when both times are set but no room has been picked or changeType has
                // cleared it.
                showToast("請選擇地点");
            }

        } else {
            showToast("請選擇時間");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate for this activity.
        ImmersionBar.with(this).destroy();
    }

    /**
     * The back key closes the screen with the slide-out animation and then still goes on to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityManager.finishActivity();
                overridePendingTransition(0, R.anim.menu_out);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
