/*
 * Signs a user in by name. The button trims the field, shows a toast and stops if the name is
 * empty, and otherwise posts the name, passed through ApiClient.encode, as a form field. On
 * success the token in the response is saved before the activity finishes; on failure a toast
 * shows the message and the page stays open.
 */
package com.solbenor.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1169228.R;
import com.solbenor.shoppingguide.data.api.ApiClient;
import com.solbenor.shoppingguide.data.api.ApiResponse;
import com.solbenor.shoppingguide.util.helper.LoginUtil;

/**
 * The sign-in: a name field and a button. The API gives a non-empty name a token, LoginUtil keeps
 * it and the page closes.
 */
public class UserLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        final EditText editName = (EditText) findViewById(R.id.edit_login_name);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a name made only of spaces counts as empty and sends no request.
                String name = editName.getText().toString().trim();
                if (name.isEmpty()) {
                    toast("请输入用户名");
                    return;
                }
                ApiClient.post("/api/user/login", "name=" + ApiClient.encode(name), String.class, new ApiClient.Callback<String>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        // The response data is taken as the token, and this activity is the
                        // context used to save it.
                        LoginUtil.saveToken(UserLoginActivity.this, response.getData());
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        // The page stays open, so the same name can be sent again.
                        toast("登录失败：" + message);
                    }
                });
            }
        });
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
