/*
 * Runs the app's three-tab home screen: index, messages and user centre, switched through a bottom
 * bar, with a scan action on the title bar shown only on the index tab. Scanning is a chain of
 * calls: the scan action asks for camera and location permissions, sigin checks GPS and WiFi and
 * opens SignInActivity with request code 1000, onActivityResult takes the scanned text, postSign
 * waits for one location fix from TrackClient, and signInterface posts the text, the connected MAC
 * and the coordinates to the sign-in endpoint. onCreate also registers push, builds the user's
 * document path and creates the TrackClient that postSign later uses.
 */
package tech.lanmevio.meetingsys;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.android.gms.maps.model.LatLng;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import tech.lanmevio.meetingsys.activity.SignInActivity;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.ActivityMainBinding;
import tech.lanmevio.meetingsys.fragment.IndexFragment;
import tech.lanmevio.meetingsys.fragment.MessageFragment;
import tech.lanmevio.meetingsys.fragment.MineFragment;
import tech.lanmevio.meetingsys.http.BaseResponse;
import tech.lanmevio.meetingsys.http.DialogCallback;
import tech.lanmevio.meetingsys.logic.PushLogic;
import tech.lanmevio.meetingsys.logic.TrackClient;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.BottomBar;
import tech.lanmevio.meetingsys.view.BottomBarTab;
import tech.lanmevio.meetingsys.view.TitleBar;

public class MainActivity extends BaseActivity {

