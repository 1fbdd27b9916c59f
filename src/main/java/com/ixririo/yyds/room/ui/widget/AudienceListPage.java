/*
 * A FrameLayout page that shows a paged, pull-to-refresh list of room users. Pulling down calls
 * loadUsers(false), which resets to page 1, and pulling up calls loadUsers(true), which moves to
 * the next page; both request RoomApi.getRoomUserList for the room id that RoomManager holds. A
 * successful reply is passed to RoomManager's user manager and turned into adapter rows that
 * replace or extend the list. Every reply then stops the matching spinner. Call setType and
 * setCallback before loading, since each load reads both.
 */
package com.ixririo.yyds.room.ui.widget;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter;
import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.adapter.RoomPersonListAdapter;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.RoomUserListInfo;

import app.room.RoomApi;
import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiCallback;

public class AudienceListPage extends FrameLayout {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RoomPersonListAdapter adapter;

    /**
     * Rows requested per page. pageIndex is 1-based and shared by refresh and load-more, so a
     * refresh always starts again at 1.
     */
    public int pageSize = 50;
    public int pageIndex = 1;
    /**
     * Sent with every request; only type 0 gets section header rows on a refresh.
     */
    public int audienceType = 0;

    /**
     * Supplies the ids to flag as occupied; it is queried again on every successful load.
     */
    public interface OccupiedIdsProvider {
        List<String> getIds();
    }

    public OccupiedIdsProvider occupiedIdsProvider;


    public AudienceListPage(@NonNull Context context) {
        this(context, null);
    }

    public AudienceListPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated once per instance.
     */
    public AudienceListPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.rm_layout_audience_list, this);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.layout_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Both gestures share loadUsers; the flag chooses the page step and which indicator is
        // finished later.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadUsers(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadUsers(false);
            }
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable customDrawable = getContext().getResources().getDrawable(R.drawable.rm_bg_audience_list_divider);
        dividerItemDecoration.setDrawable(customDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new RoomPersonListAdapter(getContext());
        recyclerView.setAdapter(adapter);


        List<RoomPersonListAdapter.AudienceRow> userInfoList = new ArrayList<>();
        adapter.setItems(userInfoList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<RoomPersonListAdapter.AudienceRow>() {
            @Override
            public void onItemClick(RoomPersonListAdapter.AudienceRow item, int position) {

            }
        });
    }


    /**
     * One-shot guard for loadFirstPage; nothing in this class sets it back to true, so any later
     * load comes from the refresh gestures.
     */
    public boolean needsLoad = true;

    public void loadFirstPage() {
        if (!needsLoad) return;
        needsLoad = false;
        loadUsers(false);
    }

    public final void loadUsers(boolean loadMore) {
        String roomId = RoomManager.getInstance().getCurrentRoomId();
        LogUtils.INSTANCE.debug("loadMore =" + loadMore + ", roomId" + "=" + roomId);
        // Paging example: after pages 1 to 3, a load-more asks for page 4, while a refresh asks
        // for page 1 again.
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        RoomApi.getRoomUserList(roomId, pageSize, pageIndex, audienceType, new ApiCallback<RoomUserListInfo>() {

            @Override
            public void onError(int code, @Nullable String msg) {
                // Undoes the advance so the next load-more retries the same page: if page 4 fails
                // after page 3, pageIndex goes back to 3.
                if (loadMore) {
                    pageIndex--;
                }
                LogUtils.INSTANCE.debug("msg=" + msg);
                finishLoading(loadMore);
            }

            @Override
            public void onSuccess(RoomUserListInfo roomUserListInfo) {
                // When data is null the list is left as it is, but the indicator is still stopped
                // below.
                if (roomUserListInfo.data != null) {
                    RoomManager.getInstance().withUserManager(manager -> {
                        manager.updateUsers(roomUserListInfo.data);
                    });
                    List<RoomPersonListAdapter.AudienceRow> audienceRows = new ArrayList<>();
                    // Only a first page of type 0 is split into sections, and it opens with the
                    // 管理员 header.
                    if (audienceType == 0 && !loadMore) {
                        RoomPersonListAdapter.AudienceRow audienceRow = new RoomPersonListAdapter.AudienceRow();
                        audienceRow.label = "管理员";
                        audienceRows.add(audienceRow);
                    }

                    List<String> occupiedList = null;
                    if (occupiedIdsProvider != null) {
                        occupiedList = occupiedIdsProvider.getIds();
                    }

                    boolean isAudience = false;
                    int audienceCount = 0;
                    for (RoomUserInfo userInfo : roomUserListInfo.data) {
                        // The 观众 header goes before the first user with role 0, and from then on
                        // each row gets a 1-based ranking. For example, roles 1,1,0,0 give the
                        // rows header, u1, u2, header, u3 ranked 1, u4 ranked 2. Load-more pages
                        // get neither headers nor rankings.
                        if (audienceType == 0 && !loadMore && !isAudience && userInfo.getRole() == 0) {
                            RoomPersonListAdapter.AudienceRow audienceRow = new RoomPersonListAdapter.AudienceRow();
                            audienceRow.label = "观众";
                            audienceRows.add(audienceRow);
                            isAudience = true;
                        }

                        // Marks a user as occupied when its id is in the provider's list; with no
                        // provider, no user is marked.
                        if (occupiedList != null && occupiedList.contains(userInfo.getId())) {
                            userInfo.setStatus(RoomUserInfo.Status.OCCUPIED.status);
                        }

                        RoomPersonListAdapter.AudienceRow audienceRow = new RoomPersonListAdapter.AudienceRow();
                        audienceRow.userInfo = userInfo;
                        // Each user carries the server timestamp of the reply that delivered it.
                        userInfo.setServerTS(roomUserListInfo.serverTimestamp);

                        if (isAudience) {
                            audienceCount++;
                            audienceRow.ranking = audienceCount;
                        }

                        audienceRows.add(audienceRow);
                    }

                    // A load-more appends to the rows already shown; a refresh replaces them all,
                    // headers included.
                    if (loadMore) {
                        adapter.addItems(audienceRows);
                    } else {
                        adapter.setItems(audienceRows);
                    }
                }
                finishLoading(loadMore);
            }
        });
    }

    /**
     * Ends whichever indicator the request started; it runs after both success and error so the
     * spinner does not keep showing.
     */
    public final void finishLoading(boolean isLoadMore) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    public void setType(int type) {
        this.audienceType = type;
    }

    public void setCallback(OccupiedIdsProvider occupiedIdsProvider) {
        this.occupiedIdsProvider = occupiedIdsProvider;
    }
}
