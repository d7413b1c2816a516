/*
 * Handles the account-info reply to a login request by reading the result and status fields, then
 * either storing and showing the account message or opening the splash screen. Network failures
 * are only logged.
 */
package com.belbefen.promax.activities;

import android.util.Log;

import com.belbefen.promax.model2.AccountInfoResponse;
import com.belbefen.promax.utils.PublicConst;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginResponseCallback implements Callback<AccountInfoResponse> {
    final MainActivity mainActivity;

    LoginResponseCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFailure(Call<AccountInfoResponse> call, Throwable th) {
        Log.e("error", String.valueOf(th.getLocalizedMessage()));
    }

    @Override
    public void onResponse(Call<AccountInfoResponse> call, Response<AccountInfoResponse> response) {
        if (response.body() != null) {
            // A result other than "1" skips the status check and goes straight to the splash
            // screen.
            if (response.body().getUserInfo().getResult().equals("1")) {
                // 65535 marks a status none of the four cases match; such a status reaches the
                // inner return and the method ends without any action.
                int i = 65535;
                switch (response.body().getUserInfo().getStatus()) {
                    case "Active":
                        i = 0;
                        break;
                    case "Banned":
                        i = 3;
                        break;
                    case "Expired":
                        i = 1;
                        break;
                    case "Disabled":
                        i = 2;
                        break;
                }
                // An active account shows its message; any other known status falls through to the splash screen.
                if (i == 0) {
                    PublicConst.editor.putString("message", response.body().getUserInfo().getMessage());
                    // commit writes synchronously, so the stored message is in place before
                    // showMessage runs.
                    PublicConst.editor.commit();
                    this.mainActivity.showMessage();
                    return;
                } else if (i != 1) {
                    if (i != 2 && i != 3) {
                        return;
                    }
                }
            }
            this.mainActivity.openSplashScreen();
        }
    }
}
