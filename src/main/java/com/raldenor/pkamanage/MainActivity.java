/*
 * Shows one fragment at a time in R.id.container, the weather view at first, and swaps it on each
 * of three buttons; a fourth button opens PasswordActivity as its own screen.
 */
package com.raldenor.pkamanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.raldenor.pkamanage.dialog.PasswordActivity;
import com.raldenor.pkamanage.fragment.ReportFragment;
import com.raldenor.pkamanage.fragment.WaterFragment;
import com.raldenor.pkamanage.fragment.WeatherFragment;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the shown fragment by itself, so adding one
        // here would replace it with a new weather view.
        if (savedInstanceState == null) {
            showFragment(new WeatherFragment());
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_weather:
                showFragment(new WeatherFragment());
                break;
            case R.id.btn_water:
                showFragment(new WaterFragment());
                break;
            case R.id.btn_health:
                showFragment(new ReportFragment());
                break;
            case R.id.btn_password:
                startActivity(new Intent(this, PasswordActivity.class));
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes the current fragment without a back stack entry, and commit applies the
        // change on a later pass of the main loop, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
