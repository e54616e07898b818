/*
 * Lets a user create a new activity booking or edit an existing one, then submits it as a
 * multipart form. onCreate chooses the mode from whether the launching intent carries a "data"
 * extra. When editing, it fills the form through initData. Taps on form fields open pickers in
 * other screens or dialogs, and onActivityResult writes each picked value into both the shared
 * fields and the bound views. putMetting validates those fields, builds the form, compresses the
 * poster image when one was chosen, and hands the body to putdata, which posts it and closes the
 * screen on a zero response code.
 */
package tech.lanmevio.meetingsys.activity;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.gyf.barlibrary.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.adapter.BottomListAdapter;
import tech.lanmevio.meetingsys.adapter.ListHolder;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.GlideApp;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.AddActivityLayoutBinding;
import tech.lanmevio.meetingsys.entity.ActivityEntity;
import tech.lanmevio.meetingsys.entity.MettingPeople;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.DataTool;
import tech.lanmevio.meetingsys.utils.FileUtils;
import tech.lanmevio.meetingsys.utils.OpenDoc;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.TitleBar;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ActivityAddActivity extends BaseActivity {
	/**
	 * One pattern is shared for showing times, for parsing them back in showTime, and for the
	 * startTime and endTime values, which are sent exactly as they appear in the fields.
	 */
	SimpleDateFormat YMDHS = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
	AddActivityLayoutBinding binding;
	/**
	 * Type labels come from the activi_type array. A stored type n maps to index n - 1, and the
	 * label held in actType is turned back into a number only when submitting.
	 */
	List<String> activityType;
	/**
	 * Request codes tell onActivityResult which picker returned, so each must stay unique.
	 */
	private static final int REQUEST_CODE_SINGLE = 1000;
	private static final int REQUEST_CODE_MUIT = 2000;
	private static final int REQUEST_LOCATION = 3000;
	private static final int REQUEST_CODE_FILE = 4000;
	private static final int REQUEST_CODE_IMAGE = 5000;
	private static final int REQUEST_PLAY_SERVICES = 6000;
	/**
	 * Selected type label. It stays null until one is picked or loaded, and null blocks
	 * submission.
	 */
	String actType;
	/**
	 * Picked location. When editing, it stays null unless the user picks again, and in that case
	 * no coordinates or address are sent.
	 */
	Place place;
	/**
	 * Participants and their ids as last returned by the people picker. They are passed back to it
	 * so it can show the current selection.
	 */
	ArrayList<MettingPeople.People> joins;
	List<String> ids;
	protected ImmersionBar mImmersionBar;
	User user;
	Geocoder geocoder;
	TitleBar.TextAction textAction;
	/**
	 * True when the intent carried an existing entity. It relaxes the place and poster checks and
	 * changes how the organizer is sent.
	 */
	boolean isModify;
	ActivityEntity mActivityEntity;
	/**
	 * Organizer picked through REQUEST_CODE_SINGLE. Null means none was picked on this screen.
	 */
	MettingPeople.People organizer;
	/**
	 * Comma-joined participant ids and names that are actually submitted. getJoins builds them, or
	 * initData seeds them from the entity.
	 */
	StringBuffer idStrings;
	StringBuffer namesStrings;
	/**
	 * Absolute paths of the attachment and the poster image. Null means nothing is chosen, and the
	 * matching part is then left out of the request.
	 */
	String filePath;
	String picpath;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.add_activity_layout);

		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarView(R.id.top_view)
				.fullScreen(false)
				.keyboardEnable(true)
				.navigationBarColor(R.color.white)
				.init();

		activityType = Arrays.asList(getResources().getStringArray(R.array.activi_type));
		joins = new ArrayList<>();
		// Edit mode depends only on the presence of the extra, so it must be set before the entity
		// is read and the form filled.
		isModify = getIntent().hasExtra("data");
		user = AppConfig.getUser();
		if (isModify) {
			binding.titleBar.setTitle("修改活動");
			mActivityEntity = (ActivityEntity) getIntent().getSerializableExtra("data");
			initData();

		} else {
			binding.titleBar.setTitle("新增预约");
			// New bookings default the organizer label to the logged-in user, matching the
			// fallback used in putMetting.
			binding.mettingCreate.setText(user.getNickName());
		}
		binding.titleBar.setTitleColor(Color.WHITE);
		binding.titleBar.setActionTextColor(Color.WHITE);
		binding.mettingType.setOnClickListener(this);
		binding.meetingFile.setOnClickListener(this);
		binding.stime.setOnClickListener(this);
		binding.picFile.setOnClickListener(this);
		binding.etime.setOnClickListener(this);
		binding.mettingAddress.setOnClickListener(this);
		binding.mettingCreate.setOnClickListener(this);
		binding.mettingJoins.setOnClickListener(this);
		geocoder = new Geocoder(this);

		binding.titleBar.setLeftImageResource(R.drawable.guanbi);
		// The confirm action is kept in a field so the scroll listener can recolor its text view.
		textAction = new TitleBar.TextAction("確認") {

			@Override
			public void performAction(View view) {
				putMetting();
			}
		};

		binding.titleBar.addAction(textAction);

		binding.titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityManager.finishActivity();
				overridePendingTransition(0, R.anim.menu_out);
			}
		});

		binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Within the first 48dp of scrolling, the status bar fades in: alpha is scrollY
				// divided by 48dp in pixels, so if that is 144 px, scrollY 72 gives 0.5. Past that
				// point the bar is opaque with dark icons, and the title, close icon and confirm
				// text switch from white to black.
				if (scrollY <= StringUtils.dp2px(ActivityAddActivity.this, 48f)) {

					float alpha = (float) scrollY / StringUtils.dp2px(ActivityAddActivity.this, 48f);

					mImmersionBar.statusBarColorTransform(R.color.white)
							.statusBarDarkFont(false)
							.addViewSupportTransformColor(binding.titleBar)
							.statusBarAlpha(alpha)
							.init();
					binding.titleBar.setTitleColor(Color.WHITE);
					binding.titleBar.setLeftImageResource(R.drawable.guanbi);
					if (textAction != null) {
						TextView textView = ((TextView) binding.titleBar.getViewByAction(textAction));
						textView.setTextColor(Color.WHITE);
					}
				} else {
					mImmersionBar.statusBarColorTransform(R.color.white)
							.addViewSupportTransformColor(binding.titleBar)
							.statusBarDarkFont(true, 0.2f)
							.statusBarAlpha(1)
							.init();
					binding.titleBar.setTitleColor(Color.BLACK);
					binding.titleBar.setLeftImageResource(R.drawable.guanbi_hui);
					if (textAction != null) {
						TextView textView = ((TextView) binding.titleBar.getViewByAction(textAction));
						textView.setTextColor(Color.BLACK);
					}
				}
			}
		});
	}

	/**
	 * Copies the edited entity into the form and the shared fields. Type n shows
	 * activityType.get(n - 1), so type 1 shows the first label. Participant ids and names are
	 * seeded from the entity, so submission passes the participant check without reopening the
	 * picker, while joins stays empty.
	 */
	public void initData() {
		actType = activityType.get(mActivityEntity.getActType() - 1);
		binding.mettingType.setText(actType);
		binding.mettingAddress.setText(mActivityEntity.getAddr());
		binding.stime.setText(YMDHS.format(mActivityEntity.getStartTime()));
		binding.etime.setText(YMDHS.format(mActivityEntity.getEndTime()));
		binding.acTitle.setText(mActivityEntity.getTheme());
		binding.enterNum.setText("" + mActivityEntity.getSignLimit());
		binding.inviteNum.setText("" + mActivityEntity.getInviLimit());
		binding.acMoney.setText("" + mActivityEntity.getCost());
		binding.mettingJoins.setText(mActivityEntity.getOthersName());
		binding.mettingCreate.setText(mActivityEntity.getOrganizerName());
		// Optional texts and the attachment name are shown only when present. The attachment path
		// is not loaded into filePath, so an unchanged attachment is not uploaded again.
		if (!StringUtils.isEmpty(mActivityEntity.getActProcess())) {
			binding.acAgenda.setText(mActivityEntity.getActProcess());
		}
		if (!StringUtils.isEmpty(mActivityEntity.getActRequire())) {
			binding.acRequest.setText(mActivityEntity.getActRequire());
		}
		if (!StringUtils.isEmpty(mActivityEntity.getFileLoc())) {
			binding.meetingFile.setText(mActivityEntity.getFileName());

		}

		if (mActivityEntity.getActImg() != null) {
			GlideApp.with(this)
					.load(mActivityEntity.getActImg())
					.into(binding.bg);
		}
		idStrings = new StringBuffer(mActivityEntity.getOthers());
		namesStrings = new StringBuffer(mActivityEntity.getOthersName());
	}

	/**
	 * Shows the type labels in a bottom sheet. Tapping a label stores it in actType and closes the
	 * sheet, and the header's cancel button only closes it.
	 */
	public void showMettingType() {
		final DialogPlus dialog = DialogPlus.newDialog(this)
				.setContentHolder(new ListHolder())
				.setHeader(R.layout.bottom_diag_head_layout)
				.setAdapter(new BottomListAdapter(this, activityType))
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
						String s = (String) item;
						actType = s;
						binding.mettingType.setText(s);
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
		// The header view is looked up after show, so the title is set afterwards.
		TextView title = dialog.getHeaderView().findViewById(R.id.diag_title);
		title.setText("活動類型");
	}

	/**
	 * Opens a date-and-time picker whose earliest choice is now, preset to time when that text
	 * passes isContainsNum, and writes the result to the start or end field. Before writing, it
	 * compares the pick with the other field if that one passes the same check, and it rejects the
	 * pick with a toast when the start would be after or equal to the end.
	 */
	public void showTime(final boolean isEnd, String time) {
		TimePickerDialog.Builder builder = new TimePickerDialog.Builder()
				.setType(Type.ALL)
				.setThemeColor(getResources().getColor(R.color.main_color))
				.setTitleStringId("")
				.setCancelStringId("取消")
				.setSureStringId("確認")
				.setMinMillseconds(System.currentTimeMillis())
				.setCallBack(new OnDateSetListener() {
					@Override
					public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
						if (isEnd) {
							if (DataTool.isContainsNum(binding.stime.getText().toString())) {
								// Here the stored start is compared with the new end: a result of
								// 1 is treated as start later than end, and 0 as equal.
								int i = StringUtils.timeCompay(binding.stime.getText().toString(), millseconds);
								if (i == 1) {
									showToast("活動開始時間不能大于結束時間");
									return;
								} else if (i == 0) {
									showToast("活動開始時間不能等于結束時間");
									return;
								}
							}
							binding.etime.setText(YMDHS.format(millseconds));
						} else {
							if (DataTool.isContainsNum(binding.etime.getText().toString())) {
								// Mirror case: the stored end is compared with the new start, so
								// here -1 is the start-after-end case.
								int i = StringUtils.timeCompay(binding.etime.getText().toString(), millseconds);
								if (i == -1) {
									showToast("活動開始時間不能大于結束時間");
									return;
								} else if (i == 0) {
									showToast("活動開始時間不能等于結束時間");
									return;
								}
							}
							binding.stime.setText(YMDHS.format(millseconds));
						}
					}
				});
		if (DataTool.isContainsNum(time)) {
			builder.setCurrentMillseconds(StringUtils.getLongTimeToYMD("yyyy-MM-dd HH:mm", time));
		}

		TimePickerDialog dialog = builder.build();
		dialog.show(getSupportFragmentManager(), "all");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.metting_type:
				showMettingType();
				break;
			case R.id.stime:
				showTime(false, binding.stime.getText().toString());
				break;
			case R.id.etime:
				// When the end field fails the isContainsNum check, its picker opens at the start
				// time instead.
				if (!DataTool.isContainsNum(binding.etime.getText().toString())) {
					showTime(true, binding.stime.getText().toString());
				} else {
					showTime(true, binding.etime.getText().toString());
				}

				break;
			case R.id.metting_create:
				ActivityManager.skipActivityForResult(this, MeetingPeopleActivity.class, REQUEST_CODE_SINGLE);
				break;
			case R.id.metting_joins: {
				Bundle bundle = new Bundle();
				// Passing the current ids and participants lets the picker begin from the existing
				// selection. Both are null or empty until a first pick.
				bundle.putSerializable("ids", (Serializable) ids);
				bundle.putSerializable("data", joins);
				ActivityManager.skipActivityForResult(this, MeetingPeopleActivity.class, bundle, REQUEST_CODE_MUIT);
				break;
			}
			case R.id.metting_address:
				// The place picker needs Google Play services. Without them, the library's error
				// dialog is shown and the picker is not opened.
				GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
				int errorCode = apiAvailability.isGooglePlayServicesAvailable(this);
				if (errorCode == ConnectionResult.SUCCESS) {
					PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
					try {
						startActivityForResult(builder.build(this), REQUEST_LOCATION);
					} catch (GooglePlayServicesRepairableException e) {
						e.printStackTrace();
					} catch (GooglePlayServicesNotAvailableException e) {
						e.printStackTrace();
					}
				} else {
					// Show dialog to prompt user to install/update/enable Google Play services.
					apiAvailability.showErrorDialogFragment(this, errorCode, REQUEST_PLAY_SERVICES);

				}
				break;
			case R.id.meeting_file: {
				Bundle bundle = new Bundle();
				// The file screen gets the current attachment, or null when none is set.
				if (filePath != null) {
					bundle.putSerializable("file", new File(filePath));
				} else {
					bundle.putSerializable("file", null);
				}
				ActivityManager.skipActivityForResult(this, FileManageActivity.class, bundle, REQUEST_CODE_FILE);

				break;
			}
			case R.id.pic_file: {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK);
				intent.setType("image/*");
				startActivityForResult(intent, REQUEST_CODE_IMAGE);
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled results change nothing. Each request code updates its own field and the
		// matching view.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_SINGLE:
					organizer = (MettingPeople.People) data.getSerializableExtra("data");
					binding.mettingCreate.setText(organizer.getNickName());
					break;
				case REQUEST_CODE_MUIT:
					joins = (ArrayList<MettingPeople.People>) data.getSerializableExtra("data");
					ids = (ArrayList<String>) data.getSerializableExtra("ids");
					getJoins();
					break;
				case REQUEST_LOCATION:
					place = PlacePicker.getPlace(this, data);
					if (place != null) {
						binding.mettingAddress.setText(place.getAddress());
					}
					break;
				case REQUEST_CODE_FILE:
					// Only the first returned file is used. A list whose first entry is null
					// clears the attachment, while a null or empty list leaves it as it was.
					ArrayList<File> files = (ArrayList<File>) data.getSerializableExtra("file");
					if (files != null && files.size() > 0) {
						File file = files.get(0);
						if (file != null) {
							filePath = file.getAbsolutePath();
							binding.meetingFile.setText(FileUtils.getFileName(file));
						} else {
							filePath = null;
							binding.meetingFile.setText("");
						}
					}
					break;
				case REQUEST_CODE_IMAGE:
					//获得选择图片的地址
					Uri uri = data.getData();
					// Resolves the picked image URI to a file path through the media DATA column.
					// If several rows come back, the last one wins, and a null path leaves the
					// poster unchanged.
					String[] proj = {MediaStore.Images.Media.DATA};
					Cursor actualimagecursor = getContentResolver().query(uri, proj, null, null, null);
					String img_path = null;
					while (actualimagecursor != null && actualimagecursor.moveToNext()) {
						if (actualimagecursor.getColumnIndex(proj[0]) >= 0)
							img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
					}
					if (actualimagecursor != null)
						actualimagecursor.close();
					picpath = img_path;
					if (picpath != null) {
						// Only the last path segment is shown, so /storage/pics/poster.jpg shows
						// as poster.jpg.
						String[] split = picpath.split("/");
						binding.picFile.setText(split[split.length - 1]);
					}

					break;
			}
		}
	}

	/**
	 * Rebuilds the comma-joined id and name strings from joins and drops the trailing comma: ids 7
	 * and 9 named Ann and Bo give "7,9" and "Ann,Bo". With no participants, both strings become
	 * empty, which makes putMetting reject the form.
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

	/**
	 * Validates the form in a fixed order, showing a toast for the first failure and stopping
	 * there. Place and poster are required only when creating. It then builds the multipart form,
	 * adding the entity id only when editing.
	 */
	public void putMetting() {

		if (actType == null) {
			showToast("請選擇活動類型");
			return;
		}
		if (place == null && !isModify) {
			showToast("請選擇活動地点");
			return;
		}
		if (!DataTool.isContainsNum(binding.stime.getText().toString()) || !DataTool.isContainsNum(binding.etime.getText().toString())) {
			showToast("請選擇時間");
			return;
		}

		if (StringUtils.isEmpty(binding.acTitle.getText().toString())) {
			showToast("請填寫活動主題");
			return;
		}
		if (StringUtils.isEmpty(binding.enterNum.getText().toString())) {
			showToast("請填寫報名人數上限");
			return;
		}
		if (StringUtils.isEmpty(binding.inviteNum.getText().toString())) {
			showToast("請填寫邀請人數上限");
			return;
		}
		if (StringUtils.isEmpty(binding.acMoney.getText().toString())) {
			showToast("請填寫活動費用");
			return;
		}
		if (idStrings == null || idStrings.length() == 0) {
			showToast("请選擇參與人员");
			return;
		} else {
			if (!isModify) {
				if (StringUtils.isEmpty(picpath)) {
					showToast("请選擇活動海報");
					return;
				}
			}

		}

		MultipartBody.Builder finalParams = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (mActivityEntity != null) {
			finalParams.addFormDataPart("id", "" + mActivityEntity.getId());
		}
		finalParams.addFormDataPart("actType", "" + StringUtils.getActypeToint(actType));
		// A newly picked organizer is always sent. Otherwise new bookings fall back to the
		// logged-in user, and edits send no organizer fields.
		if (organizer != null) {
			finalParams.addFormDataPart("organizer", organizer.getId());
			finalParams.addFormDataPart("organizerName", organizer.getNickName());
		} else {
			if (!isModify) {
				finalParams.addFormDataPart("organizer", "" + user.getId());
				finalParams.addFormDataPart("organizerName", user.getNickName());
			}
		}
		finalParams.addFormDataPart("cost", binding.acMoney.getText().toString());
		finalParams.addFormDataPart("startTime", binding.stime.getText().toString());
		finalParams.addFormDataPart("endTime", binding.etime.getText().toString());
		finalParams.addFormDataPart("others", idStrings.toString());
		finalParams.addFormDataPart("othersName", namesStrings.toString());
		finalParams.addFormDataPart("theme", binding.acTitle.getText().toString());
		finalParams.addFormDataPart("inviLimit", "" + binding.inviteNum.getText().toString());
		finalParams.addFormDataPart("signLimit", "" + binding.enterNum.getText().toString());
		if (place != null) {
			finalParams.addFormDataPart("lat", "" + place.getLatLng().latitude);
			finalParams.addFormDataPart("lng", "" + place.getLatLng().longitude);
			finalParams.addFormDataPart("addr", place.getAddress().toString());
		}
		// This screen always sends roomUse and actCategory as 0.
		finalParams.addFormDataPart("roomUse", "0");
		finalParams.addFormDataPart("actCategory", "0");
		if (!StringUtils.isEmpty(binding.acAgenda.getText().toString())) {
			finalParams.addFormDataPart("actProcess", binding.acAgenda.getText().toString());
		}
		if (!StringUtils.isEmpty(binding.acRequest.getText().toString())) {
			finalParams.addFormDataPart("actRequire", binding.acRequest.getText().toString());
		}
		if (!StringUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			// The attachment part is created with a null media type, unlike the poster part below.
			finalParams.addFormDataPart("actFile", file.getName(), RequestBody.create(null, file));
		}
		finalParams.addFormDataPart("token", AppConfig.getUser().getToken() + "");
		// Without a poster, which validation allows only when editing, the form is sent at once.
		// Otherwise it is sent only after compression reports a file.
		if(picpath==null){
			putdata(finalParams.build());
			return;
		}
		// Luban compresses the poster and reports through the listener; ignoreBy(300) sets the
		// size threshold in KB under which the image is not compressed. The busy dialog opened in
		// onStart is closed on both success and error, and a compression error sends nothing.
		Luban.with(this)
				.load(picpath)                                   //传入要压缩的图片
				.ignoreBy(300)
				.setCompressListener(new OnCompressListener() { //设置回调

					@Override
					public void onStart() {
						initDiag();

					}

					@Override
					public void onSuccess(File file) {
						closeDiag();
						if (file != null) {
							// The poster is added last, after every other part, and the form is
							// built only once compression has produced a file.
							finalParams.addFormDataPart("picFile", file.getName(), RequestBody.create(MediaType.parse(OpenDoc.getMIMEType(file)), file));
							putdata(finalParams.build());
						}

					}

					@Override
					public void onError(Throwable e) {
						closeDiag();
						showToast("活動海報壓縮失敗");
					}
				})
				.launch();

	}


	/**
	 * Posts the finished body to the save endpoint, tagged with this activity. A body code of 0
	 * counts as success: the message is shown, RESULT_OK tells the caller something was saved, and
	 * the screen closes with the slide-out animation. Any other code only shows the message and
	 * keeps the form open.
	 */
	public void putdata(RequestBody finalParams){
		OkGo.<BaseResponse<String>>post(InterfaceConfig.SET_ACTIVITY_SAVE)
				.upRequestBody(finalParams)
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
					public void onError(Response<BaseResponse<String>> response) {
						super.onError(response);
						// Failures show the exception message when there is one.
						if (response.getException() != null) {
							showToast(response.getException().getMessage());
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImmersionBar.with(this).destroy();
		// Closing the dialog here also covers a compression that is still showing its busy dialog
		// when the screen is destroyed.
		closeDiag();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes through ActivityManager with the same exit animation as the close icon.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityManager.finishActivity();
			overridePendingTransition(0, R.anim.menu_out);
		}
		return super.onKeyDown(keyCode, event);
	}
}
