/*
 * Keeps the current room's RoomInfo in a LiveData, so observers in the owning screen see its
 * latest value.
 */
package com.ixririo.yyds.room.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixririo.yyds.room.model.RoomInfo;

import org.jetbrains.annotations.NotNull;

public final class RoomViewModel extends ViewModel {
    @NotNull
    public MutableLiveData<RoomInfo> roomInfo = new MutableLiveData<>();
}
