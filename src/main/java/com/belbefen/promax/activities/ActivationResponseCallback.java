/*
 * Handles the account-activation reply on the splash screen. A null body shows an offline toast. A
 * result of "1" with status "Active" caches the account fields in the "user_info" preferences
 * through the editor shared in PublicConst, then continues with loadAllStreams. "Expired",
 * "Disabled" and "Banned" each put their own message in messageTxtView and hide the loading
 * indicator, and any other result shows the account-not-found message. A network failure logs the
 * error and hides loading.
 */
package com.belbefen.promax.activities;

import android.content.Context;
import android.util.Log;

import com.belbefen.promax.R;
import com.belbefen.promax.model2.AccountInfoResponse;
import com.belbefen.promax.utils.PublicConst;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivationResponseCallback implements Callback<AccountInfoResponse> {
    final SplashScreen splashScreen;

    ActivationResponseCallback(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onFailure(Call<AccountInfoResponse> call, Throwable t) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.e("error", String.valueOf(t.getLocalizedMessage()));
        splashScreen.hideLoading();
    }

    @Override
    public void onResponse(Call<AccountInfoResponse> call, Response<AccountInfoResponse> response) {
        if (response.body() == null) {
            splashScreen.showToast(splashScreen.getString(R.string.not_online));
        } else {
            if (response.body().getUserInfo().getResult().equals("1")) {
                // A status string outside the four cases matches no branch, so nothing is stored
                // and no view is updated.
                switch (response.body().getUserInfo().getStatus()) {
                    case "Active":
                        // The editor is created on first use, and existing preferences are reused
                        // rather than opened again.
                        if (PublicConst.editor == null) {
                            if (PublicConst.sharedPreferences == null) {
                                PublicConst.sharedPreferences = splashScreen.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                            }
                            PublicConst.editor = PublicConst.sharedPreferences.edit();
                        }

                        PublicConst.editor.putString("status", response.body().getUserInfo().getStatus());
                        PublicConst.editor.putString("username", response.body().getUserInfo().getUsername());
                        PublicConst.editor.putString("password", response.body().getUserInfo().getPassword());
                        PublicConst.editor.putString("message", response.body().getUserInfo().getMessage());

                        // An empty expiry means no end date: "Forever" is stored and exp_date_long
                        // is not written, so any earlier exp_date_long stays in the file.
                        if (response.body().getUserInfo().getExpDate().equals(""))
                            PublicConst.editor.putString("exp_date", "Forever");
                        else {
                            // exp_date holds the date formatted by getDateAndTime as "yyyy/MM/dd",
                            // while exp_date_long keeps the raw server value.
                            PublicConst.editor.putString("exp_date", SplashScreen.getDateAndTime(response.body().getUserInfo().getExpDate(), "yyyy/MM/dd"));
                            PublicConst.editor.putString("exp_date_long", response.body().getUserInfo().getExpDate());
                        }
                        PublicConst.editor.putString("created_at", SplashScreen.getDateAndTime(response.body().getUserInfo().getCreatedAt(), "yyyy/MM/dd"));
                        PublicConst.editor.putString("created_at_long", response.body().getUserInfo().getCreatedAt());
                        // Only the exact string "0" stores "no"; any other value, such as "1",
                        // stores "yes".
                        if (response.body().getUserInfo().getIsTrial().equals("0"))
                            PublicConst.editor.putString("is_trial", "no");
                        else
                            PublicConst.editor.putString("is_trial", "yes");

                        // commit writes synchronously on this thread, so the values are stored
                        // before loadAllStreams is called.
                        PublicConst.editor.commit();
                        splashScreen.loadAllStreams();
                        break;
                    case "Expired":
                        splashScreen.messageTxtView.setText(splashScreen.getResources().getString(R.string.activate_expired));
                        splashScreen.hideLoading();
                        break;
                    case "Disabled":
                        splashScreen.messageTxtView.setText(splashScreen.getResources().getString(R.string.activate_disabled));
                        splashScreen.hideLoading();
                        break;
                    case "Banned":
                        splashScreen.messageTxtView.setText(splashScreen.getResources().getString(R.string.activate_banned));
                        splashScreen.hideLoading();
                        break;
                }
            } else {
                splashScreen.messageTxtView.setText(splashScreen.getResources().getString(R.string.account_notexist));
                splashScreen.hideLoading();
            }
        }
    }
}
