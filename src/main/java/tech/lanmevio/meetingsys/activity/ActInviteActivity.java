/*
 * Collects sign-ups for an activity. A header holds the agent's name, id and phone, filled from
 * the current user, and a list holds invitee rows of name and phone that grow through a footer
 * "add" button. The users list backs both the adapter and the activity's checks. The adapter's
 * TextWatchers write each edit back into the User at the focused row, and invite() later reads
 * those same objects. The title's confirm action validates the rows, joins the names and the
 * phones into comma-separated strings, and posts them with the activity id, the agent fields and
 * the token. It calls ActivityManager.finishActivity when the server's code is "success" or "0".
 */
package tech.lanmevio.meetingsys.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.lanmevio.meetingsys.R;
import tech.lanmevio.meetingsys.base.BaseActivity;
import tech.lanmevio.meetingsys.config.AppConfig;
import tech.lanmevio.meetingsys.config.InterfaceConfig;
import tech.lanmevio.meetingsys.databinding.ActInviteFootLayoutBinding;
import tech.lanmevio.meetingsys.databinding.ActInviteHeadLayoutBinding;
import tech.lanmevio.meetingsys.databinding.SingleRecyleviewBinding;
import tech.lanmevio.meetingsys.entity.User;
import tech.lanmevio.meetingsys.utils.ActivityManager;
import tech.lanmevio.meetingsys.utils.StringUtils;
import tech.lanmevio.meetingsys.view.TitleBar;

public class ActInviteActivity extends BaseActivity {

