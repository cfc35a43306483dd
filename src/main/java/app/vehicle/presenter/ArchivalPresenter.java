/*
 * Keeps a local archive of pictures and videos in step with the server's archive list for the
 * logged-in mirror's IMEI, and reports to an ArchivalView. The archive is stored as database
 * records plus files in one archive directory. Loading first reconciles the records against the
 * files actually present. It then shows either the local list or a remote page of 20, with remote
 * entries that also exist locally marked. Deleting removes records, files and media-library
 * entries locally, or asks the server first. Picture, video and event counts go out as a
 * CountEvent on the default EventBus after local work and after server replies that carry data.
 */
package app.vehicle.presenter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.event.CountEvent;
import app.archive.view.ArchivalView;
import app.net.observer.ErrorSubscriber;

import com.zalvodex.acuraapisdk.dto.Response.ArchivalInfoListResponse;
import com.zalvodex.acuraapisdk.entity.ArchivalInfo;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.ArchivalDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 归档列表
 */
public class ArchivalPresenter extends BasePresenter<ArchivalView> {
    public ArchivalPresenter(Context context) {
        super(context);
    }


    /**
     * 标记是否存在
     */
    public final void markMatchingStatus(List<ArchivalInfo> localList, List<ArchivalInfo> netList) {
        // Nothing is marked when there are no local records or no remote list; an empty remote
        // list simply makes the loops do nothing.
        if (localList == null || localList.size() == 0 || netList == null) {
            return;
        }
        // Compares every local ID with every remote ID, so cost is local size times remote size.
        // Each remote entry whose ID matches gets status 2; for example, local IDs {a, b} and
        // remote IDs {b, c} mark only b.
        for (ArchivalInfo local : localList) {
            String id = local.getArchiveInfoId();
            for (ArchivalInfo net : netList) {
                if (id.equals(net.getArchiveInfoId())) {
                    net.setStatus(2);
                }
            }
        }
    }

    /**
     * 删除归档的视频和图片
     */
    public final void deleteArchivals(Context context, int type, int deleteType, List<ArchivalInfo> archivals) {
        //1.1 删除数据库信息
        new ArchivalDao().removeArchivalList(archivals);
        //1.2 删除本地文件
        File file = ArchivalInfo.getArchivalDir();
        // Each entry's file is looked up by its archival name inside the archive directory, and
        // entries whose file is already gone are skipped.
        for (ArchivalInfo info : archivals) {
            File arcFile = new File(file, info.getArchivalName());
            if (arcFile.exists()) {
                arcFile.delete();
                // The media library is asked to rescan right after each deletion.
                scanMediaFile(context, arcFile);
            }
        }

        // Requires LoginManager to hold a rearview mirror. Counts are recomputed from the database
        // after the removal, so the event reflects the records that remain.
        String imei = LoginManager.getInstance().getRearviewMirror().getImei();
        int[] counts = countArchivals(imei);
        postCountEvent(type, counts);
    }

    /**
     * 删除归档
     *
     * @param type  1:本地删除 其他:远程删除
     */
    public void deleteArchives(int type, int page, boolean deleteLocal, List<ArchivalInfo> list) {
        // Loading is shown before branching. The local branch dismisses it synchronously, and the
        // remote branch dismisses it in both callbacks.
        LoadingManager.getInstance().showLoading(mContext);
        // Type 1 deletes only on the device, then hands the same list to showArchivalInfo.
        if (type == 1) {
            deleteArchivals(mContext, type, page, list);
            LoadingManager.getInstance().dismissLoading();
            mView.showArchivalInfo(list);
            return;
        }
        //远程删除
        List<String> idList = new ArrayList<>();
        // Remote deletion sends only the archive IDs together with the device IMEI.
        for (ArchivalInfo info : list) {
            idList.add(info.getArchiveInfoId());
        }
        String imei = LoginManager.getInstance().getRearviewMirror().getImei();
        ApiClient.getInstance().getApi(mContext)
                .deleteArchival(idList, imei)
                .subscribe(new ErrorSubscriber<ArchivalInfoListResponse>(mContext) {
                    @Override
                    public void onCustomNext(ArchivalInfoListResponse response) {
                        LoadingManager.getInstance().dismissLoading();
                        // Local copies are removed only after the server confirms, and only when
                        // requested. The server's counts are posted after the local-count event,
                        // so listeners end with the server's totals.
                        if (deleteLocal) {
                            deleteArchivals(mContext, type, page, list);
                        }
                        ArchivalInfoListResponse.DataBean dataBean = response.getData();
                        if (dataBean != null) {
                            int[] counts = {dataBean.getPictureCount(), dataBean.getVideoCount(), dataBean.getEventCount()};
                            postCountEvent(type, counts);
                        }
                        // The view may have been detached while the request was in flight.
                        if (mView == null) {
                            return;
                        }
                        mView.showArchivalInfo(list);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }
                });
    }


