package com.zalrefen.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrefen.SplashAsync;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SplashAsync(this).execute();
    }
}
