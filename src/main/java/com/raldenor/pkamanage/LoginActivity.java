/*
 * Shows a login form prefilled from a private file holding one "username, password" line and sends
 * the typed credentials to the server through HttpPost.login. On success the JSON reply becomes
 * the UserInfo kept in PKApplication, the file is rewritten with the typed values, and
 * MainActivity replaces this screen. On failure a toast is shown and the form stays open.
 */
package com.raldenor.pkamanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raldenor.pkamanage.databean.UserInfo;
import com.raldenor.pkamanage.util.AsyncResponse;
import com.raldenor.pkamanage.util.HttpPost;
import com.raldenor.pkamanage.util.Util;

import java.io.FileOutputStream;
import java.util.Scanner;

public class LoginActivity extends AppCompatActivity {
    /** "用户名, 密码" */
    public static final String mFileName = "login.txt";

    private TextView txt_username;
    private TextView txt_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        txt_username = findViewById(R.id.username);
        txt_password = findViewById(R.id.password);
        // Any exception leaves both fields empty, including a missing file or an empty one, where
        // nextLine throws; try-with-resources closes the stream.
        try (Scanner scanner = new Scanner(openFileInput(mFileName))) {
            // The limit of 2 keeps a password containing ", " whole, so "admin, a, b" gives
            // "admin" and "a, b".
            String[] parts = scanner.nextLine().split(", ", 2);
            txt_username.setText(parts[0]);
            txt_password.setText(parts.length > 1 ? parts[1] : "");
        } catch (Exception e) {
            // 尚未保存登录信息
        }
    }

    public void onClick(View v) {
        // These are final so the callback can write the same values to the file.
        final String username = txt_username.getText().toString();
        final String password = txt_password.getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "用户名和密码不能为空.", Toast.LENGTH_LONG).show();
            return;
        }

        HttpPost httpPost = new HttpPost(this, null, new AsyncResponse() {
            @Override
            public void onDataReceivedSuccess(String result) {
                ((PKApplication) getApplicationContext()).setUserInfo(new Gson().fromJson(result, UserInfo.class));
                // The file is written only after a successful login, and MODE_PRIVATE replaces any
                // earlier contents.
                try (FileOutputStream outputStream = openFileOutput(mFileName, MODE_PRIVATE)) {
                    outputStream.write(String.format("%s, %s", username, password).getBytes());
                } catch (Exception e) {
                    // A failed write is only logged, and the login still continues.
                    e.printStackTrace();
                }
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onDataReceivedFailed() {
                Toast.makeText(LoginActivity.this, "登录失败,请重试", Toast.LENGTH_LONG).show();
            }
        });
        // The server receives the result of Util.EncoderByMd5, while the file keeps the password
        // as typed.
        httpPost.login(username, Util.EncoderByMd5(password));
    }
}