    SingleRecyleviewBinding binding;
    InviteAdapter adapter;
    String activityId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.single_recyleview, null, false);
        setContentView(binding.getRoot());
        setTitle("報名填寫");
        initNoRecyleAdapter(binding.recyclerView);

        // The list starts with one blank row, so there is always an input row. The remove handler
        // never deletes position 0.
        users = new ArrayList<>();
        users.add(newBlankUser());
        adapter = new InviteAdapter(users);
        // initHead must run after the adapter exists, because it attaches the header and footer to
        // it.
        initHead();
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(users);
        // The activity id comes from the "id" extra and is sent unchanged as activityId, even when
        // the extra is missing.
        activityId=getIntent().getStringExtra("id");

        mTitleBar.addAction(new TitleBar.TextAction("確定"){
            @Override
            public void performAction(View view) {
                invite();
            }
        });
    }

    ActInviteHeadLayoutBinding headLayoutBinding;

    private void initHead() {
        User user = AppConfig.getUser();
        headLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.act_invite_head_layout, null, false);
        headLayoutBinding.name.setText(user.getNickName());
        // The id is shown as text so that invite() can read it back from this view as agentId. For
        // example, id 42 is stored as "42".
        headLayoutBinding.num.setText(user.getId() + "");
        headLayoutBinding.phone.setText(user.getMobile());

        ActInviteFootLayoutBinding footLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.act_invite_foot_layout, null, false);
        adapter.addHeaderView(headLayoutBinding.getRoot());
        adapter.addFooterView(footLayoutBinding.getRoot());

        footLayoutBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row is added only if the agent phone is filled and the last row has both a
                // name and a phone. A last row with name "A" and an empty phone gets a toast and
                // no new row.
                if (StringUtils.isEmpty(headLayoutBinding.phone.getText().toString())) {
                    showToast("請輸入代理人聯繫電話");
                    return;
                }

                // This reads users rather than the adapter's data. Rows appended with
                // adapter.addData are seen here only if both refer to the same list.
                User user = users.get(users.size() - 1);
                if (StringUtils.isEmpty(user.getNickName())) {
                    showToast("請輸入姓名");
                    return;
                }
                if (StringUtils.isEmpty(user.getMobile())) {
                    showToast("請輸入聯繫電話");
                    return;
                }

                adapter.addData(newBlankUser());
                // The item count includes the header and footer, so the last index scrolls to the
                // footer just below the new row.
                binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()== R.id.remove) {
                    // Child clicks from views other than the remove button are ignored, and
                    // position 0 is never removed.
                    if(position!=0) ActInviteActivity.this.adapter.remove(position);
                }
            }
        });
    }

    private void invite() {
        if (StringUtils.isEmpty(headLayoutBinding.phone.getText().toString())) {
            showToast("請輸入代理人聯繫電話");
            return;
        }

        StringBuffer phone=new StringBuffer();
        StringBuffer name=new StringBuffer();
        for (int i = 0; i < users.size(); i++) {
            User user=users.get(i);
            // rows with neither name nor phone are skipped
            if(!StringUtils.isEmpty(user.getNickName())||!StringUtils.isEmpty(user.getMobile())){
                if (StringUtils.isEmpty(user.getNickName())) {
                    showToast("請輸入姓名");
                    return;
                }
                if (StringUtils.isEmpty(user.getMobile())) {
                    showToast("請輸入聯繫電話");
                    return;
                }
                phone.append(user.getMobile());
                phone.append(",");
                name.append(user.getNickName());
                name.append(",");
            }
        }
        // Removes the trailing comma. Rows (A, 111) and (B, 222) give "111,222" and "A,B". The
        // check skips this step when no row was added, so empty buffers are never trimmed.
        if(name.length()>0){
            phone.deleteCharAt(phone.length() - 1);
            name.deleteCharAt(name.length() - 1);
        }
        HttpParams httpParams=new HttpParams();
        // Both invitee params are left out when no row was filled in. Checking name is enough for
        // phone too, because each row that passes adds to both buffers.
        if(!StringUtils.isEmpty(name.toString())){
            httpParams.put("invitedPhone", phone.toString());
        }
        if(!StringUtils.isEmpty(name.toString())) {
            httpParams.put("invitedName", name.toString());
        }
        httpParams.put("activityId", activityId);
        // The agent id and phone are read from the header views' current text, so edits to the
        // phone field are sent as typed.
        httpParams.put("agentId", headLayoutBinding.num.getText().toString());
        httpParams.put("agentPhone", headLayoutBinding.phone.getText().toString());
        httpParams.put("token",AppConfig.getUser().getToken());
        OkGo.<String>post(InterfaceConfig.ACTIVITY_INVITE)
                .params(httpParams)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            try {
                                JSONObject jsonObject=new JSONObject(result);
                                String code=jsonObject.optString("code");
                                // The code is compared without regard to case, and "success" and
                                // "0" both count as success. The msg toast appears either way, and
                                // a body that is not valid JSON is only logged.
                                if(code.equalsIgnoreCase("success")||code.equalsIgnoreCase("0")){
                                    ActivityManager.finishActivity();
                                }
                                showToast(jsonObject.optString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.getException() != null) {
                            showToast(response.getException().getMessage());
                        }
                    }

                });
    }

    /**
     * Fields are set to empty strings so a new row binds as empty inputs and counts as blank in
     * invite() and in the add check.
     */
    public User newBlankUser() {
        User user = new User();
        user.setNickName("");
        user.setMobile("");
        return user;
    }

    List<User> users;

    public class InviteAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

        public InviteAdapter(List<User> data) {
            super(R.layout.act_invite_item_layout, data);
        }

        /**
         * Layout position of the row whose name or phone field last gained focus, and -1 before
         * any field has focus. The watchers subtract the header count to reach the data index:
         * with one header, layout position 2 means item 1.
         */
        int etFocusPos = -1;

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A single watcher serves every row. It is attached to a field only while that
                // field has focus, so typing is written to the row in etFocusPos and setText
                // during binding updates no model.
                getItem(etFocusPos - getHeaderLayoutCount()).setNickName(s.toString());
            }
        };

        TextWatcher phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getItem(etFocusPos - getHeaderLayoutCount()).setMobile(s.toString());
            }
        };
        ArrayList mListeners;

        @Override
        protected void convert(final BaseViewHolder helper, User item) {
            helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.setText(R.id.item_name, item.getNickName());
            helper.setText(R.id.item_phone, item.getMobile());
            // Registers the remove view so its clicks reach the activity's item-child click
            // listener with the row's position.
            helper.addOnClickListener(R.id.remove);

            final EditText nameEd = helper.getView(R.id.item_name);
            final EditText phneEd = helper.getView(R.id.item_phone);
            // Focus is cleared before the new focus listeners are set. On a recycled view, the
            // listener from the earlier bind still runs, sees the focus loss and removes its
            // watcher.
            nameEd.clearFocus();
            phneEd.clearFocus();

            nameEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The row position is recorded before the watcher is attached, so the
                        // first character typed already goes to this row's User.
                        etFocusPos = helper.getLayoutPosition();
                        nameEd.addTextChangedListener(nameWatcher);
                        Log.v("xlc", etFocusPos + "獲取到焦點");
                    } else {
                        nameEd.removeTextChangedListener(nameWatcher);
                        nameEd.clearFocus();
                    }
                }
            });

            phneEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        etFocusPos = helper.getLayoutPosition();
                        phneEd.addTextChangedListener(phoneWatcher);
                        Log.v("xlc", etFocusPos + "獲取到焦點");
                    } else {
                        phneEd.removeTextChangedListener(phoneWatcher);
                        phneEd.clearFocus();
                    }
                }
            });

        }
    }

}