    ActivityMainBinding activityMainBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and its root is then handed to setContentView,
        // so the binding's views become the content view.
        activityMainBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);
        setContentView(activityMainBinding.getRoot());

        hideLeft();
        // mBottomBar has to be set before intiBottomBar, which adds the tabs to it. setAllRead and
        // onNewIntent also reach the bar through this field.
        mBottomBar = activityMainBinding.bottomBar;
        intiBottomBar();
        // The title starts with the index title and the scan action, matching the FIRST fragment
        // that initFragment shows. Later changes come from the tab listener.
        initTitle(R.string.index, new TitleBar.Action[]{scan});
        initFragment();
        PushLogic.getInstance().registerPush();
        // Builds the path from BASE_SD_URL and the current user's id, so user id 42 gives
        // BASE_SD_URL + "/42/resfile/". AppConfig.getUser() must already return a user here.
        AppConfig.Document_SD=String.format(AppConfig.BASE_SD_URL + "/%s/resfile/",AppConfig.getUser().getId());

        // One TrackClient serves the whole activity. postSign starts and stops tracking on it for
        // each scan.
        client = new TrackClient(this);
    }

    BottomBar mBottomBar;
    TrackClient client;


    /**
     * Title-bar action shared by onCreate and the tab listener. It is added on the index tab and
     * removed on the other two.
     */
    public TitleBar.ImageAction scan=new TitleBar.ImageAction(R.drawable.scan){
        @Override
        public void performAction(View view) {
            // sigin runs only when both permission groups are granted. The denial handler is
            // empty, so a refusal leaves the screen unchanged.
            AndPermission.with(MainActivity.this).permission(Permission.Group.CAMERA, Permission.Group.LOCATION).onGranted(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                    sigin();
                }
            }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {
                }
            }).start();
        }
    };

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    /**
     * Slots are indexed by FIRST, SECOND and THIRD, the same numbers the bottom bar passes as
     * positions. This lets onTabSelected use those positions as indexes directly.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    private void initFragment() {
        // A non-null result means the fragments were restored after the activity was recreated.
        // Creating new instances here would put a second set into the container.
        SupportFragment firstFragment = findFragment(IndexFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = IndexFragment.newInstance(null, IndexFragment.class);
            mFragments[SECOND] = MessageFragment.newInstance(null, MessageFragment.class);
            mFragments[THIRD] = MineFragment.newInstance(null, MineFragment.class);
            // All three fragments are loaded into tab_container and FIRST is the one shown, so the
            // other two start hidden.
            loadMultipleRootFragment(R.id.tab_container, FIRST,  //初始化
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // 这里库已经做了Fragment的恢复,所以不需要不自己做Fragment的恢复操作
            // 这里我们需要拿到mFragments的引用,也可以通过getSuportFragmentManager.getFragments(),然后在进行判断出各个Fragment
            mFragments[FIRST] = firstFragment;//如果FirstFragment不为空则赋值
            mFragments[SECOND] = findFragment(MessageFragment.class);
            mFragments[THIRD] = findFragment(MineFragment.class);
        }
    }
    /**
     * Item order must match FIRST, SECOND and THIRD. setAllRead relies on item SECOND being the
     * message tab.
     */
    private void intiBottomBar() {
        mBottomBar.addItem(new BottomBarTab(this,R.drawable.title_b_index_icon, getString(R.string.index)));
        mBottomBar.addItem(new BottomBarTab(this,R.drawable.title_b_message_icon, getString(R.string.message)));
        mBottomBar.addItem(new BottomBarTab(this,R.drawable.title_b_user_icon, getString(R.string.user_centent)));
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                switch (position) {
                    case FIRST:
                        setTitle(R.string.index);
                        // The scan action is added again each time the index tab is chosen,
                        // because the other two cases remove it.
                        mTitleBar.addAction(scan);
                       // The index data is reloaded every time its tab is selected, not only the
                       // first time.
                       if(mFragments[FIRST]!=null) ((IndexFragment)mFragments[FIRST]).getData();
                        break;
                    case SECOND:
                        setTitle(R.string.message);
                        mTitleBar.removeAction(scan);
                        // Opening the message tab sets its all-read flag through setAllRead and
                        // clears every push notification.
                        setAllRead(true);
                        //清除推送的所有通知
                        JPushInterface.clearAllNotifications(getApplicationContext());
                        break;
                    case THIRD:
                        setTitle(R.string.user_centent);
                        mTitleBar.removeAction(scan);
                        break;
                }
                // Shows the fragment for the new position and hides the one for the previous
                // position. This needs the mFragments slots to line up with the tab positions.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    /**
     * Item SECOND is the message tab.
     */
    public void setAllRead(boolean allRead) {
        mBottomBar.getItem(SECOND).setAllRead(allRead);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //点击跳转到消息页
        if (intent.getExtras() != null) {
            // Any intent that carries extras moves the bar to the message tab. An intent without
            // extras leaves the current tab as it is.
            mBottomBar.setCurrentItem(SECOND);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves the whole task to the background instead of finishing the activity, and
            // returning true consumes the key. All other keys fall through to the superclass.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //二维码处理
        if (Activity.RESULT_OK == resultCode) {
            // 1000 is the request code that sigin passes when it starts SignInActivity. Results
            // with any other code, or that are not RESULT_OK, are ignored.
            if (requestCode == 1000) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // result_type 1 means result_data holds the scanned text, which is passed
                        // to postSign. Type 2 only shows a failure toast, and any other value is
                        // dropped with no message.
                        if (bundle.getInt("result_type") == 1) {
                            postSign(bundle.getString("result_data"));
                        } else if (bundle.getInt("result_type") == 2) {
                            showToast("解析二维码失败");
                        }
                    }
                }
            }
        }
    }

    public void sigin() {
        // Both checks must pass, location turned on and a WiFi connection. If either fails, only a
        // toast is shown and the scanner never opens.
        if (StringUtils.isOpenGPS(this) && StringUtils.isWiFi(this)) {
            ActivityManager.skipActivityForResult(this, SignInActivity.class, 1000);
        } else {
            showToast("簽到需要你打開手機定位和連接會議室WIFI，請確定是否連接和打開！");
        }
    }

    private void postSign(final String qrinfo) {
        // Tracking starts first and the callback is set right after it. The callback stops
        // tracking on its first report, so each scan uses exactly one location result.
        client.startTrack();
        client.setLocationCallback(new TrackClient.LocationChangedListener() {
            @Override
            public void onLocationChanged(int resultCode, LatLng latLng) {
                client.stopTrack();
                if (resultCode == TrackClient.LOCATION_OK) {   //定位成功
                    // latLng is read only when the result is LOCATION_OK. Concatenation turns the
                    // doubles into strings, so 113.5 becomes "113.5", and longitude is passed
                    // before latitude.
                    signInterface(qrinfo, latLng.longitude + "", latLng.latitude + "");
                } else {
                    showToast("定位失敗請重試");
                }
            }
        });
    }

    public void signInterface(String qrinfo, String lon, String lat) {
        // The sign-in is sent as a multipart POST. Tagging it with this activity lets the request
        // be found or cancelled by that tag.
        OkGo.<BaseResponse<String>>post(InterfaceConfig.SIGNED)//
                .params("qrinfo", qrinfo)//
                .params("mac", StringUtils.getConnectedMac())//
                .params("longitude", lon)//
                .params("latitude", lat)//
                .tag(this)
                .isMultipart(true)
                .execute(new DialogCallback<BaseResponse<String>>(this) {

                    @Override
                    public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        // A missing response or body ends quietly. Otherwise the server's msg is
                        // shown whatever code it carries.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        if (response.body().code == 0) {
                            showToast(response.body().msg);
                        } else {
                            showToast(response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> response) {
                        super.onError(response);
                        // The exception message is shown only when the failed response actually
                        // carries an exception.
                        if (response.getException() != null) {
                            showToast(response.getException().getMessage());
                        }
                    }


                });
    }


}
