/*
 * Dialog-styled screen where the signed-in user sets a new password. The confirm handler checks
 * the two entries locally, then sends the user's pid and the Util.EncoderByMd5 form of the
 * password through HttpPost, and the AsyncResponse callbacks decide the outcome. On success the
 * saved login file is overwritten with just the username and the screen closes; on failure it
 * stays open so the user can retry. Cancel closes the screen without sending any request.
 */
package com.raldenor.pkamanage.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.raldenor.pkamanage.LoginActivity;
import com.raldenor.pkamanage.PKApplication;
import com.raldenor.pkamanage.R;
import com.raldenor.pkamanage.databean.UserInfo;
import com.raldenor.pkamanage.util.AsyncResponse;
import com.raldenor.pkamanage.util.HttpPost;
import com.raldenor.pkamanage.util.Util;

import java.io.FileOutputStream;
import java.io.IOException;

public class PasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_password);

        Button btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txt_pwd1 = findViewById(R.id.password1);
                TextView txt_pwd2 = findViewById(R.id.password2);

                String pwd1 = txt_pwd1.getText().toString();
                String pwd2 = txt_pwd2.getText().toString();

                // Entries shorter than 6 characters are rejected with a toast and nothing is sent,
                // so exactly 6 passes. Length is checked before equality, so two matching
                // 5-character entries still get the length message.
                if(pwd1.length() < 6) {
                    Toast.makeText(PasswordActivity.this, "密码必须长于6位.", Toast.LENGTH_LONG).show();
                    return;
                }
                if(!pwd1.equals(pwd2)) {
                    Toast.makeText(PasswordActivity.this, "两次密码输入不一致.", Toast.LENGTH_LONG).show();
                    return;
                }

                // Assumes the application object is PKApplication and already holds a UserInfo;
                // user is final so the success callback can still read the username later.
                PKApplication application = (PKApplication)getApplicationContext();
                final UserInfo user = application.getUserInfo();
                int userID = user.getPid() ;

                // A null second argument is passed here, where WeatherFragment passes its loading
                // view.
                HttpPost httpPost = new HttpPost(PasswordActivity.this, null, new AsyncResponse() {
                    @Override
                    public void onDataReceivedSuccess(String result) {
                        Toast.makeText(PasswordActivity.this, "修改密码成功.", Toast.LENGTH_LONG).show();
                        // Only the username plus a comma and space is written, so for username ab
                        // the file holds "ab, "; MODE_PRIVATE replaces the file's earlier content
                        // rather than appending.
                        String content = String.format("%s, ", user.getUsername());
                        FileOutputStream outputStream = null;
                        try {
                            outputStream = openFileOutput(LoginActivity.mFileName, Context.MODE_PRIVATE);
                            outputStream.write(content.getBytes());
                            outputStream.close();

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closes the stream when openFileOutput succeeded but write threw
                            // before the close inside the try.
                            if(outputStream != null){
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        PasswordActivity.this.finish();
                    }

                    @Override
                    public void onDataReceivedFailed() {
                        Toast.makeText(PasswordActivity.this, "修改密码失败,请重试", Toast.LENGTH_LONG).show();
                    }
                });

                // The request starts only after both checks pass; its outcome arrives through the
                // callbacks above.
                httpPost.modifyPassword(userID, Util.EncoderByMd5(pwd1));

            }
        });
    }
}
