/*
 * Shows the saved account details, the device MAC address and a fixed version label. It extends
 * Fragment directly, unlike the other screens here. onCreateView therefore inflates and binds its
 * own layout, then fills the text views through refreshUserInfo, which reads the user_info
 * preferences held in PublicConst.
 */
package com.belbefen.promax.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbefen.promax.R;
import com.belbefen.promax.utils.PublicConst;

public class UserInfoFragment extends Fragment {
    @BindView(R.id.tv_createDate)
    TextView mCreateDate;
    @BindView(R.id.tv_expireDate)
    TextView mExpireDate;
    @BindView(R.id.tv_isTrial)
    TextView mIsTrial;
    @BindView(R.id.tv_macAddress)
    TextView mMacAddress;
    @BindView(R.id.tv_userCode)
    TextView mUserCode;
    @BindView(R.id.tv_version)
    TextView mVersion;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_user_info, viewGroup, false);
        // Binding must come before refreshUserInfo, which writes to the bound text views.
        ButterKnife.bind(this, view);
        this.refreshUserInfo();
        return view;
    }

    public void refreshUserInfo() {
        // Opens the shared preferences on first use; a detached fragment returns early and leaves
        // the views as inflated.
        if (PublicConst.sharedPreferences == null) {
            if (this.getActivity() == null) {
                return;
            }
            PublicConst.sharedPreferences = this.getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        }
        // A missing activation_type counts as true; when it is false, the user-code view keeps the
        // layout's visibility, though its text is still set.
        if (PublicConst.sharedPreferences.getBoolean("activation_type", true)) {
            this.mUserCode.setVisibility(View.VISIBLE);
        }
        // Missing keys show as empty text rather than failing.
        this.mUserCode.setText(PublicConst.sharedPreferences.getString("username", ""));
        this.mExpireDate.setText(PublicConst.sharedPreferences.getString("exp_date", ""));
        this.mCreateDate.setText(PublicConst.sharedPreferences.getString("created_at", ""));
        this.mIsTrial.setText(PublicConst.sharedPreferences.getString("is_trial", ""));
        this.mMacAddress.setText(PublicConst.MAC_ADDRESS);
        this.mVersion.setText("3.0");
    }
}
