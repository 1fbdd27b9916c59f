/*
 * An activity that adds nothing to BaseActivity; onCreate only hands the saved state to the base
 * class.
 */
package com.ixririo.yyds.room.ui.activity;

import android.os.Bundle;

import com.ixririo.yyds.core.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class ChatRoomSettingActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