    /**
     * 加载 归档
     */
    public void loadArchives(final int page, final int type, int filterType) {
        String imei = LoginManager.getInstance().getRearviewMirror().getImei();
        String mediaType;
        String[] alarmType;
        // filterType 1 requests all videos, 2 requests videos from crash or security alarms, and
        // any other value requests all pictures.
        if (filterType == 1) {
            mediaType = "video";
            alarmType = new String[]{"all"};
        } else if (filterType == 2) {
            mediaType = "video";
            alarmType = new String[]{"crashalarm", "securityalarm"};
        } else {
            mediaType = "picture";
            alarmType = new String[]{"all"};
        }
        // Reconciliation runs for both modes, and its result is needed later to mark remote
        // entries. The one-element {"all"} array reaches the local query as null, the same form
        // countArchivals uses for its picture and video totals. The remote request gets the array
        // unchanged.
        List<ArchivalInfo> localList = syncArchivalList(mContext, imei, mediaType, alarmType.length == 1 ? null : alarmType);
        // Local mode shows everything as one page with the list size as the total, then posts
        // counts taken from the database.
        if (type == 1) {
            int totalPage = 1;
            mView.showArchivals(localList.size(), page, totalPage, localList);
            int[] counts = countArchivals(imei);
            postCountEvent(type, counts);
            return;
        }
        //远程数据
        ApiClient.getInstance().getApi(mContext)
                .getArchivalInfoList(page, 20, imei, mediaType, alarmType)
                .subscribe(new ErrorSubscriber<ArchivalInfoListResponse>(mContext) {
                    @Override
                    public void onCustomNext(ArchivalInfoListResponse response) {
                        if (mView == null) {
                            return;
                        }
                        // The server supplies total and page count. The local list captured before
                        // the request flags entries already stored on the device.
                        ArchivalInfoListResponse.DataBean dataBean = response.getData();
                        if (dataBean != null) {
                            List<ArchivalInfo> netList  = dataBean.getArchiveInfoList();
                            //本地匹配远程数据 本地ID === 远程ID
                            markMatchingStatus(localList, netList);
                            mView.showArchivals(dataBean.getTotal(), page, dataBean.getTotalpage(), netList);
                            // Count order is picture, video, event, matching countArchivals.
                            int[] counts = {dataBean.getPictureCount(), dataBean.getVideoCount(), dataBean.getEventCount()};
                            postCountEvent(type, counts);
                        }
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        if (mView != null) {
                            // A failed remote load switches the view to its empty state, and no
                            // counts are posted.
                            mView.showArchivalEmpty();
                        }
                    }
                });
    }


    /**
     * 查询 归档事项列表
     */
    public final List<ArchivalInfo> queryArchivalList(String imei, String mediaType, String[] alarmType) {
        return new ArchivalDao().getArchivalList(imei, mediaType, alarmType);
    }


    /**
     * 查询 归档文件列表
     */
    public final List<String> listArchivalFiles() {
        File file = ArchivalInfo.getArchivalDir();
        // File.list returns null when the directory is missing or unreadable. That case and an
        // empty directory both return null, so callers must test for null.
        String[] arr = file.list();
        if (arr == null || arr.length == 0) {
            return null;
        }
        // Arrays.asList gives a fixed-size view, so callers cannot add to or remove from the
        // returned list.
        List<String> list = Arrays.asList(arr);
        return list;
    }

    /**
     * 同步本地数据
     */
    public final List<ArchivalInfo> syncArchivalList(Context context, String imei, String mediaType, String[] alarmType) {
        List<ArchivalInfo> localList = queryArchivalList(imei, mediaType, alarmType);
        List<String> fileList = listArchivalFiles();
        // With no files on disk, every matching record is stale. All of them are deleted through
        // the local path (type 1), and the list is emptied in place.
        if (fileList == null || fileList.size() == 0) {
            deleteArchivals(context, 1, 0, localList);
            localList.clear();
            return localList;
        }
        if (localList == null || localList.size() == 0) {
            return localList;
        }
        List<ArchivalInfo> deleteList = new ArrayList<>();
        //移除 本地记录 和 文件列表 不存在的记录
        int size = localList.size();
        // Walks backwards so removals do not shift the indexes still to be visited. For example,
        // records a.mp4 and b.mp4 with only a.mp4 on disk leave [a.mp4] and queue b.mp4 for
        // deletion.
        for (int i = size - 1; i >= 0; i--) {
            ArchivalInfo info = localList.get(i);
            if (!fileList.contains(info.getArchivalName())) {
                localList.remove(info);
                deleteList.add(info);
            }
        }
        if (deleteList.size() > 0) {
            // deleteArchivals also posts a local CountEvent, so a local load can post counts
            // twice.
            deleteArchivals(context, 1, 0, deleteList);
        }
        return localList;
    }


    /**
     * 计算 归档记录个数
     */
    public final int[] countArchivals(String imei) {
        //查询记录:图片
        int pictureCount = queryArchivalList(imei, "picture", null).size();
        //查询记录:视频
        int videoCount = queryArchivalList(imei, "video", null).size();
        //查询记录:事件
        int eventCount = queryArchivalList(imei, "video", new String[]{"crashalarm", "securityalarm"}).size();
        // The event count uses the same crashalarm/securityalarm filter as filterType 2 in
        // loadArchives.
        return new int[]{pictureCount, videoCount, eventCount};
    }


    /**
     * 通知媒体库扫描文件
     */
    public void scanMediaFile(Context context, File file) {
        // On API 19 and above, the storage root is scanned and then the file's own path. The
        // completion listener does nothing.
        if (Build.VERSION.SDK_INT >= 19) {
            String[] paths = {Environment.getExternalStorageDirectory().toString()};
            MediaScannerConnection.scanFile(context, paths, null, null);
            String[] paths2 = {file.getAbsolutePath()};
            MediaScannerConnection.scanFile(context, paths2, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } else {
            // Below API 19, a media-mounted broadcast is sent instead to prompt a rescan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Uri.parse("file://" + Uri.fromFile(file)))));
        }
    }

    /**
     * Wraps the counts and the caller's type in a CountEvent. Varargs accepts either a prepared
     * int array or separate values.
     */
    public final void postCountEvent(int type, int... counts) {
        //同步所有状态的数量
        CountEvent event = new CountEvent(counts, type);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
